package com.garnedor.crm.core.crm.sy.crmrecord1.dao;

import com.garnedor.crm.core.crm.sy.crmrecord1.model.CrmRecord1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 跟进记录1 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.sy.crmrecord1.CrmRecord1Mapper")
public interface CrmRecord1Mapper extends HussarMapper<CrmRecord1> {

}
