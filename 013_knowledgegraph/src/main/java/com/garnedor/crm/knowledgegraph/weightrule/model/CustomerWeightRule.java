/*
 * MyBatis-Plus entity for CRM_CUSTOMER_WEIGHT_RULE, where each row gives a named rule's weight,
 * starting score, step and threshold; no scoring is computed in this class.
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
 * 客户权重规则表
 */
@Data
@ApiModel("客户权重规则表")
@TableName("CRM_CUSTOMER_WEIGHT_RULE")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CustomerWeightRule {

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * Held as free text rather than as an enum type, so an unknown name is stored without being
     * rejected.
     */
    @ApiModelProperty("规则名称（WeightRuleEnum）")
    @TableField(value = "RULE_NAME")
    private String ruleName;

    /**
     * Every numeric column here is a boxed Integer and may be null, so guard before unboxing or
     * doing arithmetic.
     */
    @ApiModelProperty("权重")
    @TableField(value = "WEIGHT")
    private Integer weight;

    @ApiModelProperty("起始分值")
    @TableField(value = "INT_VALUE")
    private Integer intValue;

    @ApiModelProperty("步长")
    @TableField(value = "STEP")
    private Integer step;

    @ApiModelProperty("阈值")
    @TableField(value = "THRESHOLD")
    private Integer threshold;
}
