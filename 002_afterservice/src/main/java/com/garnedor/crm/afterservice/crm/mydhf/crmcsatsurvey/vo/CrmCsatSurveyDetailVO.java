/*
 * Detail of one satisfaction-survey round: its template, deadline, publish state and publisher,
 * together with answer statistics and the answers themselves.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.vo;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 满意度回访详情（含作答统计）
 */
@Data
public class CrmCsatSurveyDetailVO {

    @ApiModelProperty("满意度回访ID")
    private Long surveyId;

    @ApiModelProperty("满意度回访名称")
    private String surveyName;

    @ApiModelProperty("满意度调查模板ID")
    private Long templateId;

    @ApiModelProperty("模板名称")
    private String templateName;

    @ApiModelProperty("截止时间")
    private LocalDateTime endTime;

    /**
     * The status is a string code, so compare it as text.
     */
    @ApiModelProperty("状态(0未发布 1已发布)")
    private String surveyStatus;

    @ApiModelProperty("发布人")
    private String publishName;

    @ApiModelProperty("发布时间")
    private LocalDateTime publishTime;

    @ApiModelProperty("模板分值")
    private Integer templateScore;

    /**
     * Counts are Integers, so a count that was never filled reads as null rather than 0.
     */
    @ApiModelProperty("作答数量")
    private Integer answerNumber;

    @ApiModelProperty("满意数量")
    private Integer satisfiedNum;

    @ApiModelProperty("一般数量")
    private Integer averageNum;

    @ApiModelProperty("不满意数量")
    private Integer dissatisfiedNum;

    /**
     * The average is held as text, so any rounding happens before it is set; parse it before using
     * it as a number.
     */
    @ApiModelProperty("平均分")
    private String avgScore;

    /**
     * Holds the stored answer records themselves, not summaries.
     */
    @ApiModelProperty("作答列表")
    private List<CrmCsatAnswer> answerList;
}
