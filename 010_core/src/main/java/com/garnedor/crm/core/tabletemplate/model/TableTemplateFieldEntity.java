/*
 * Maps one form field of a template to CRM_TABLE_TEMPLATE_FIELD and links it to its template and
 * to a group inside that template. Requirement detail rows store this ID as their field ID, which
 * lines up saved values with these definitions.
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
 * 表格模板字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("表格模板字段")
@TableName("CRM_TABLE_TEMPLATE_FIELD")
public class TableTemplateFieldEntity extends HussarDelflagEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Serialized as a string so that generated IDs above 2^53 reach JavaScript clients intact; it
     * is generated when null on insert.
     */
    @ApiModelProperty("字段id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableId(value = "FIELD_ID", type = IdType.ASSIGN_ID)
    private Long fieldId;

    @ApiModelProperty("模板id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableField("TEMPLATE_ID")
    private Long templateId;

    /**
     * FieldOrderDto carries the same field ID, group ID and order number when positions are sent.
     */
    @ApiModelProperty("字段分组id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableField("FIELD_GROUP_ID")
    private Long fieldGroupId;

    @ApiModelProperty("字段名称")
    @TableField("LABEL_NAME")
    private String labelName;

    @ApiModelProperty("字段类型")
    @TableField("FIELD_TYPE")
    private String fieldType;

    /**
     * Copied together with the field type into ReqFormQueryFieldVo and ExportReqVo.
     */
    @ApiModelProperty("字典类型名")
    @TableField("DICT_TYPE_NAME")
    private String dictTypeName;

    @ApiModelProperty("是否必填：0 否，1 是")
    @TableField("REQUIRED_FLAG")
    private String requiredFlag;

    @ApiModelProperty("是否显示：0 否，1 是")
    @TableField("SHOW_FLAG")
    private String showFlag;

    /**
     * Boxed, so a missing order is stored as null rather than zero and is skipped by null-ignoring
     * updates.
     */
    @ApiModelProperty("排序")
    @TableField("ORDER_NUM")
    private Integer orderNum;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty("最后修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
}
