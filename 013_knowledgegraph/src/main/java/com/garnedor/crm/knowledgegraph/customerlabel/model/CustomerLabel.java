/*
 * Maps one row of CRM_CUSTOMER_LABEL, which pairs a customer with a label. Lombok generates
 * accessors, equals and hashCode, and Jackson leaves null fields out of JSON.
 */
package com.garnedor.crm.knowledgegraph.customerlabel.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel("客户标签表")
@TableName("CRM_CUSTOMER_LABEL")
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CustomerLabel {
    @ApiModelProperty(value = "主键")
    @TableId(value = "CUSTOMER_LABEL_ID",type = IdType.ASSIGN_ID)
    private Long customerLabelId;

    @ApiModelProperty(value = "客户ID")
    @TableField(value = "CUSTOMER_ID")
    private String customerId;

    @ApiModelProperty(value = "标签ID")
    @TableField(value = "LABEL_ID")
    private String labelId;
}
