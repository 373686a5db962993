/*
 * Carries one sales KPI rule's settings and its creation and edit audit data, with Swagger
 * annotations for API docs. Each getter returns its field and each setter stores its argument
 * directly, with no validation, defaults or copying. Code-valued fields such as the date, disable
 * and lock flags are held as plain Strings, and their allowed codes appear only in the annotation
 * text.
 */
package com.garnedor.crm.salesKPI.rule.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * 规则信息表
 * </p>
 */
@ApiModel(value = "规则信息Vo")
public class RuleVo {

    /**
     * 规则ID
     */
    @ApiModelProperty(value = "规则ID")
    private Long ruleId;


    /**
     * 规则名称
     */
    @ApiModelProperty(value = "规则名称")
    private String ruleName;

    /**
     * 规则描述
     */
    @ApiModelProperty(value = "规则描述")
    private String ruleDescribe;

    /**
     * 考核对象
     */
    @ApiModelProperty(value = "考核对象")
    private String checkObject;

    /**
     * 统计财年
     */
    @ApiModelProperty(value = "统计财年")
    private String analyseYear;

    /**
     * 财年起始月份
     */
    @ApiModelProperty(value = "财年起始月份")
    private String fiscalYearMonth;

    /**
     * 考核周期
     */
    @ApiModelProperty(value = "考核周期")
    private String checkCycle;

    /**
     * 考核指标
     */
    @ApiModelProperty(value = "考核指标")
    private String checkIndex;

    /**
     * 商机阶段id
     */
    @ApiModelProperty(value = "商机阶段id")
    private String stageIds;

    /**
     * 统计日期(1创建日期，2成交日期)
     */
    @ApiModelProperty(value = "统计日期(1创建日期，2成交日期)")
    private String analyseDateField;

    /**
     * 禁用状态(0启用，1禁用（默认）)
     */
    @ApiModelProperty(value = "禁用状态(0启用，1禁用（默认）)")
    private String disableFlag;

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
    @ApiModelProperty("删除标识")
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
     * 考核维度
     */
    @ApiModelProperty("考核维度")
    private String dimensionName;

    /**
     * Values are raw ArrayList, so element types are unchecked and readers must cast each element;
     * the key and list contents are set by whoever fills this object.
     */
    @ApiModelProperty("考核维度主键")
    private Map<String,ArrayList> dimensionMap;

    /**
     * Holds the assessment object's key alongside the checkObject text; without the private
     * modifier, code in this package can also read or write it directly.
     */
    @ApiModelProperty("考核对象主键")
    Long objectId;

    /**
     * 是否展示小数
     */
    @ApiModelProperty("是否展示小数")
    private Boolean decimal;

    /**
     * 展示单位
     */
    @ApiModelProperty("展示单位")
    private String unit;

    /**
     * 小数位数
     */
    @ApiModelProperty("小数位数")
    private Integer decimalNum;

    /**
     * 锁定状态(0解锁（默认）,1锁定)
     */
    @ApiModelProperty("锁定状态(0解锁（默认）,1锁定)")
    private String lockFlag;

    /**
     * Returns the stored map reference itself, so changes a caller makes to it are visible through
     * this object.
     */
    public Map<String, ArrayList> getDimensionMap() {
        return dimensionMap;
    }

    /**
     * Stores the given reference as-is; null is accepted and later returned by the getter.
     */
    public void setDimensionMap(Map<String,ArrayList> dimensionMap) {
        this.dimensionMap = dimensionMap;
    }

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

    /**
     * The fiscal year is kept as text; nothing here parses it or checks its format.
     */
    public void setAnalyseYear(String analyseYear) {
        this.analyseYear = analyseYear;
    }

    public String getFiscalYearMonth() {
        return fiscalYearMonth;
    }

    /**
     * Starting month of the fiscal year as text, with no range check for 1 to 12.
     */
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

    /**
     * All stage ids share one String, and this class does no splitting or parsing of it.
     */
    public void setStageIds(String stageIds) {
        this.stageIds = stageIds;
    }

    public String getAnalyseDateField() {
        return analyseDateField;
    }

    /**
     * Per the annotation, "1" means creation date and "2" means deal-closed date; any other string
     * is stored unchanged.
     */
    public void setAnalyseDateField(String analyseDateField) {
        this.analyseDateField = analyseDateField;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    /**
     * The annotation gives "1" (disabled) as the default, but the field starts null and nothing
     * here applies that default.
     */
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

    /**
     * LocalDateTime carries no time zone, so the zone is whatever the filling code used.
     */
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

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    /**
     * Returns a Boolean that is null until set, so unboxing it to boolean without a null check
     * throws NullPointerException.
     */
    public Boolean getDecimal() {
        return decimal;
    }

    public void setDecimal(Boolean decimal) {
        this.decimal = decimal;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getDecimalNum() {
        return decimalNum;
    }

    /**
     * Null until set, and any integer is accepted, including negatives.
     */
    public void setDecimalNum(Integer decimalNum) {
        this.decimalNum = decimalNum;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    /**
     * Per the annotation, "0" means unlocked (the default) and "1" means locked; the field still
     * starts null.
     */
    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    public Long getObjectId() {
        return objectId;
    }

    /**
     * Writes the same package-visible field that getObjectId reads.
     */
    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }
}
