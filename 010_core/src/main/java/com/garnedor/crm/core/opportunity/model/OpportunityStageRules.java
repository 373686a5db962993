/*
 * Maps one row of CRM_OPPORTUNITY_STAGE_RULES. Each row holds a rule string, a rule type and a
 * target stage id. Common entity fields come from HussarBaseEntity, and the accessors are written
 * by hand because the class has no Lombok annotation.
 */
package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.common.base.HussarBaseEntity;

/**
 * The id annotation names no type, so how ruleId is produced is left to the global MyBatis-Plus
 * setting.
 */
@TableName("CRM_OPPORTUNITY_STAGE_RULES")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpportunityStageRules extends HussarBaseEntity {

    /**
     * 规则id
     */
    @TableId(value = "RULE_ID")
    private Long ruleId;

    /**
     * 规则
     */
    @TableField(value = "RULE")
    private String rule;

    /**
     * 目标阶段
     */
    @TableField(value = "TARGET_STAGE")
    private Long targetStage;

    /**
     * 规则类型
     */
    @TableField(value = "RULE_TYPE")
    private Integer ruleType;

    /**
     * exist = false keeps this field out of every generated insert, update and select, so it stays
     * null unless a caller or a custom query fills it.
     */
    @TableField(exist = false)
    private String customerStageName;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * The target stage is a Long, the same type as OpportunityStage's customerStageId.
     */
    public Long getTargetStage() {
        return targetStage;
    }

    public void setTargetStage(Long targetStage) {
        this.targetStage = targetStage;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }
}
