package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dao;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 流程与业务表关系表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1SysTaskMapper")
public interface CrmImplementPlan1SysTaskMapper extends HussarMapper<CrmImplementPlan1SysTask> {

}
