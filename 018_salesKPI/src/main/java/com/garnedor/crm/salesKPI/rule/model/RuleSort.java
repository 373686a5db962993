/*
 * Maps a row of CRM_SALES_KPI_RULE_SORT that holds one sort number for a rule as seen by one user,
 * so different users can order the same rules differently. The fields carry no automatic fill, so
 * each value written is what the caller set.
 */
package com.garnedor.crm.salesKPI.rule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 目标规则排序表
 * </p>
 *
 */
@ApiModel(value = "目标规则排序表")
@TableName("CRM_SALES_KPI_RULE_SORT")
public class RuleSort implements BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "SORT_ID", type = IdType.ASSIGN_ID)
    private Long sortId;

    @ApiModelProperty(value = "规则ID")
    @TableField(value = "RULE_ID")
    private Long ruleId;

    @ApiModelProperty(value = "用户ID")
    @TableField(value = "USER_ID")
    private Long userId;

    /**
     * A boxed Integer that may be null; the query that reads it decides whether smaller values
     * sort first.
     */
    @ApiModelProperty(value = "排序号")
    @TableField(value = "SORT_VALUE")
    private Integer sortValue;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    public Long getSortId() {
        return sortId;
    }

    public void setSortId(Long sortId) {
        this.sortId = sortId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
