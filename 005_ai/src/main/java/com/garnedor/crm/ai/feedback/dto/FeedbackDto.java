/*
 * Request body for an interaction feedback action. It ties a like or dislike, plus optional text,
 * to one business record named by type, id and name, and places the event by two dictionary codes.
 * Both flags are strings, so compare them as "1" and "0" text.
 */
package com.garnedor.crm.ai.feedback.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 互动反馈 入参
 */
@Data
@ApiModel("互动反馈入参")
public class FeedbackDto {

    @ApiModelProperty("主键")
    private Long feedbackId;

    @ApiModelProperty("关联业务类型")
    private String businessType;

    @ApiModelProperty("关联业务id")
    private Long businessId;

    @ApiModelProperty("关联业务名称")
    private String businessName;

    @ApiModelProperty("事件类型（字典EVENT_TYPE）")
    private String eventType;

    @ApiModelProperty("事件位置（字典EVENT_POINT）")
    private String eventPoint;

    @ApiModelProperty("点赞：1-点赞，0-取消点赞")
    private String isLike;

    @ApiModelProperty("点踩：1-点踩，0-取消点踩")
    private String isDislike;

    @ApiModelProperty("内容")
    private String content;
}
