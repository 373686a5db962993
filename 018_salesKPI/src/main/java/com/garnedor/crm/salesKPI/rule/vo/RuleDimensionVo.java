/*
 * Describes one link between a rule and a dimension object, pairing the raw dimension ID with its
 * display name for API output.
 */
package com.garnedor.crm.salesKPI.rule.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 考核维度表
 */
@ApiModel(value = "目标规则--考核维度关联")
public class RuleDimensionVo {

    /**
     * Identifies the link row itself, distinct from the rule and the dimension object.
     */
    @ApiModelProperty(value = "主键")
    private Long relationId;

    /**
     * Points back to the rule, matching RuleDetailVo.ruleId when nested in its dimension list.
     */
    @ApiModelProperty(value = "规则ID")
    private Long ruleId;
    /**
     * The type is a String code, so dimensionId is read according to this code.
     */
    @ApiModelProperty(value = "维度类型(1产品，2客户3，代理商)")
    private String dimensionType;
    /**
     * One Long field serves all three kinds of object, so the ID is only meaningful together with
     * dimensionType.
     */
    @ApiModelProperty(value = "维度对象ID(产品id、客户id、代理商id)")
    private Long dimensionId;
    /**
     * A display name filled alongside the ID; nothing here keeps the two in step.
     */
    @ApiModelProperty(value = "维度名称")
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
