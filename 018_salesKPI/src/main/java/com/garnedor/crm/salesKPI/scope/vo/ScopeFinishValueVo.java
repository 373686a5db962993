/*
 * Groups, for one assessed object under one rule, the fiscal year, the cycle type and the current
 * cycle position, together with lists of target values, finished values, progress rates and
 * per-value id/flag maps. It is a plain bean with no logic. Nothing links the lists to each other,
 * so any matching of entries by index rests on the code that fills them.
 */
package com.garnedor.crm.salesKPI.scope.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * @Description : 目标完成值vo
 */
@ApiModel("目标完成值vo")
public class ScopeFinishValueVo {

    @ApiModelProperty("规则id")
    Long ruleId;
    /**
     * Kept as a String, so the codes in the description are matched as text such as "1", never as
     * numbers.
     */
    @ApiModelProperty("考核对象类型(1部门，2员工)")
    String checkObject;
    @ApiModelProperty("考核范围ID")
    Long scopeId;
    @ApiModelProperty("考核对象ID(人员id、部门id)")
    Long objectId;
    @ApiModelProperty("考核对象名称")
    String objectName;
    @ApiModelProperty("统计财年")
    String analyseYear;
    @ApiModelProperty("考核周期类型")
    String checkCycle;
    /**
     * Integer wrapper: it is null until set, and unboxing it to int while it is null throws
     * NullPointerException.
     */
    @ApiModelProperty("当前考核周期排序")
    Integer nowScopeSort;
    /**
     * Each element is an untyped map, so this class fixes neither its keys nor its value types,
     * and readers must cast what they take out.
     */
    @ApiModelProperty("目标值ID")
    List<Map<String,Object>> valueIdAndMsgFlag;
    @ApiModelProperty("目标值")
    List<BigDecimal> KPIValue;
    @ApiModelProperty("完成值")
    List<BigDecimal> nowValue;
    /**
     * Rates are stored as Float, which keeps about seven significant decimal digits, so a value
     * such as 0.1 is held only approximately, unlike the BigDecimal lists beside it.
     */
    @ApiModelProperty("完成进度")
    List<Float> valueRate;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getCheckObject() {
        return checkObject;
    }

    public void setCheckObject(String checkObject) {
        this.checkObject = checkObject;
    }

    public Long getScopeId() {
        return scopeId;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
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

    public String getAnalyseYear() {
        return analyseYear;
    }

    public void setAnalyseYear(String analyseYear) {
        this.analyseYear = analyseYear;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public Integer getNowScopeSort() {
        return nowScopeSort;
    }

    public void setNowScopeSort(Integer nowScopeSort) {
        this.nowScopeSort = nowScopeSort;
    }

    public List<Map<String, Object>> getValueIdAndMsgFlag() {
        return valueIdAndMsgFlag;
    }

    public void setValueIdAndMsgFlag(List<Map<String, Object>> valueIdAndMsgFlag) {
        this.valueIdAndMsgFlag = valueIdAndMsgFlag;
    }

    public List<BigDecimal> getKPIValue() {
        return KPIValue;
    }

    public void setKPIValue(List<BigDecimal> KPIValue) {
        this.KPIValue = KPIValue;
    }

    public List<BigDecimal> getNowValue() {
        return nowValue;
    }

    public void setNowValue(List<BigDecimal> nowValue) {
        this.nowValue = nowValue;
    }

    public List<Float> getValueRate() {
        return valueRate;
    }

    public void setValueRate(List<Float> valueRate) {
        this.valueRate = valueRate;
    }
}
