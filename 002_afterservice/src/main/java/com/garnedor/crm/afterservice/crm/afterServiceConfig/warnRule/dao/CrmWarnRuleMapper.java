package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 预警规则配置 Mapper 接口
 * </p>
 *
 */
public interface CrmWarnRuleMapper extends HussarMapper<CrmWarnRule> {
}
