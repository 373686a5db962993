package com.garnedor.crm.core.message.service;

import com.garnedor.hussar.msg.mp.dto.WxMpSendMsgReqDtoDto;

/**
 * 微信公众号消息发送能力
 *
 */
public interface CrmMpSendMsgService {

    /**
     * 发送微信公众号消息
     *
     * @param mpConfig 请求参数
     * @return 发送内容
     */
    String sendTemplateMsg(WxMpSendMsgReqDtoDto mpConfig) throws Exception;
}
