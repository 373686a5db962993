/*
 * Carries a satisfaction-survey template's header (ID, name, description, status and two score
 * values) together with its list of question DTOs, through plain getters and setters, and the
 * Swagger annotations describe each field.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatQuestionDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class CrmCsatTemplateDetailVO {
    @ApiModelProperty("模板ID")
    private Long templateId;    
    
    @ApiModelProperty("模板名称")
    private String templateName;    
    
    @ApiModelProperty("调查说明")
    private String surveyDesc;    
    
    /**
     * Labelled as the current questionnaire score, this is independent of templateScore; nothing
     * in the class derives one from the other or keeps them in step.
     */
    @ApiModelProperty("当前问卷分值")
    private Integer totalScore;    
    
    /**
     * The status is kept as a String; the annotation documents "0" as saved and "1" as enabled, so
     * compare with string values, not numbers.
     */
    @ApiModelProperty("模板状态(0保存 1启用)")
    private String templateStatus;    
    
    @ApiModelProperty("模板分值")
    private Integer templateScore;    
    
    @ApiModelProperty("题目列表")
    private List<CrmCsatQuestionDto> questionList;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSurveyDesc() {
        return surveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        this.surveyDesc = surveyDesc;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    public Integer getTemplateScore() {
        return templateScore;
    }

    public void setTemplateScore(Integer templateScore) {
        this.templateScore = templateScore;
    }

    public List<CrmCsatQuestionDto> getQuestionList() {
        return questionList;
    }

    /**
     * The given list is stored as is, without a copy, so later changes to it show through
     * getQuestionList.
     */
    public void setQuestionList(List<CrmCsatQuestionDto> questionList) {
        this.questionList = questionList;
    }
}
