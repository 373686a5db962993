/*
 * Input for adding one push target to a message template: the template key, the business record it
 * serves, and the receiver by type, id and name. The audit fields at the end hold their times as
 * text.
 */
package com.garnedor.crm.common.api.message.dto;

import lombok.Data;

/**
 * 消息推送对象（新增用）
 */
@Data
public class MessagePushDto {
    /**
     * 主键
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

    private String creator;

    private String createTime;

    private String lastEditor;

    private String lastTime;
}
