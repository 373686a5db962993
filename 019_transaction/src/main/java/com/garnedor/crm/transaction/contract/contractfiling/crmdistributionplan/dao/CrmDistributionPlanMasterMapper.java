package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p> 
 * 分发计划主单Mapper
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.crmdistributionplan.CrmDistributionPlanMasterMapper")
public interface CrmDistributionPlanMasterMapper extends HussarMapper<CrmDistributionPlanMaster> {
}
