package com.garnedor.crm.core.crm.sj.crmopportunitytask.dao;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityProduct;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机&产品 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.sj.crmopportunitytask.CrmOpportunityProductMapper")
public interface CrmOpportunityProductMapper extends HussarMapper<CrmOpportunityProduct>{

}
