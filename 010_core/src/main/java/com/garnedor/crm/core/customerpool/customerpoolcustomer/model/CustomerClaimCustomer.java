/*
 * Maps one row of CRM_CUSTOMER_CLAIM_CUSTOMER through MyBatis-Plus annotations, linking one claim
 * review to one customer. Because the same review id can appear in many rows, a single
 * CustomerClaimReview can cover several customers, each stored as its own row here.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 客户认领审批和客户关系表
 * </p>
 *
 */
@TableName("CRM_CUSTOMER_CLAIM_CUSTOMER")
@ApiModel("客户认领审批和客户关系表")
public class CustomerClaimCustomer {

    /**
     * Primary key under IdType.ASSIGN_ID, so MyBatis-Plus generates the id on insert when it is
     * left null; set it yourself only when the row must carry a known id.
     */
    @ApiModelProperty(value="认领审批和客户关系ID")
    @TableId(value="CLAIM_CUSTOMER_ID",type = IdType.ASSIGN_ID)
    private Long claimCustomerId;

    /**
     * Holds a value of CustomerClaimReview's CLAIM_REVIEW_ID key column; the column names match,
     * and nothing in this class checks that the review row exists.
     */
    @ApiModelProperty(value="认领审批id")
    @TableField(value = "CLAIM_REVIEW_ID")
    private Long claimReviewId;

    @ApiModelProperty(value="客户id")
    @TableField(value = "CUSTOMER_ID")
    private Long customerId;

    /**
     * The audit columns declare no fill strategy, so MyBatis-Plus writes their values exactly as
     * the caller sets them, and null when left unset.
     */
    @ApiModelProperty(value="创建时间")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty(value="最后修改时间")
    @TableField(value = "LAST_TIME")
    private LocalDateTime lastTime;

    @ApiModelProperty(value="创建人")
    @TableField(value = "CREATOR")
    private Long creator;

    @ApiModelProperty(value="最后修改人")
    @TableField(value = "LAST_EDITOR")
    private Long lastEditor;

    public Long getClaimCustomerId() {
        return claimCustomerId;
    }

    public void setClaimCustomerId(Long claimCustomerId) {
        this.claimCustomerId = claimCustomerId;
    }

    public Long getClaimReviewId() {
        return claimReviewId;
    }

    public void setClaimReviewId(Long claimReviewId) {
        this.claimReviewId = claimReviewId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }
}
