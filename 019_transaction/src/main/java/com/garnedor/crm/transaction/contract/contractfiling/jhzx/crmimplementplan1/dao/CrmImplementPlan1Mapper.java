package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dao;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 表单流程任务表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1Mapper")
public interface CrmImplementPlan1Mapper extends HussarMapper<CrmImplementPlan1> {

}
