/*
 * Carries the full detail of one target rule to the API layer: the rule's own fields plus its
 * nested dimension and permission lists. It has no logic; every getter returns the field as stored
 * and every setter stores the argument as given, with no copying or checks.
 */
package com.garnedor.crm.salesKPI.rule.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 规则详情返回vo
 */
@ApiModel(value = "规则信息Vo")
public class RuleDetailVo {

    /**
     * The Swagger annotations only document the fields; they do not validate or convert values.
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
     * The year is held as a String, not a number, so comparisons and ordering are textual unless
     * callers parse it.
     */
    @ApiModelProperty(value = "统计财年")
    private String analyseYear;
    /**
     * Stored as a String like the year, so a month value is not range-checked here.
     */
    @ApiModelProperty(value = "财年起始月份")
    private String fiscalYearMonth;
    @ApiModelProperty(value = "考核周期")
    private String checkCycle;
    @ApiModelProperty(value = "考核指标")
    private String checkIndex;
    /**
     * Several stage IDs share one String field rather than a list, so any splitting is left to the
     * code that reads it.
     */
    @ApiModelProperty(value = "商机阶段id")
    private String stageIds;
    @ApiModelProperty(value = "商机/线索/客户来源")
    private String source;
    @ApiModelProperty(value = "市场活动")
    private String marketingActivity;
    /**
     * The two date choices are String codes, not an enum, so any other string is accepted without
     * complaint.
     */
    @ApiModelProperty(value = "统计日期(1创建日期，2成交日期)")
    private String analyseDateField;
    /**
     * Like the date field, the state is a String code, so callers must compare against the string
     * values rather than a boolean.
     */
    @ApiModelProperty(value = "禁用状态(0启用，1禁用（默认）)")
    private String disableFlag;
    /**
     * Display names travel alongside the raw creator and lastEditor IDs below; both forms must be
     * filled separately.
     */
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;
    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;
    /**
     * The delete marker is a plain String, so this object does not filter deleted rules itself.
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
     * The nested list holds RuleDimensionVo rows belonging to this rule; it stays null until a
     * caller sets it.
     */
    @ApiModelProperty(value = "考核维度信息")
    private List<RuleDimensionVo> ruleDimensionList;

    /**
     * Holds RulePermissionVo rows, such as those returned by IRulePermissionService.listByRuleId,
     * and is null until set.
     */
    @ApiModelProperty(value = "规则授权信息")
    private List<RulePermissionVo> rulePermissionList;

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
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<RuleDimensionVo> getRuleDimensionList() {
        return ruleDimensionList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setRuleDimensionList(List<RuleDimensionVo> ruleDimensionList) {
        this.ruleDimensionList = ruleDimensionList;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<RulePermissionVo> getRulePermissionList() {
        return rulePermissionList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setRulePermissionList(List<RulePermissionVo> rulePermissionList) {
        this.rulePermissionList = rulePermissionList;
    }

    /**
     * These accessors sit after the list accessors although the fields are declared in the middle;
     * field order is unaffected.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Plain accessor; the value is stored as an unparsed String.
     */
    public String getMarketingActivity() {
        return marketingActivity;
    }

    public void setMarketingActivity(String marketingActivity) {
        this.marketingActivity = marketingActivity;
    }
}
