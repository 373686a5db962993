/*
 * Customer-facing survey list row: the published survey's details plus this customer's answer ID,
 * submit time and answer status.
 */
package com.garnedor.crm.afterservice.crm.userClient.survey.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 用户端满意度回访列表行
 */
@Data
public class CrmCsatSurveyMobileVO {

    @ApiModelProperty("满意度回访ID")
    private Long surveyId;

    @ApiModelProperty("满意度回访名称")
    private String surveyName;

    @ApiModelProperty("满意度调查模板ID")
    private Long templateId;

    @ApiModelProperty("截止时间")
    private LocalDateTime endTime;

    @ApiModelProperty("发布时间")
    private LocalDateTime publishTime;

    @ApiModelProperty("作答ID")
    private Long answerId;

    @ApiModelProperty("提交时间")
    private LocalDateTime submitTime;

    /**
     * surveyStatus here is the answer state, not the publish status column of the same name on the
     * survey tables. surveyStatusName carries its display text.
     */
    @ApiModelProperty("作答状态")
    private String surveyStatus;

    @ApiModelProperty("作答状态名称")
    private String surveyStatusName;
}
