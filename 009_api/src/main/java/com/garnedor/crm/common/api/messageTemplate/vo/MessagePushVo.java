package com.garnedor.crm.common.api.messageTemplate.vo;

import lombok.Data;

/**
 * 消息推送配置：模板内容与推送对象
 */
@Data
public class MessagePushVo {
    /**
     * 推送对象主键
     */
    private String pushId;

    /**
     * 模板Key
     */
    private String templateKey;

    /**
     * 业务id（如规则id）
     */
    private Long typeId;

    /**
     * 推送对象类型（1：人员，2：部门，3：角色，其他：枚举）
     */
    private String businessType;

    /**
     * 推送对象id
     */
    private String businessId;

    /**
     * 推送对象名称
     */
    private String businessName;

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

    /**
     * eim卡片推送的业务标识
     */
    private String bid;
}
