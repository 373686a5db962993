package com.garnedor.crm.core.leads.service;

import com.garnedor.crm.core.leads.model.CrmProductAssignRule;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 产品线下发规则 服务类
 *
 */
public interface CrmProductAssignRuleService extends HussarService<CrmProductAssignRule> {

}
