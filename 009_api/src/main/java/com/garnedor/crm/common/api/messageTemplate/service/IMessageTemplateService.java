package com.garnedor.crm.common.api.messageTemplate.service;

import com.garnedor.crm.common.api.messageTemplate.vo.MessagePushVo;

import java.util.List;

/**
 * Callers pass a template key, and the returned push list depends on it.
 */
public interface IMessageTemplateService {

    /**
     * <p>
     * 获取推送列表
     * </p>
     *
     * @return {List<MessagePushVo>} 推送对象列表
     */
    List<MessagePushVo> getMessagePushList(String templateKey);
}
