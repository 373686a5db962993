/*
 * Carries one competitor analysis row for the spreadsheet export, with every column as a String.
 * Each field's ExcelHeader value gives the column title, and the ApiModelProperty text documents
 * the same field for the API schema. The two labels match on most fields but differ on three:
 * quoteAmount is titled with a ten-thousand-yuan unit, remark is titled as the competition
 * situation, and competitiveEdge is titled as advantage analysis. Callers fill an instance through
 * the setters, and the export reads it back through the getters.
 */
package com.garnedor.crm.core.competitoranalysis.vo;

import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModelProperty;

/**
 * @description:     竞争对手分析导出vo
 */

public class CompetitorAnalysisExportVo {

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    @ExcelHeader(value = "商机名称")
    private String opportunityName;


    /**
     * 商机编号
     */
    @ApiModelProperty("商机编号")
    @ExcelHeader(value = "商机编号")
    private String opportunityNo;

    /**
     * 产品简称
     */
    @ApiModelProperty("产品简称")
    @ExcelHeader(value = "产品简称")
    private String productShortName;


    /**
     * 商机金额
     */
    @ApiModelProperty("商机金额")
    @ExcelHeader(value = "商机金额")
    private String opportunityAmount;

    /**
     * 对手名称
     */
    @ApiModelProperty("对手名称")
    @ExcelHeader(value = "对手名称")
    private String competitorName;

    /**
     * 报价金额
     */
    @ApiModelProperty("报价金额")
    @ExcelHeader(value = "报价金额（万元）")
    private String quoteAmount;


    /**
     * 是否中标
     */
    @ApiModelProperty("是否中标")
    @ExcelHeader(value = "是否中标")
    private String isSuccess;


    /**
     * 中标/未中标原因
     */
    @ApiModelProperty("中标/未中标原因")
    @ExcelHeader(value = "中标/未中标原因")
    private String successFailReason;

    /**
     * 价格评分标准
     */
    @ApiModelProperty("价格评分标准")
    @ExcelHeader(value = "价格评分标准")
    private String priceScorCriteria;

    /**
     * 竞争情况
     */
    @ApiModelProperty("竞争情况")
    @ExcelHeader(value = "竞争情况")
    private String remark;

    /**
     * 竞争优势
     */
    @ApiModelProperty("竞争优势")
    @ExcelHeader(value = "优势分析")
    private String competitiveEdge;

    /**
     * 劣势分析
     */
    @ApiModelProperty("劣势分析")
    @ExcelHeader(value = "劣势分析")
    private String weaknessAnalysis;

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getOpportunityNo() {
        return opportunityNo;
    }

    public void setOpportunityNo(String opportunityNo) {
        this.opportunityNo = opportunityNo;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    /**
     * Returned as text, so any formatting of the amount is done before it is set here; the column
     * header states the value is in units of ten thousand yuan.
     */
    public String getQuoteAmount() {
        return quoteAmount;
    }

    public void setQuoteAmount(String quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    /**
     * Holds the won or lost flag as display text rather than a boolean, so whatever label the
     * exporter wants in the cell must already be set.
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getSuccessFailReason() {
        return successFailReason;
    }

    public void setSuccessFailReason(String successFailReason) {
        this.successFailReason = successFailReason;
    }

    /**
     * The field name is spelled priceScorCriteria, and the accessor pair keeps that spelling, so
     * any reflective or property-name lookup must use it as written.
     */
    public String getPriceScorCriteria() {
        return priceScorCriteria;
    }

    public void setPriceScorCriteria(String priceScorCriteria) {
        this.priceScorCriteria = priceScorCriteria;
    }

    /**
     * Despite the name, this column is exported under the header for the competition situation,
     * not as a general remark.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Exported under the header for advantage analysis, pairing with weaknessAnalysis below.
     */
    public String getCompetitiveEdge() {
        return competitiveEdge;
    }

    public void setCompetitiveEdge(String competitiveEdge) {
        this.competitiveEdge = competitiveEdge;
    }

    /**
     * Last column of the export row, matching the header for weakness analysis.
     */
    public String getWeaknessAnalysis() {
        return weaknessAnalysis;
    }

    public void setWeaknessAnalysis(String weaknessAnalysis) {
        this.weaknessAnalysis = weaknessAnalysis;
    }
}
