/*
 * Form response for one survey: the survey's columns sit flat on the object, beside one page of
 * its customer rows.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 满意度回访表单: 主表字段与回访客户子表分页数据
 */
@Data
public class CrmCsatSurveyMasterFormVO {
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
     * Wrapped in CrmCsatSurveyMasterSlavePageVO, so the form carries a page of customers with its
     * total count rather than a bare list.
     */
    private CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO> crmCsatSurveyCust;
}
