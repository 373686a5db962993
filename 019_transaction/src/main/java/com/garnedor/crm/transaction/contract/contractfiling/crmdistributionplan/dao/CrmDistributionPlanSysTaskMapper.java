package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanSysTask;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p> 
 * 实施计划流程信息表Mapper
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.crmdistributionplan.CrmDistributionPlanSysTaskMapper")
public interface CrmDistributionPlanSysTaskMapper extends HussarMapper<CrmDistributionPlanSysTask> {
}
