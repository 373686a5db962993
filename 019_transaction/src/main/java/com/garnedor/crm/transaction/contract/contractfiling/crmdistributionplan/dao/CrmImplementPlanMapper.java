package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p> 
 * 实施计划从表Mapper
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.crmdistributionplan.CrmImplementPlanMapper")
public interface CrmImplementPlanMapper extends HussarMapper<CrmImplementPlan>{
}
