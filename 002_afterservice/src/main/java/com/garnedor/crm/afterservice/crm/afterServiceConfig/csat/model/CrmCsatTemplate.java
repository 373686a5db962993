/*
 * Maps one row of CRM_CSAT_TEMPLATE through MyBatis-Plus, holding a template's name, survey
 * description, status and score. It also carries the template's questions in memory, which are
 * never written to this table. Other inherited columns come from HussarDelflagEntity.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 满意度调查模板表
 * </p>
 *
 */
@ApiModel("满意度调查模板表")
@TableName("CRM_CSAT_TEMPLATE")
public class CrmCsatTemplate extends HussarDelflagEntity {

    /**
     * ASSIGN_ID makes MyBatis-Plus fill a generated key on insert when this is null.
     */
    @ApiModelProperty("模板ID")
    @TableId(value = "TEMPLATE_ID", type = IdType.ASSIGN_ID)
    private Long templateId;

    @ApiModelProperty("模板名称")
    @TableField("TEMPLATE_NAME")
    private String templateName;

    @ApiModelProperty("调查说明")
    @TableField("SURVEY_DESC")
    private String surveyDesc;

    /**
     * The status is a String, so checks must compare text such as "1", not numbers. The property
     * description lists the codes 0 and 1.
     */
    @ApiModelProperty("模板状态(0保存 1启用)")
    @TableField("TEMPLATE_STATUS")
    private String templateStatus;

    /**
     * This is a stored column in its own right, and nothing here derives it from the questions' or
     * options' scores.
     */
    @ApiModelProperty("模板分值")
    @TableField("TEMPLATE_SCORE")
    private Integer templateScore;

    /**
     * Because exist = false, MyBatis-Plus leaves this out of generated SQL. Saving a template
     * never saves its questions, and a plain select leaves it null until code fills it.
     */
    @ApiModelProperty("题目列表")
    @TableField(exist = false)
    private List<CrmCsatQuestion> questionList;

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

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this entity's
     * list.
     */
    public List<CrmCsatQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<CrmCsatQuestion> questionList) {
        this.questionList = questionList;
    }
}
