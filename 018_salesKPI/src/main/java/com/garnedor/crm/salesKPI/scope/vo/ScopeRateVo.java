/*
 * Describes one assessment rule for display together with its completion. It holds the rule's
 * identity, name and description, what it assesses, the fiscal year and its start month, the cycle
 * and index, the opportunity stage ids, and which date field is counted. It also holds whether
 * targets may be set, the overall rate, the dimension name and key map, and how numbers are shown
 * (decimals flag, unit, decimal places). It is a plain bean with get/set pairs only; nothing here
 * computes the rate or checks that the fields agree with each other.
 */
package com.garnedor.crm.salesKPI.scope.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Map;

/**
 * @Description : 目标规则完成情况vo
 */
@ApiModel("目标规则完成情况vo")
public class ScopeRateVo {
    /**
     * 规则ID
     */
    @ApiModelProperty("规则ID")
    private Long ruleId;
    /**
     * 规则名称
     */
    @ApiModelProperty("规则名称")
    private String ruleName;
    /**
     * 规则描述
     */
    @ApiModelProperty("规则描述")
    private String ruleDescribe;
    /**
     * 考核对象
     */
    @ApiModelProperty("考核对象")
    private String checkObject;
    /**
     * 统计财年
     */
    @ApiModelProperty("统计财年")
    private String analyseYear;
    /**
     * 财年起始月份
     */
    @ApiModelProperty("财年起始月份")
    private String fiscalYearMonth;
    /**
     * 考核周期
     */
    @ApiModelProperty("考核周期")
    private String checkCycle;
    /**
     * 考核指标
     */
    @ApiModelProperty("考核指标")
    private String checkIndex;
    /**
     * 商机阶段id
     */
    @ApiModelProperty("商机阶段id")
    private String stageIds;
    /**
     * 统计日期(1创建日期，2成交日期)
     */
    @ApiModelProperty("统计日期(1创建日期，2成交日期)")
    private String analyseDateField;
    /**
     * 目标设定权限
     */
    @ApiModelProperty("目标设定权限")
    Boolean ruleSetAuth;
    /**
     * 目标规则完成进度
     */
    @ApiModelProperty("目标规则完成进度")
    Float KPIRate;
    /**
     * 考核维度
     */
    @ApiModelProperty("考核维度")
    private String dimensionName;
    /**
     * 规则创建时间
     */
    @ApiModelProperty("规则创建时间")
    private LocalDateTime createTime;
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
     * 考核维度主键
     */
    @ApiModelProperty("考核维度主键")
    private Map<String, ArrayList> dimensionMap;

    /**
     * Map values use the raw ArrayList type, so the compiler does not check their element type.
     * Elements come out as Object and need a cast, and a wrong element type only fails at that
     * cast. The map is returned as stored, not copied.
     */
    public Map<String, ArrayList> getDimensionMap() {
        return dimensionMap;
    }

    public void setDimensionMap(Map<String, ArrayList> dimensionMap) {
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

    public void setAnalyseYear(String analyseYear) {
        this.analyseYear = analyseYear;
    }

    /**
     * The month is kept as a String, so any arithmetic on it needs parsing first. The class does
     * not check its range.
     */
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

    /**
     * Several ids are held in one String. The class fixes no separator, so splitting them follows
     * whatever format the writer used.
     */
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

    /**
     * Boolean wrapper, so it has three states: true, false, and null when never set. Testing it
     * directly in an if while it is null throws NullPointerException.
     */
    public Boolean getRuleSetAuth() {
        return ruleSetAuth;
    }

    public void setRuleSetAuth(Boolean ruleSetAuth) {
        this.ruleSetAuth = ruleSetAuth;
    }

    /**
     * Float precision gives about seven significant digits. The class does not limit the rate to
     * any range.
     */
    public Float getKPIRate() {
        return KPIRate;
    }

    public void setKPIRate(Float KPIRate) {
        this.KPIRate = KPIRate;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Named get rather than is because the field is a Boolean wrapper, and it may be null. It is
     * not tied to decimalNum, so a false flag can sit beside a non-zero digit count.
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

    public void setDecimalNum(Integer decimalNum) {
        this.decimalNum = decimalNum;
    }
}
