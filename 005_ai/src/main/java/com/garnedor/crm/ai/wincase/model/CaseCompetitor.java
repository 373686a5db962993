/*
 * A persistent row linking a win case to a competitor, mapped by MyBatis-Plus to CRM_WIN_CASE_COMP
 * through the column names in its field annotations. Besides the two link ids it carries a
 * COMP_ANALYSIS_ID reference and free-text assessment fields, all held as strings, including the
 * quote amount and the success flag. Plain getters and setters let the mapper read and fill every
 * column; no field is validated or derived.
 */
package com.garnedor.crm.ai.wincase.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

/**
 * The table is bound here, and columns are bound in the field annotations, so renaming either
 * changes the SQL that CaseCompetitorMapper generates.
 */
@TableName("CRM_WIN_CASE_COMP")
@ApiModel("案例竞争对手关系表")
public class CaseCompetitor {

    /**
     * 案例竞争对手关系表主键id
     */
    @TableId(value = "CASE_COMPETITOR_ID", type = IdType.ASSIGN_ID)
    private Long caseCompetitorId;

    /**
     * 案例id
     */
    @TableField(value = "CASE_ID")
    private Long caseId;

    /**
     * 竞争对手id
     */
    @TableField(value = "COMPETITOR_ID")
    private Long competitorId;

    /**
     * 案例收集id
     */
    @TableField(value = "COMP_ANALYSIS_ID")
    private Long compAnalysisId;

    /**
     * 对手描述
     */
    @TableField(value = "COMP_DESCRIPTION")
    private String compDescription;

    /**
     * 是否成功【ISSUCCESS】
     */
    @TableField(value = "IS_SUCCESS")
    private String isSuccess;

    /**
     * 报价金额
     */
    @TableField(value = "QUOTE_AMOUNT")
    private String quoteAmount;

    /**
     * 成败原因
     */
    @TableField(value = "SUCCESS_FAIL_REASON")
    private String successFailReason;

    /**
     * 价格评分标准自评
     */
    @TableField(value = "PRICE_SCOR_CRITERIA")
    private String priceScorCriteria;

    /**
     * 竞争力
     */
    @TableField(value = "COMPETITIVE_FORCE")
    private String competitiveForce;

    /**
     * 竞争优势
     */
    @TableField(value = "COMPETITIVE_EDGE")
    private String competitiveEdge;

    /**
     * 劣势分析
     */
    @TableField(value = "WEAKNESS_ANALYSIS")
    private String weaknessAnalysis;

    public Long getCaseCompetitorId() {
        return caseCompetitorId;
    }

    /**
     * If this is left null before insert, the ASSIGN_ID strategy lets MyBatis-Plus generate the
     * key; a value set here is kept as given.
     */
    public void setCaseCompetitorId(Long caseCompetitorId) {
        this.caseCompetitorId = caseCompetitorId;
    }

    public Long getCaseId() {
        return caseId;
    }

    /**
     * CASE_ID and COMPETITOR_ID together form the link, and nothing in this class stops two rows
     * from having the same pair.
     */
    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public Long getCompAnalysisId() {
        return compAnalysisId;
    }

    public void setCompAnalysisId(Long compAnalysisId) {
        this.compAnalysisId = compAnalysisId;
    }

    public String getCompDescription() {
        return compDescription;
    }

    public void setCompDescription(String compDescription) {
        this.compDescription = compDescription;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    /**
     * Holds a code string, not a boolean, so checks must compare against the stored code values
     * rather than treat it as true or false.
     */
    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getQuoteAmount() {
        return quoteAmount;
    }

    /**
     * The amount is stored as text, so sums or comparisons need parsing first, and non-numeric
     * content is not rejected here.
     */
    public void setQuoteAmount(String quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public String getSuccessFailReason() {
        return successFailReason;
    }

    public void setSuccessFailReason(String successFailReason) {
        this.successFailReason = successFailReason;
    }

    public String getPriceScorCriteria() {
        return priceScorCriteria;
    }

    /**
     * Like the assessment fields after it, this is free text with no length or format check in
     * this class; any limit comes only from the database column.
     */
    public void setPriceScorCriteria(String priceScorCriteria) {
        this.priceScorCriteria = priceScorCriteria;
    }

    public String getCompetitiveForce() {
        return competitiveForce;
    }

    public void setCompetitiveForce(String competitiveForce) {
        this.competitiveForce = competitiveForce;
    }

    public String getCompetitiveEdge() {
        return competitiveEdge;
    }

    public void setCompetitiveEdge(String competitiveEdge) {
        this.competitiveEdge = competitiveEdge;
    }

    public String getWeaknessAnalysis() {
        return weaknessAnalysis;
    }

    public void setWeaknessAnalysis(String weaknessAnalysis) {
        this.weaknessAnalysis = weaknessAnalysis;
    }
}
