package com.garnedor.crm.common.api.message.service;

import com.garnedor.crm.common.api.message.dto.MessageTemplateDto;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;

import java.util.List;

/**
 * <p>
 *  消息模板服务类
 * </p>
 *
 */
public interface IMessageTemplateService {

    /**
     * 获取消息推送列表
     * @param templateKey 推送模板key
     * @return List<MessagePushVo>
     */
    List<MessagePushVo> getMessagePushList(String templateKey);

    /**
     * 获取消息推送列表
     * @param templateKey 推送模板key
     * @param typeId 业务id（如规则id）
     * @return List<MessagePushVo>
     */
    List<MessagePushVo> getMessagePushList (String templateKey, Long typeId);

    /**
     * 批量添加消息模板
     * @param messageTemplateList
     */
    Integer addMessageTemplateBatch(List<MessageTemplateDto> messageTemplateList);

    /**
     * 根据模板编号删除消息模板
     * @param TemplateKey
     */
    Integer deleteMessageTemplate(String TemplateKey);

}
