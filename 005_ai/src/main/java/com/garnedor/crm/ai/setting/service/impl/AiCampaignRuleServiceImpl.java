package com.garnedor.crm.ai.setting.service.impl;

import com.garnedor.crm.ai.setting.dao.AiCampaignRuleMapper;
import com.garnedor.crm.ai.setting.model.AiCampaignRule;
import com.garnedor.crm.ai.setting.service.IAiCampaignRuleService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * AI营销场景规则表 服务实现类
 * </p>
 *
 */
@Service
public class AiCampaignRuleServiceImpl extends HussarServiceImpl<AiCampaignRuleMapper, AiCampaignRule> implements IAiCampaignRuleService {

}
