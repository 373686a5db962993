package com.garnedor.crm.ai.setting.service;

import com.garnedor.crm.ai.setting.model.AiCampaignRule;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * AI营销场景规则表 服务类
 * </p>
 *
 */
public interface IAiCampaignRuleService extends HussarService<AiCampaignRule> {

}
