package com.garnedor.crm.core.crm.sj.crmopportunitytask.dao;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunitySysTask;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * mapper
 * </p>
 *
 */
@Mapper
@Repository("crm.sj.crmopportunitytask.CrmOpportunitySysTaskMapper")
public interface CrmOpportunitySysTaskMapper extends HussarMapper<CrmOpportunitySysTask>{

}
