package com.garnedor.crm.common.api.messageTemplate.vo;

/**
 * 消息推送配置：模板内容与推送对象（即 message 的消息推送配置，字段都在父类）
 */
public class MessagePushVo extends com.garnedor.crm.common.api.message.vo.MessagePushVo {
}
