/*
 * Receives a survey save request as one flat object: the survey's own columns plus an Increment of
 * customer rows for the sub-table. gainCrmCsatSurveyMasterMaster splits out the survey part as a
 * CrmCsatSurveyMasterMaster entity. The customer changes stay in crmCsatSurveyCust and are handled
 * separately.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMasterMaster;
import com.garnedor.hussar.common.dto.Increment;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 满意度回访主子表保存参数: 主表字段与回访客户的增、改、删
 */
@Data
public class CrmCsatSurveyMasterIncrementDTO {
    private Long surveyId;
    private String surveyName;
    private Long templateId;
    private LocalDateTime endTime;
    private String surveyStatus;
    private Long publishId;
    private String publishName;
    private LocalDateTime publishTime;
    private Long creator;
    private LocalDateTime createTime;
    private Long lastEditor;
    private LocalDateTime lastTime;
    private String templateName;
    /**
     * Starts as an empty Increment, so it stays non-null unless a setter or deserializer replaces
     * it.
     */
    private Increment<CrmCsatSurveyCust> crmCsatSurveyCust = new Increment<>();

    /**
     * 获取主表
     */
    public CrmCsatSurveyMasterMaster gainCrmCsatSurveyMasterMaster() {
        // Copies field by field and leaves crmCsatSurveyCust out. A column added to both classes
        // must also be copied here, or the entity keeps null for it.
        CrmCsatSurveyMasterMaster master = new CrmCsatSurveyMasterMaster();
        master.setSurveyId(this.surveyId);
        master.setSurveyName(this.surveyName);
        master.setTemplateId(this.templateId);
        master.setEndTime(this.endTime);
        master.setSurveyStatus(this.surveyStatus);
        master.setPublishId(this.publishId);
        master.setPublishName(this.publishName);
        master.setPublishTime(this.publishTime);
        master.setCreator(this.creator);
        master.setCreateTime(this.createTime);
        master.setLastEditor(this.lastEditor);
        master.setLastTime(this.lastTime);
        master.setTemplateName(this.templateName);
        return master;
    }
}
