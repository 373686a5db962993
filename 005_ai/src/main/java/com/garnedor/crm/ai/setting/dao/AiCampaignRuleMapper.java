package com.garnedor.crm.ai.setting.dao;

import com.garnedor.crm.ai.setting.model.AiCampaignRule;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * AI推荐营销活动规则表 Mapper 接口
 * </p>
 */
public interface AiCampaignRuleMapper extends HussarMapper<AiCampaignRule> {

}
