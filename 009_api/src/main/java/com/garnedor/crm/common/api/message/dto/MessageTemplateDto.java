package com.garnedor.crm.common.api.message.dto;

import lombok.Data;

/**
 * 消息模板（新增用）
 */
@Data
public class MessageTemplateDto {
    /**
     * 主键
     */
    private String templateId;

    /**
     * 模板Key
     */
    private String templateKey;

    /**
     * 所属模块
     */
    private String moduleId;

    /**
     * 消息推送类型（1：系统消息推送，2：eim卡片推送）
     */
    private String pushDirection;

    /**
     * 消息标题
     */
    private String messageTitle;

    /**
     * 消息内容
     */
    private String messageContent;
}
