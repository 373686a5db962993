/*
 * Maps a named, ordered group of fields inside one template to CRM_TABLE_FIELD_GROUP; Lombok's
 * equals and hashCode also include the superclass state.
 */
package com.garnedor.crm.core.tabletemplate.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 表格模板字段分组
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("表格模板字段分组")
@TableName("CRM_TABLE_FIELD_GROUP")
public class TableFieldGroupEntity extends HussarBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Written to JSON as a string because generated IDs can exceed 2^53, which JavaScript numbers
     * cannot hold exactly; MyBatis-Plus generates a value when this is null on insert.
     */
    @ApiModelProperty("字段分组id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableId(value = "FIELD_GROUP_ID", type = IdType.ASSIGN_ID)
    private Long fieldGroupId;

    /**
     * Serialized as a string for the same precision reason, so clients match it as text.
     */
    @ApiModelProperty("模板id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableField("TEMPLATE_ID")
    private Long templateId;

    @ApiModelProperty("分组名称")
    @TableField("FIELD_GROUP_NAME")
    private String fieldGroupName;

    /**
     * Boxed, so an unset order stays null and MyBatis-Plus updates, which skip null fields by
     * default, leave the column unchanged.
     */
    @ApiModelProperty("排序")
    @TableField("ORDER_NUM")
    private Integer orderNum;
}
