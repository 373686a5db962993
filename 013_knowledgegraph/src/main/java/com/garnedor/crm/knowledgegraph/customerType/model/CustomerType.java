/*
 * MyBatis-Plus entity for CRM_CUSTOMER_TYPE, describing a customer industry type as a display name
 * plus a stored value. Null fields are omitted from JSON.
 */
package com.garnedor.crm.knowledgegraph.customerType.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import lombok.NoArgsConstructor;

/**
 * 客户行业类型表
 */
@Data
@NoArgsConstructor
@ApiModel("客户行业类型表")
@TableName("CRM_CUSTOMER_TYPE")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CustomerType {

    /**
     * A generated numeric ID is assigned on insert when this is null.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("类型名称")
    @TableField(value = "TYPE_NAME")
    private String typeName;

    @ApiModelProperty("类型值")
    @TableField(value = "TYPE_VALUE")
    private String typeValue;

    /**
     * Creates an unsaved type with no id, ready for insert.
     */
    public CustomerType(String typeName, String typeValue) {
        this.typeName = typeName;
        this.typeValue = typeValue;
    }
}
