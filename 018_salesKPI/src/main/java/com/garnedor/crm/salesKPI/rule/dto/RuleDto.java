/*
 * Carries a rule between layers as a plain mutable bean. It repeats the rule's columns, adds
 * creator, edit-time and delete-flag fields, and bundles the rule's dimension rows with two
 * permission lists. Getters return the stored list references, so a caller that changes a returned
 * list changes this DTO's contents. It has no lockFlag field, so copying a Rule into a RuleDto by
 * matching property names leaves the lock state behind.
 */
package com.garnedor.crm.salesKPI.rule.dto;

import com.garnedor.crm.salesKPI.rule.model.RuleDimension;
import com.garnedor.crm.salesKPI.rule.model.RulePermission;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 规则信息Dto
 * </p>
 *
 */
@ApiModel(value = "规则信息Dto")
public class RuleDto {

    /**
     * Null until set; nothing in this class assigns an id, so a new DTO carries no rule id.
     */
    @ApiModelProperty(value = "规则ID")
    private Long ruleId;

    @ApiModelProperty(value = "规则名称")
    private String ruleName;

    @ApiModelProperty(value = "规则描述")
    private String ruleDescribe;

    @ApiModelProperty(value = "考核对象")
    private String checkObject;

    /**
     * Held as text, not a number, matching the String field in Rule.
     */
    @ApiModelProperty(value = "统计财年")
    private String analyseYear;

    /**
     * Also text; this class checks neither its range nor its format.
     */
    @ApiModelProperty(value = "财年起始月份")
    private String fiscalYearMonth;

    @ApiModelProperty(value = "考核周期")
    private String checkCycle;

    @ApiModelProperty(value = "考核指标")
    private String checkIndex;

    /**
     * Several stage ids travel in one String; this class neither splits nor checks it.
     */
    @ApiModelProperty(value = "商机阶段id")
    private String stageIds;

    /**
     * Expects the code "1" or "2" from the label, but any other string is accepted as is.
     */
    @ApiModelProperty(value = "统计日期(1创建日期，2成交日期)")
    private String analyseDateField;

    /**
     * The default named in the label is not applied here: a new instance holds null until the flag
     * is set.
     */
    @ApiModelProperty(value = "禁用状态(0启用，1禁用（默认）)")
    private String disableFlag;

    /**
     * The creator's name and the creator id below are separate fields, and nothing here keeps them
     * in step.
     */
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * A String flag rather than a boolean; the values it may take are not defined in this class.
     */
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    @ApiModelProperty(value = "创建人")
    private Long creator;

    @ApiModelProperty(value = "最后一次修改人")
    private Long lastEditor;

    /**
     * Child rows of the rule. Each RuleDimension has its own ruleId, which this DTO neither fills
     * nor compares with the ruleId above.
     */
    @ApiModelProperty(value = "考核维度信息")
    private List<RuleDimension> ruleDimensionList;

    /**
     * Permission rows after the edit, paired with oldRulePermissionList, which holds the rows from
     * before it.
     */
    @ApiModelProperty(value = "规则授权信息")
    private List<RulePermission> rulePermissionList;

    /**
     * Nothing in this class fills or compares the two permission lists; both stay null until set.
     */
    @ApiModelProperty(value = "编辑前规则授权信息")
    private List<RulePermission> oldRulePermissionList;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleDescribe() {
        return ruleDescribe;
    }

    public void setRuleDescribe(String ruleDescribe) {
        this.ruleDescribe = ruleDescribe;
    }

    public String getCheckObject() {
        return checkObject;
    }

    public void setCheckObject(String checkObject) {
        this.checkObject = checkObject;
    }

    public String getAnalyseYear() {
        return analyseYear;
    }

    public void setAnalyseYear(String analyseYear) {
        this.analyseYear = analyseYear;
    }

    public String getFiscalYearMonth() {
        return fiscalYearMonth;
    }

    public void setFiscalYearMonth(String fiscalYearMonth) {
        this.fiscalYearMonth = fiscalYearMonth;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(String checkIndex) {
        this.checkIndex = checkIndex;
    }

    public String getStageIds() {
        return stageIds;
    }

    public void setStageIds(String stageIds) {
        this.stageIds = stageIds;
    }

    public String getAnalyseDateField() {
        return analyseDateField;
    }

    public void setAnalyseDateField(String analyseDateField) {
        this.analyseDateField = analyseDateField;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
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
     * Returns the stored list itself, not a copy, and the result may be null.
     */
    public List<RuleDimension> getRuleDimensionList() {
        return ruleDimensionList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this DTO.
     */
    public void setRuleDimensionList(List<RuleDimension> ruleDimensionList) {
        this.ruleDimensionList = ruleDimensionList;
    }

    public List<RulePermission> getRulePermissionList() {
        return rulePermissionList;
    }

    public void setRulePermissionList(List<RulePermission> rulePermissionList) {
        this.rulePermissionList = rulePermissionList;
    }

    public List<RulePermission> getOldRulePermissionList() {
        return oldRulePermissionList;
    }

    public void setOldRulePermissionList(List<RulePermission> oldRulePermissionList) {
        this.oldRulePermissionList = oldRulePermissionList;
    }
}
