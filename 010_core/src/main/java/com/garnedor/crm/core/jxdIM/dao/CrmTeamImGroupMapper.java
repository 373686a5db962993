package com.garnedor.crm.core.jxdIM.dao;

import com.garnedor.crm.core.jxdIM.dto.BusinessTypeAndIds;
import com.garnedor.crm.core.jxdIM.model.CrmTeamImGroupEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

//IM群聊表
@Mapper
public interface CrmTeamImGroupMapper extends HussarMapper<CrmTeamImGroupEntity> {

    List<CrmTeamImGroupEntity> selectByBusinessBatch(@Param("businessTypeAndIdsList") List<BusinessTypeAndIds> businessTypeAndIdsList);
}
