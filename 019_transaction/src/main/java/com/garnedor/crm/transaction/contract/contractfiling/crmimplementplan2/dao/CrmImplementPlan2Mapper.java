package com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.dao;

import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.model.CrmImplementPlan2;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 实施计划Mapper
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.crmimplementplan2.CrmImplementPlan2Mapper")
public interface CrmImplementPlan2Mapper extends HussarMapper<CrmImplementPlan2> {
}
