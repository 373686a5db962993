/*
 * Maps one row of CRM_FEEDBACK_HISTORY: one recorded interaction event with its type, point and
 * name, the acting user, the related business record, opportunity and customer, the click time and
 * free content. Ids are stored next to their names, so a row keeps the names that were set on it.
 * It has plain accessors and no checks. The event type and point are string codes from the
 * event_type and event_point dictionaries named in FeedBackConstant.
 */
package com.garnedor.crm.ai.feedback.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@TableName("CRM_FEEDBACK_HISTORY")
@ApiModel("互动历史表")
public class FeedbackHistory implements BaseEntity {
    /**
     * 备注详情id
     */
    @TableId("REMARK_DETAIL_ID")
    @ApiModelProperty("主键")
    private Long RemarkDetailId;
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
     * 业务名称
     */
    @TableField("BUSINESS_NAME")
    @ApiModelProperty("关联业务名称")
    private String businessName;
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

    /**
     * 事件类型
     */
    @TableField("EVENT_TYPE")
    @ApiModelProperty("事件类型（字典EVENT_TYPE）")
    private String eventType;
    /**
     * 事件位置
     */
    @TableField("EVENT_POINT")
    @ApiModelProperty("事件位置（字典EVENT_POINT）")
    private String eventPoint;

    /**
     * 事件名称
     */
    @TableField("EVENT_NAME")
    @ApiModelProperty("事件名称")
    private String eventName;
    /**
     * 用户id
     */
    @TableField("USER_ID")
    @ApiModelProperty("用户id")
    private Long userId;
    /**
     * 用户名
     */
    @TableField("USER_NAME")
    @ApiModelProperty("用户名")
    private String userName;
    /**
     * 商机id
     */
    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty("商机id")
    private Long opportunityId;
    /**
     * 商机名称
     */
    @TableField("OPPORTUNITY_NAME")
    @ApiModelProperty("商机名称")
    private String opportunityName;
    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    @ApiModelProperty("客户id")
    private Long customerId;
    /**
     * 客户名称
     */
    @TableField("CUSTOMER_NAME")
    @ApiModelProperty("客户名称")
    private String customerName;
    /**
     * 点击时间
     */
    @TableField("CLICK_TIME")
    @ApiModelProperty("点击时间")
    private LocalDateTime clickTime;
    /**
     * 业务内容
     */
    @TableField("CONTENT")
    @ApiModelProperty("业务内容")
    private String content;


    /**
     * The key field is named RemarkDetailId with a capital R, yet the accessors are
     * getRemarkDetailId and setRemarkDetailId, so bean tools see the property as remarkDetailId
     * while the field name itself differs.
     */
    public Long getRemarkDetailId() {
        return RemarkDetailId;
    }

    /**
     * Assigns without this, because the capitalised field name does not clash with the lowercase
     * parameter.
     */
    public void setRemarkDetailId(Long remarkDetailId) {
        RemarkDetailId = remarkDetailId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Uses the same 1/0 string flags as Feedback; for a plain click event these may stay null,
     * since nothing here fills them.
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

    /**
     * FeedBackConstant gives 1 as the event_type value for a click, and that interface defines no
     * other event type value.
     */
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventPoint() {
        return eventPoint;
    }

    public void setEventPoint(String eventPoint) {
        this.eventPoint = eventPoint;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * businessId together with businessType points to the record the event concerns. opportunityId
     * and customerId are separate columns, so a row can name an opportunity and its customer at
     * once.
     */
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

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Stored as a LocalDateTime with no zone, so the value only makes sense in the clock and zone
     * of whoever sets it.
     */
    public LocalDateTime getClickTime() {
        return clickTime;
    }

    public void setClickTime(LocalDateTime clickTime) {
        this.clickTime = clickTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * businessName is declared near the top of the class but its accessors come last; order does
     * not matter to the mapping.
     */
    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
