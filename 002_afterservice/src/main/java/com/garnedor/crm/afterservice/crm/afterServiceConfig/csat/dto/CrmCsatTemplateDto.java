/*
 * Carries one survey template together with its questions. It serves as the request body for the
 * add and edit endpoints and is the return type of the mapper's lookup by template id. It is a
 * plain bean with no validation, and any field can be null.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 满意度调查模板dto
 *
 */
public class CrmCsatTemplateDto {
    /**
     * 模板ID
     */
    @ApiModelProperty(value = "模板ID")
    private Long templateId;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称")
    private String templateName;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * 调查说明
     */
    @ApiModelProperty(value = "调查说明")
    private String surveyDesc;

    public String getSurveyDesc() {
        return surveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        this.surveyDesc = surveyDesc;
    }

    /**
     * 当前问卷分值
     */
    @ApiModelProperty(value = "当前问卷分值")
    private Integer totalScore;

    /**
     * totalScore and templateScore are separate fields, and nothing in this class keeps them in
     * step.
     */
    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * 模板状态(0保存 1启用)
     */
    @ApiModelProperty(value = "模板状态(0保存 1启用)")
    private String templateStatus;

    /**
     * The status is stored as a String, so callers compare it with "1", not with an integer.
     */
    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    /**
     * 模板分值
     */
    @ApiModelProperty(value = "模板分值")
    private Integer templateScore;

    public Integer getTemplateScore() {
        return templateScore;
    }

    public void setTemplateScore(Integer templateScore) {
        this.templateScore = templateScore;
    }

    /**
     * 题目列表
     */
    @ApiModelProperty(value = "题目列表")
    private List<CrmCsatQuestionDto> questionList;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this DTO; the result is
     * null if the list was never set.
     */
    public List<CrmCsatQuestionDto> getQuestionList() {
        return questionList;
    }

    /**
     * Keeps the caller's list reference and does not copy it.
     */
    public void setQuestionList(List<CrmCsatQuestionDto> questionList) {
        this.questionList = questionList;
    }
}
