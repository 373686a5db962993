/*
 * Carries one satisfaction-survey question along with its answer text and its choice options, so a
 * question and the options under it travel as one object. Lombok generates every getter and
 * setter.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatOption;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 满意度调查题目dto
 */
@Data
public class CrmCsatQuestionDto {

    @ApiModelProperty("题目ID")
    private Long questionId;

    @ApiModelProperty("题目标题")
    private String questionTitle;

    @ApiModelProperty("题目类型")
    private String questionType;

    @ApiModelProperty("题目顺序")
    private Integer questionOrder;

    @ApiModelProperty("题目分值")
    private Integer questionScore;

    @ApiModelProperty("模板ID")
    private Long templateId;

    /**
     * Holds what the respondent wrote. It is kept apart from optionList, which carries the choices
     * offered.
     */
    @ApiModelProperty("作答内容")
    private String answerContent;

    @ApiModelProperty("选项列表")
    private List<CrmCsatOption> optionList;
}
