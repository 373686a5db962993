/*
 * Link row in CRM_MONITORING_TAB_FIELD that places one field, by fieldId, in the column list of
 * one rule, by ruleId, at the position given by orderNum. MyBatis-Plus maps it and generates
 * tabulationId on insert while it is null.
 */
package com.garnedor.crm.analysis.datamonitor.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

@TableName("CRM_MONITORING_TAB_FIELD")
public class TabulationFieldEntity {

    /**
     * 主键
     */
    @TableId(value = "TABULATION_ID",type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键")
    private Long tabulationId;

    /**
     * 规则ID
     */
    @TableField("RULE_ID")
    @ApiModelProperty("规则ID")
    private Long ruleId;

    /**
     * 字段ID
     */
    @TableField("FIELD_ID")
    @ApiModelProperty("字段ID")
    private Long fieldId;

    /**
     * 排序值
     */
    @TableField("ORDER_NUM")
    @ApiModelProperty("排序值")
    private Integer orderNum;
    public Long getTabulationId() {
        return tabulationId;
    }

    public void setTabulationId(Long tabulationId) {
        this.tabulationId = tabulationId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * Position within a rule's list. Nothing here prevents two rows for the same rule and field or
     * two rows with equal positions, and null is returned when the column is NULL.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
