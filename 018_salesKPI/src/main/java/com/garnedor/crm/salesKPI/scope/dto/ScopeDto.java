/*
 * Describes one published assessment scope: its rule, the assessed object, the annual target,
 * audit data and delete flag, together with the per-period target values and two totals held as
 * text. Values hang under the scope through scopeValueList, each as an id, an amount and a sort
 * position. Nothing here keeps the list, the annual target and the two totals consistent with one
 * another, so code that changes one must update the others itself.
 */
package com.garnedor.crm.salesKPI.scope.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 目标范围
 * </p>
 */
@ApiModel("考核目标dto")
public class ScopeDto {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Long scopeId;

    /**
     * 规则id
     */
    @ApiModelProperty(value = "规则id")
    private Long ruleId;

    /**
     * 考核对象ID(人员id、部门id)
     */
    @ApiModelProperty(value = "考核对象ID(人员id、部门id)")
    private Long objectId;

    /**
     * 考核对象名称
     */
    @ApiModelProperty(value = "考核对象名称")
    private String objectName;

    /**
     * 年度目标
     */
    @ApiModelProperty(value = "年度目标")
    private BigDecimal valueYear;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 最后一次修改时间
     */
    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private Long creator;

    /**
     * 最后一次修改人
     */
    @ApiModelProperty(value = "最后一次修改人")
    private Long lastEditor;

    /**
     * 原目标设定总值
     */
    @ApiModelProperty(value = "原目标设定总值")
    private String oldScopeValueSum;

    /**
     * 新目标设定总值
     */
    @ApiModelProperty(value = "新目标设定总值")
    private String newScopeValueSum;

    /**
     * 目标设定值
     */
    @ApiModelProperty(value = "目标设定值")
    List<ScopeValueDto> scopeValueList;

    public Long getScopeId() {
        return scopeId;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * The annual target is a BigDecimal while the two totals below are strings, so comparing the
     * target with either total needs a parse step first.
     */
    public BigDecimal getValueYear() {
        return valueYear;
    }

    public void setValueYear(BigDecimal valueYear) {
        this.valueYear = valueYear;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    /**
     * The old total is text, not a number: a total of 1200.50 travels as "1200.50". new BigDecimal
     * throws NumberFormatException on non-numeric text, so code that parses it must expect that.
     */
    public String getOldScopeValueSum() {
        return oldScopeValueSum;
    }

    public void setOldScopeValueSum(String oldScopeValueSum) {
        this.oldScopeValueSum = oldScopeValueSum;
    }

    /**
     * Set independently of the old total, and either may be null, so code showing a change from
     * old to new must handle a missing side.
     */
    public String getNewScopeValueSum() {
        return newScopeValueSum;
    }

    public void setNewScopeValueSum(String newScopeValueSum) {
        this.newScopeValueSum = newScopeValueSum;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this DTO. It is
     * null, not empty, until set, so check for null before looping.
     */
    public List<ScopeValueDto> getScopeValueList() {
        return scopeValueList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes show through
     * here. The field has no private modifier, so classes in the same package can also read or
     * replace it without these accessors.
     */
    public void setScopeValueList(List<ScopeValueDto> scopeValueList) {
        this.scopeValueList = scopeValueList;
    }
}
