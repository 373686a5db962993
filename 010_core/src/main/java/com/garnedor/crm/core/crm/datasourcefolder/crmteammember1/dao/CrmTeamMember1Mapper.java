package com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.model.CrmTeamMember1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

 /**
 * 团队成员1 Mapper 接口
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmteammember1.CrmTeamMember1Mapper")
public interface CrmTeamMember1Mapper  extends HussarMapper<CrmTeamMember1>{


}
