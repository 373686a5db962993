/*
 * Carries one answered question within a survey answer.
 */
package com.garnedor.crm.afterservice.crm.userClient.survey.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 作答明细
 */
@Data
public class CrmCsatAnswerDetailsDto {

    @ApiModelProperty("明细ID")
    private Long detailId;

    /**
     * questionTitle is typed Long and holds the question's ID rather than any text.
     */
    @ApiModelProperty("题目ID")
    private Long questionTitle;

    @ApiModelProperty("题目类型")
    private String questionType;

    @ApiModelProperty("作答内容（单选题为选项ID）")
    private String answerContent;

    @ApiModelProperty("作答ID")
    private Long answerId;
}
