/*
 * Carries one row of satisfaction-survey analysis between layers: identifiers for the survey,
 * template, answer and customer, plus responder details, scores and submit time. It is a plain
 * mutable bean. Each getter and setter only reads or writes its matching field, with no checks, so
 * any field may be null. Swagger annotations describe each field for API documentation, and
 * Jackson shapes the submit time when the object is turned into JSON.
 */
package com.garnedor.crm.afterservice.crm.analysis.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmCsatSurveyAnalysisVo implements Serializable {

    /**
     * A fixed version id keeps Java serialization of this class compatible as long as the field
     * layout stays the same.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("满意度回访ID")
    private Long surveyId;

    @ApiModelProperty("满意度模板ID")
    private Long templateId;

    @ApiModelProperty("作答信息ID")
    private Long answerId;

    @ApiModelProperty("满意度回访名称")
    private String surveyName;

    @ApiModelProperty("作答人员姓名")
    private String responder;

    @ApiModelProperty("联系方式")
    private String contactTel;

    @ApiModelProperty("客户ID")
    private Long custId;

    @ApiModelProperty("客户名称")
    private String custName;

    /**
     * Both scores are held as text, so callers must parse them before doing arithmetic or
     * comparing them as numbers.
     */
    @ApiModelProperty("问卷评分")
    private String surveyScoring;

    @ApiModelProperty("模板分值")
    private String templateScore;

    @ApiModelProperty("提交时间")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime submitTime;

    public Long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getResponder() {
        return responder;
    }

    public void setResponder(String responder) {
        this.responder = responder;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getSurveyScoring() {
        return surveyScoring;
    }

    public void setSurveyScoring(String surveyScoring) {
        this.surveyScoring = surveyScoring;
    }

    public String getTemplateScore() {
        return templateScore;
    }

    public void setTemplateScore(String templateScore) {
        this.templateScore = templateScore;
    }

    public LocalDateTime getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(LocalDateTime submitTime) {
        this.submitTime = submitTime;
    }

}
