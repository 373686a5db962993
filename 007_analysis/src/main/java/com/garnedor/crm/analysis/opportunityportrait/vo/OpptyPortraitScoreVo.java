/*
 * Returns one row of an opportunity portrait's dimension score table. The row combines the
 * system-computed score, a manual correction with who made it and why, timestamps, conclusion
 * texts and a display order. It is a plain bean: fields are read and written only through the
 * accessors, nothing is computed here, and no field is checked or filled in automatically.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * @description 商机画像的维度得分表格返回Vo类
 */
public class OpptyPortraitScoreVo {

    /**
     * Each ApiModelProperty value is the field description that Swagger shows in generated API
     * documentation; it has no effect on storage or validation.
     */
    @ApiModelProperty(value = "主键")
    private Long portraitId;

    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    @ApiModelProperty(value = "维度")
    private String scopeDimension;

    @ApiModelProperty(value = "维度名称")
    private String dimensionName;

    /**
     * The three scores use the Double wrapper, so each can be null, and a null is not the same as
     * 0.0. Callers must handle null before unboxing or doing arithmetic.
     */
    @ApiModelProperty(value = "系统得分")
    private Double systemScore;

    @ApiModelProperty(value = "人为矫正分值")
    private Double artificialScore;

    @ApiModelProperty(value = "矫正依据")
    private String correctionBasis;

    @ApiModelProperty(value = "矫正人id")
    private Long corrector;

    @ApiModelProperty(value = "矫正人名字")
    private String correctorName;

    /**
     * The three timestamps are set independently; this class neither orders them nor updates any
     * of them when another field changes.
     */
    @ApiModelProperty(value = "系统修改时间")
    private LocalDateTime modifyTime;

    @ApiModelProperty(value = "人为修改时间")
    private LocalDateTime changeTime;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "正向结论")
    private String positiveConclusion;

    @ApiModelProperty(value = "风险结论")
    private String negativeConclsion;

    @ApiModelProperty(value = "替换值")
    private String replaceText;

    @ApiModelProperty(value = "评分依据")
    private String scoreStandard;


    /**
     * This class does not derive finalScore from systemScore or artificialScore; whatever the
     * caller sets is what is returned.
     */
    @ApiModelProperty(value = "最终得分")
    private Double finalScore;

    /**
     * Unlike the scores, order is a primitive int, so it defaults to 0 when never set and cannot
     * carry null; rows left unset all share 0.
     */
    @ApiModelProperty(value = "排序")
    private int order;

    public Long getPortraitId() {
        return portraitId;
    }

    public void setPortraitId(Long portraitId) {
        this.portraitId = portraitId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getScopeDimension() {
        return scopeDimension;
    }

    public void setScopeDimension(String scopeDimension) {
        this.scopeDimension = scopeDimension;
    }

    public Double getSystemScore() {
        return systemScore;
    }

    public void setSystemScore(Double systemScore) {
        this.systemScore = systemScore;
    }

    public Double getArtificialScore() {
        return artificialScore;
    }

    public void setArtificialScore(Double artificialScore) {
        this.artificialScore = artificialScore;
    }

    public String getCorrectionBasis() {
        return correctionBasis;
    }

    public void setCorrectionBasis(String correctionBasis) {
        this.correctionBasis = correctionBasis;
    }

    public Long getCorrector() {
        return corrector;
    }

    public void setCorrector(Long corrector) {
        this.corrector = corrector;
    }

    public String getCorrectorName() {
        return correctorName;
    }

    public void setCorrectorName(String correctorName) {
        this.correctorName = correctorName;
    }

    public LocalDateTime getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(LocalDateTime modifyTime) {
        this.modifyTime = modifyTime;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getPositiveConclusion() {
        return positiveConclusion;
    }

    public void setPositiveConclusion(String positiveConclusion) {
        this.positiveConclusion = positiveConclusion;
    }

    /**
     * This accessor pair defines the bean property name negativeConclsion exactly as spelled, so
     * renaming the field or methods changes the name that bean-based mappers and JSON serializers
     * see.
     */
    public String getNegativeConclsion() {
        return negativeConclsion;
    }

    public void setNegativeConclsion(String negativeConclsion) {
        this.negativeConclsion = negativeConclsion;
    }

    public String getReplaceText() {
        return replaceText;
    }

    public void setReplaceText(String replaceText) {
        this.replaceText = replaceText;
    }

    public String getScoreStandard() {
        return scoreStandard;
    }

    public void setScoreStandard(String scoreStandard) {
        this.scoreStandard = scoreStandard;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public Double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(Double finalScore) {
        this.finalScore = finalScore;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
