/*
 * Maps one link row of CRM_SALES_KPI_RULE_DIMENSION that ties a rule to a single product, customer
 * or agent, so a rule with several dimension objects has several rows. The row points to its rule
 * only through the ruleId value; this class declares no relation.
 */
package com.garnedor.crm.salesKPI.rule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 目标规则--考核维度关联表
 * </p>
 *
 */
@ApiModel(value = "目标规则--考核维度关联")
@TableName("CRM_SALES_KPI_RULE_DIMENSION")
public class RuleDimension implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus generates this id on insert when it is left null, as IdType.ASSIGN_ID sets.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "RELATION_ID", type = IdType.ASSIGN_ID)
    private Long relationId;

    @ApiModelProperty(value = "规则ID")
    @TableField(value = "RULE_ID")
    private Long ruleId;

    /**
     * Decides which kind of object dimensionId points to, and is stored as a string code, not a
     * number.
     */
    @ApiModelProperty(value = "维度类型(1产品，2客户3，代理商)")
    @TableField(value = "DIMENSION_TYPE")
    private String dimensionType;

    @ApiModelProperty(value = "维度对象ID(产品id、客户id、代理商id)")
    @TableField(value = "DIMENSION_ID")
    private Long dimensionId;

    /**
     * A copy of the object's name stored in this row; nothing here updates it when the source name
     * changes.
     */
    @ApiModelProperty(value = "维度对象名称")
    @TableField(value = "DIMENSION_NAME")
    private String dimensionName;

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getDimensionType() {
        return dimensionType;
    }

    public void setDimensionType(String dimensionType) {
        this.dimensionType = dimensionType;
    }

    public Long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }
}
