/*
 * Maps one row of CRM_FEEDBACK through MyBatis-Plus annotations: the current like and dislike
 * state of one user for one business record at one event point. Ids are Longs while the flags and
 * event point are strings, with plain accessors and no checks.
 */
package com.garnedor.crm.ai.feedback.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Unlike FeedbackHistory, this row has no event type, time or names, so it holds a state but not
 * when it was set.
 */
@TableName("CRM_FEEDBACK")
@ApiModel("互动反馈表")
public class Feedback implements BaseEntity {
    /**
     * 互动反馈id
     */
    @TableId("FEEDBACK_ID")
    @ApiModelProperty("主键")
    private Long feedbackId;
    /**
     * 业务类型
     */
    @TableField("BUSINESS_TYPE")
    @ApiModelProperty("关联业务类型")
    private String businessType;
    /**
     * 业务id
     */
    @TableField("BUSINESS_ID")
    @ApiModelProperty("关联业务id")
    private Long businessId;
    /**
     * 用户id
     */
    @TableField("USER_ID")
    @ApiModelProperty("用户id")
    private Long userId;

    /**
     * 事件位置
     */
    @TableField("EVENT_POINT")
    @ApiModelProperty("事件位置（字典EVENT_POINT）")
    private String eventPoint;
    /**
     * 点赞
     */
    @TableField("IS_LIKE")
    @ApiModelProperty("点赞：1-点赞，0-取消点赞")
    private String isLike;
    /**
     * 点踩
     */
    @TableField("IS_DISLIKE")
    @ApiModelProperty("点踩：1-点踩，0-取消点踩")
    private String isDislike;

    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getEventPoint() {
        return eventPoint;
    }

    /**
     * Holds an event_point dictionary code as a string; FeedBackConstant gives 9, 10 and 11 as the
     * like and dislike points for customer, opportunity and sales AI records.
     */
    public void setEventPoint(String eventPoint) {
        this.eventPoint = eventPoint;
    }

    /**
     * The flags are the strings 1 and 0 per their API descriptions, not booleans, so comparisons
     * need string equality. The two flags are separate columns, and nothing here stops both being
     * 1 at once.
     */
    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsDislike() {
        return isDislike;
    }

    public void setIsDislike(String isDislike) {
        this.isDislike = isDislike;
    }
}
