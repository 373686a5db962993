/*
 * Maps a CRM_MESSAGE_TEMPLATE row that holds a message title and body for an event key within a
 * module, for one push direction. Push target rows share its templateKey.
 */
package com.garnedor.crm.common.message.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 消息模板配置表
 * </p>
 */
@Data
@ApiModel("消息模板配置")
@TableName("CRM_MESSAGE_TEMPLATE")
public class MessageTemplateEntity {

    @ApiModelProperty("主键")
    @TableId(value = "TEMPLATE_ID", type = IdType.ASSIGN_ID)
    private String templateId;

    @ApiModelProperty("模板key（事件标识）")
    @TableField("TEMPLATE_KEY")
    private String templateKey;

    @ApiModelProperty("模块id")
    @TableField("MODULE_ID")
    private String moduleId;

    /**
     * As its description states, 1 means PC and 2 means mobile, stored as a string.
     */
    @ApiModelProperty("推送方向 1:PC 2:移动端")
    @TableField("PUSH_DIRECTION")
    private String pushDirection;

    @ApiModelProperty("消息标题")
    @TableField("MESSAGE_TITLE")
    private String messageTitle;

    /**
     * This body is stored per row, so PC and mobile versions of the same event can differ.
     */
    @ApiModelProperty("消息内容")
    @TableField("MESSAGE_CONTENT")
    private String messageContent;

    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private String creator;

    /**
     * Audit times are strings, as in the push configuration.
     */
    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private String createTime;

    @ApiModelProperty("最后修改人")
    @TableField("LAST_EDITOR")
    private String lastEditor;

    @ApiModelProperty("最后修改时间")
    @TableField("LAST_TIME")
    private String lastTime;
}
