/*
 * Returns one user's current like and dislike state for a business record at a given event point.
 * Both flags stay as "1"/"0" strings, as in the request body.
 */
package com.garnedor.crm.ai.feedback.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 互动反馈 点赞、点踩状态
 */
@Data
@ApiModel("互动反馈状态")
public class FeedbackVo {

    @ApiModelProperty("主键")
    private Long feedbackId;

    @ApiModelProperty("关联业务类型")
    private String businessType;

    @ApiModelProperty("关联业务id")
    private Long businessId;

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("事件位置（字典EVENT_POINT）")
    private String eventPoint;

    @ApiModelProperty("点赞：1-点赞，0-取消点赞")
    private String isLike;

    @ApiModelProperty("点踩：1-点踩，0-取消点踩")
    private String isDislike;
}
