/*
 * Carries one field's position: its ID, its group ID and an order number, all boxed so that absent
 * values arrive as null.
 */
package com.garnedor.crm.core.tabletemplate.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 字段排序
 */
@Data
@ApiModel("字段排序参数")
public class FieldOrderDto {

    @ApiModelProperty("字段id")
    private Long fieldId;

    @ApiModelProperty("字段分组id")
    private Long fieldGroupId;

    @ApiModelProperty("排序")
    private Integer orderNum;
}
