/*
 * Maps a CRM_MESSAGE_PUSH row: one push target for a message template, tied to the template by
 * templateKey and to a module record by typeId. Times are held as plain strings.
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
 * 消息推送配置表（推送范围：人员、组织、角色等）
 * </p>
 */
@Data
@ApiModel("消息推送配置")
@TableName("CRM_MESSAGE_PUSH")
public class MessagePushEntity {

    /**
     * The key is a String here, yet MyBatis-Plus ASSIGN_ID still fills it with a generated id on
     * insert when it is null.
     */
    @ApiModelProperty("主键")
    @TableId(value = "PUSH_ID", type = IdType.ASSIGN_ID)
    private String pushId;

    @ApiModelProperty("模板key（事件标识）")
    @TableField("TEMPLATE_KEY")
    private String templateKey;

    @ApiModelProperty("模块数据id")
    @TableField("TYPE_ID")
    private Long typeId;

    /**
     * businessType tells what kind of target businessId and businessName name, such as a person,
     * an organisation or a role.
     */
    @ApiModelProperty("推送范围类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    @ApiModelProperty("推送范围id")
    @TableField("BUSINESS_ID")
    private String businessId;

    @ApiModelProperty("推送范围名称")
    @TableField("BUSINESS_NAME")
    private String businessName;

    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private String creator;

    /**
     * Times are strings, so their format and parsing are left to callers.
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
