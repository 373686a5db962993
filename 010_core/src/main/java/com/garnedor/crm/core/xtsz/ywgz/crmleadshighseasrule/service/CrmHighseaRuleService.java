package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service;

import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmHighseaRule;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 分配规则 服务类
 * </p>
 *
 */
public interface CrmHighseaRuleService extends HussarService<CrmHighseaRule> {

}
