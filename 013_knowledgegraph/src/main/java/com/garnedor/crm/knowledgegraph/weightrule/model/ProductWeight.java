/*
 * MyBatis-Plus entity for CRM_PRODUCT_WEIGHT that gives each product and type code a mark and a
 * weight; Jackson omits null fields.
 */
package com.garnedor.crm.knowledgegraph.weightrule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 产品权重表
 */
@Data
@ApiModel("产品权重表")
@TableName("CRM_PRODUCT_WEIGHT")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ProductWeight {

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("产品ID")
    @TableField(value = "PRODUCT_ID")
    private Long productId;

    /**
     * A String code that is not checked here against any list of tag types.
     */
    @ApiModelProperty("标识类型（同产品客户标签的标识类型）")
    @TableField(value = "TYPE")
    private String type;

    /**
     * Boxed, so a missing mark reads as null, not zero; check for null before summing or
     * multiplying.
     */
    @ApiModelProperty("分值")
    @TableField(value = "MARK")
    private Integer mark;

    @ApiModelProperty("权重")
    @TableField(value = "WEIGHT")
    private Integer weight;
}
