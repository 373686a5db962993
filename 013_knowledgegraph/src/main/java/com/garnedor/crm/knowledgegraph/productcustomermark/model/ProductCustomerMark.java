/*
 * One row of CRM_PRODUCT_CUSTOMER_MARK, linking one customer to one product with a numeric score,
 * a customer type flag and a score detail string; Lombok's @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.garnedor.crm.knowledgegraph.productcustomermark.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Because of NON_NULL, null fields are left out of JSON output, so unset fields do not appear as
 * nulls.
 */
@ApiModel("客户积分表")
@TableName("CRM_PRODUCT_CUSTOMER_MARK")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ProductCustomerMark {

    /**
     * With ASSIGN_ID, MyBatis-Plus fills in a generated numeric id on insert when markId is null.
     */
    @ApiModelProperty("主键")
    @TableId(value ="MARK_ID", type = IdType.ASSIGN_ID)
    private Long markId;

    @ApiModelProperty("客户id")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    @ApiModelProperty("产品id")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * The score is a boxed Double, so a row can carry no score at all.
     */
    @ApiModelProperty("特征分数")
    @TableField("MARK")
    private Double mark;

    @ApiModelProperty("客户特征类型")
    @TableField("CUSTOMER_FLAG")
    private String customerFlag;

    @ApiModelProperty("特征分数详情")
    @TableField("CUSTOMER_MARK")
    private String customerMark;



}
