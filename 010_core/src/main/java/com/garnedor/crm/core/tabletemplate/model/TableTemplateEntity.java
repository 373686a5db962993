/*
 * Maps a requirement template row: its name, whether it serves general or product requirements,
 * its linked products, its enabled state and its editor names. Template fields and field groups
 * point back to it through their template ID, and TableTemplateMapper pages it, loads it with its
 * fields, and filters enabled templates by product.
 */
package com.garnedor.crm.core.tabletemplate.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 表格（需求）模板
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("表格模板")
@TableName("CRM_TABLE_TEMPLATE")
public class TableTemplateEntity extends HussarDelflagEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Sent as a JSON string so that large generated IDs keep their precision in JavaScript
     * clients; MyBatis-Plus generates the value when it is null on insert.
     */
    @ApiModelProperty("模板id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableId(value = "TEMPLATE_ID", type = IdType.ASSIGN_ID)
    private Long templateId;

    @ApiModelProperty("模板名称")
    @TableField("TEMPLATE_NAME")
    private String templateName;

    @ApiModelProperty("需求类型：1 通用需求，2 产品需求")
    @TableField("REQ_TYPE")
    private String reqType;

    /**
     * Stored as text, for example products 11 and 12 as "11,12".
     * TableTemplateMapper.selectByProductIds matches this column against product IDs passed as
     * strings.
     */
    @ApiModelProperty("关联产品id，逗号分隔")
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * A string flag, so checks must compare against the text "1" or "0", not numbers.
     */
    @ApiModelProperty("使用状态：0 禁用，1 启用")
    @TableField("USE_STATE")
    private String useState;

    @ApiModelProperty("备注")
    @TableField("REMARK")
    private String remark;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty("最后修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
}
