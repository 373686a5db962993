package com.garnedor.crm.core.partner.service;

import com.garnedor.crm.core.partner.dto.SendOpportunityStageDTO;
import com.garnedor.crm.core.partner.dto.SendWinAnOrderDTO;

/**
 * 合作伙伴微信公众号消息推送
 */
public interface WeChatMessageService {

    /**
     * 推送商机阶段变更消息
     * @param sendOpportunityStageDTO 商机阶段信息
     * @return 是否发送成功
     */
    boolean sendOpportunityStage(SendOpportunityStageDTO sendOpportunityStageDTO);

    /**
     * 推送赢单消息
     * @param sendWinAnOrderDTO 赢单信息
     * @return 是否发送
     */
    boolean sendWinAnOrder(SendWinAnOrderDTO sendWinAnOrderDTO);
}
