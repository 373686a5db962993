/*
 * Maps one row of CRM_OPPTY_PORTRAIT_SCORE, which holds one scored dimension of one opportunity.
 * Each row carries a system-computed score, an optional manual correction with its basis and
 * corrector, positive and risk conclusion texts, and three timestamps. Rows of the same
 * opportunity share OPPORTUNITY_ID and are told apart by SCOPE_DIMENSION. The portrait service
 * reads these rows to show each dimension's final score and writes them back when a user corrects
 * or clears a score. The annotations tell MyBatis-Plus which column each field binds to and how a
 * null is treated on update.
 */
package com.garnedor.crm.analysis.opportunityportrait.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 商机画像
 */
@TableName("CRM_OPPTY_PORTRAIT_SCORE")
public class OpptyPortraitScore {

    /**
     * With ASSIGN_ID, MyBatis-Plus fills in a generated id on insert when this field is null, so
     * callers never supply one. saveOrUpdate treats a non-null id as an update of that row.
     */
    @TableId(value = "PORTRAIT_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键")
    private Long portraitId;

    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * Holds one of the keys dimension_budget, dimension_authority, dimension_need, dimension_time
     * or dimension_competitor. The service matches on these keys; a row with any other value gets
     * no name, standard or final score and is sorted last.
     */
    @TableField("SCOPE_DIMENSION")
    @ApiModelProperty(value = "得分维度")
    private String scopeDimension;

    /**
     * Used as the final score whenever artificialScore is null.
     */
    @TableField("SYSTEM_SCORE")
    @ApiModelProperty(value = "系统得分")
    private Double systemScore;

    /**
     * The IGNORED update strategy writes this column on update even when it is null. That is how
     * clearing a manual correction removes the stored value.
     */
    @TableField(value = "ARTIFICIAL_SCORE",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "人为矫正分值")
    private Double artificialScore;

    @TableField("CORRECTION_BASIS")
    @ApiModelProperty(value = "矫正依据")
    private String correctionBasis;

    /**
     * Also IGNORED on update, so setting it to null clears the stored corrector.
     */
    @TableField(value = "CORRECTOR",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "矫正人id")
    private Long corrector;

    /**
     * Uses the default update strategy, under which a null is skipped rather than written. The
     * service therefore clears this field with an empty string.
     */
    @TableField(value = "CORRECTOR_NAME")
    @ApiModelProperty(value = "矫正人名字")
    private String correctorName;

    @TableField("MODIFY_TIME")
    @ApiModelProperty(value="系统修改时间")
    private LocalDateTime modifyTime;

    /**
     * Stamped by correctPortrait only when a manual score differs from the stored one; modifyTime
     * is not set there.
     */
    @TableField("CHANGE_TIME")
    @ApiModelProperty(value="人为修改时间")
    private LocalDateTime changeTime;

    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * After a correction, only one of the two conclusions is non-empty. Which one depends on
     * whether the manual score is at least 3.
     */
    @TableField("POSITIVE_CONCLUSION")
    @ApiModelProperty(value = "正向结论")
    private String positiveConclusion;

    @TableField("NEGATIVE_CONCLSION")
    @ApiModelProperty(value = "风险结论")
    private String negativeConclsion;

    @TableField("REPLACE_TEXT")
    @ApiModelProperty(value = "替换值")
    private String replaceText;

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
}
