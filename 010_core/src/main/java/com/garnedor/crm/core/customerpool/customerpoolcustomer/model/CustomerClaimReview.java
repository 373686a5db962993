/*
 * Maps one claim request in CRM_CUSTOMER_CLAIM_REVIEW: who asked, from which department, why, and
 * where the review stands. The customers the request covers are not stored here but in
 * CustomerClaimCustomer rows that carry this record's claimReviewId. Loading the customers of a
 * review therefore means querying that link table by this id.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@TableName("CRM_CUSTOMER_CLAIM_REVIEW")
@ApiModel("客户认领审批记录")
public class CustomerClaimReview {

    /**
     * Generated by MyBatis-Plus under IdType.ASSIGN_ID when null at insert. CustomerClaimCustomer
     * rows store this same value as their claimReviewId, so it must be known before those link
     * rows are written.
     */
    @ApiModelProperty(value="认领审批id")
    @TableId(value="CLAIM_REVIEW_ID",type = IdType.ASSIGN_ID)
    private Long claimReviewId;

    @ApiModelProperty(value="认领人")
    @TableField(value = "CLAIM_USER_ID")
    private Long claimUserId;

    /**
     * The name is a column beside the user id rather than a lookup, so it holds whatever name was
     * set when the row was written.
     */
    @ApiModelProperty(value="认领人姓名")
    @TableField(value = "CLAIM_USER_NAME")
    private String claimUserName;

    @ApiModelProperty(value="认领人所属部门")
    @TableField(value = "CLAIM_DEPARTMENT_ID")
    private Long claimDepartmentId;

    /**
     * The department follows the same pattern: id and name are separate columns, and nothing in
     * this class keeps the two consistent.
     */
    @ApiModelProperty(value="认领人所属部门名称")
    @TableField(value = "CLAIM_DEPARTMENT_NAME")
    private String claimDepartmentName;

    @ApiModelProperty(value="认领原因")
    @TableField(value = "CLAIM_REASON")
    private String claimReason;

    /**
     * Kept as a String, not a number, so checks must compare against "0" and "1" as text; a null
     * status matches neither value.
     */
    @ApiModelProperty(value="审批状态(0-审批中，1-已审批)")
    @TableField(value = "REVIEW_STATUS")
    private String reviewStatus;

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

    /**
     * Its accessors are listed first, but the order of fields and accessors has no effect on the
     * mapping, which goes only by the column names in the annotations.
     */
    @ApiModelProperty(value="驳回原因")
    @TableField(value = "REJECT_REASON")
    private String rejectReason;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public Long getClaimReviewId() {
        return claimReviewId;
    }

    public void setClaimReviewId(Long claimReviewId) {
        this.claimReviewId = claimReviewId;
    }

    public Long getClaimUserId() {
        return claimUserId;
    }

    public void setClaimUserId(Long claimUserId) {
        this.claimUserId = claimUserId;
    }

    public String getClaimUserName() {
        return claimUserName;
    }

    public void setClaimUserName(String claimUserName) {
        this.claimUserName = claimUserName;
    }

    public Long getClaimDepartmentId() {
        return claimDepartmentId;
    }

    public void setClaimDepartmentId(Long claimDepartmentId) {
        this.claimDepartmentId = claimDepartmentId;
    }

    public String getClaimDepartmentName() {
        return claimDepartmentName;
    }

    public void setClaimDepartmentName(String claimDepartmentName) {
        this.claimDepartmentName = claimDepartmentName;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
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
