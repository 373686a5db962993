/*
 * Holds one risk record linked to a quote and an opportunity, with its assessment, level, status
 * and measures, plus the creator, the last editor, their times and a delete flag. Every field is a
 * nullable wrapper or String written through plain setters with no checks, so any combination,
 * including all null, is accepted. toString renders every field for logs.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Implements Serializable so instances can pass through Java serialization; every field type here
 * (Long, String, LocalDateTime) is itself serializable, so the whole object serializes without
 * extra handling.
 */
public class CrmRiskVO implements Serializable {
    /**
     * Fixed at 1L: keep it unchanged while the field layout stays compatible, since a different
     * value makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 风险id
     */
    private Long riskId;

    /**
     * 项目风险id
     */
    private Long projectRiskId;

    /**
     * 风险来源
     */
    private String riskSource;

    /**
     * 风险名称
     */
    private String riskName;

    /**
     * 商机id
     */
    private Long opportunityId;

    /**
     * 报价单id
     */
    private Long quoteId;

    /**
     * 报价风险评估结果
     */
    private String assessResult;

    /**
     * 风险等级
     */
    private String riskLevel;

    /**
     * 风险描述
     */
    private String riskDetail;

    /**
     * 风险进度状态
     */
    private String progressStatus;

    /**
     * 风险类型
     */
    private String riskType;

    /**
     * 已采取措施
     */
    private String actionsTaken;

    /**
     * 建议采取措施
     */
    private String suggestion;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 创建人姓名
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最后编辑者
     */
    private Long lastEditor;

    /**
     * 最后编辑者姓名
     */
    private String lastEditorName;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 逻辑删除标识
     */
    private String delFlag;

    /**
     * Getters return the stored reference as is and setters overwrite it without validation; every
     * field starts as null until its setter is called.
     */
    public Long getRiskId() {
        return riskId;
    }

    public void setRiskId(Long riskId) {
        this.riskId = riskId;
    }

    public Long getProjectRiskId() {
        return projectRiskId;
    }

    public void setProjectRiskId(Long projectRiskId) {
        this.projectRiskId = projectRiskId;
    }

    public String getRiskSource() {
        return riskSource;
    }

    public void setRiskSource(String riskSource) {
        this.riskSource = riskSource;
    }

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public String getAssessResult() {
        return assessResult;
    }

    public void setAssessResult(String assessResult) {
        this.assessResult = assessResult;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getRiskDetail() {
        return riskDetail;
    }

    public void setRiskDetail(String riskDetail) {
        this.riskDetail = riskDetail;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getActionsTaken() {
        return actionsTaken;
    }

    public void setActionsTaken(String actionsTaken) {
        this.actionsTaken = actionsTaken;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * createTime is a LocalDateTime with no zone or offset, so readers must assume the same zone
     * the writer used.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * lastTime is set independently of createTime; nothing here requires it to be later than or
     * equal to createTime.
     */
    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * delFlag is a String, not a boolean, so callers compare it as text; any value, including
     * null, is accepted.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Builds a one-line summary of all twenty fields in declaration order, prefixed with crmRisk{
     * rather than the class name.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null and prints strings without
        // quotes, so a null riskName and one equal to the word null look the same; LocalDateTime
        // values appear in ISO-8601 text. Example: riskId 5 with everything else unset gives
        // crmRisk{riskId=5, projectRiskId=null, ... delFlag=null}.
        return "crmRisk{" +
                "riskId=" + riskId +
                ", projectRiskId=" + projectRiskId +
                ", riskSource=" + riskSource +
                ", riskName=" + riskName +
                ", opportunityId=" + opportunityId +
                ", quoteId=" + quoteId +
                ", assessResult=" + assessResult +
                ", riskLevel=" + riskLevel +
                ", riskDetail=" + riskDetail +
                ", progressStatus=" + progressStatus +
                ", riskType=" + riskType +
                ", actionsTaken=" + actionsTaken +
                ", suggestion=" + suggestion +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", delFlag=" + delFlag +
                "}";
    }
}
