/*
 * Maps one row of CRM_SALES_KPI_RULE for MyBatis-Plus: @TableName on the class picks the table,
 * and the @TableField or @TableId on each field names its column. Each business field is a String
 * or Long held as is, and codes such as the date field, the disable flag and the lock flag are
 * stored as short strings. Unlike RuleDto, it declares no delete flag, creation time or creator id
 * of its own, and of the two classes only this one holds lockFlag.
 */
package com.garnedor.crm.salesKPI.rule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 目标规则表
 * </p>
 *
 */
@ApiModel(value = "目标规则")
@TableName("CRM_SALES_KPI_RULE")
public class Rule extends HussarDelflagEntity {

    /**
     * Fixed at 1, so serialized instances stay readable after recompiling as long as the fields
     * change compatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills a null ruleId with a generated numeric id on
     * insert; an id the caller has set is kept.
     */
    @ApiModelProperty(value = "规则ID")
    @TableId(value = "RULE_ID", type = IdType.ASSIGN_ID)
    private Long ruleId;

    @ApiModelProperty(value = "规则名称")
    @TableField(value = "RULE_NAME")
    private String ruleName;

    @ApiModelProperty(value = "规则描述")
    @TableField(value = "RULE_DESCRIBE")
    private String ruleDescribe;

    @ApiModelProperty(value = "考核对象")
    @TableField(value = "CHECK_OBJECT")
    private String checkObject;

    @ApiModelProperty(value = "统计财年")
    @TableField(value = "ANALYSE_YEAR")
    private String analyseYear;

    @ApiModelProperty(value = "财年起始月份")
    @TableField(value = "FISCAL_YEAR_MONTH")
    private String fiscalYearMonth;

    @ApiModelProperty(value = "考核周期")
    @TableField(value = "CHECK_CYCLE")
    private String checkCycle;

    @ApiModelProperty(value = "考核指标")
    @TableField(value = "CHECK_INDEX")
    private String checkIndex;

    /**
     * The whole id list is one column value; splitting it is left to the code that reads it.
     */
    @ApiModelProperty(value = "商机阶段id")
    @TableField(value = "STAGE_IDS")
    private String stageIds;

    /**
     * Only the codes in the label carry meaning, but this class accepts any string.
     */
    @ApiModelProperty(value = "统计日期(1创建日期，2成交日期)")
    @TableField(value = "ANALYSE_DATE_FIELD")
    private String analyseDateField;

    /**
     * Null in a new instance; this class does not set the default named in the label.
     */
    @ApiModelProperty(value = "禁用状态(0启用，1禁用（默认）)")
    @TableField(value = "DISABLE_FLAG")
    private String disableFlag;

    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    @TableField(value = "LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * Present only here and not in RuleDto, so the lock state is lost when a rule becomes that DTO
     * by copying matching properties.
     */
    @ApiModelProperty(value = "锁定状态(0解锁（默认）,1锁定)")
    @TableField(value = "LOCK_FLAG")
    private String lockFlag;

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

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }
}
