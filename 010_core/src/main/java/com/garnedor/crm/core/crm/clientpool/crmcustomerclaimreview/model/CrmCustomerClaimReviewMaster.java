/*
 * Maps one row of crm_customer_claim_review, the header of a claim application, with MyBatis-Plus
 * annotations; CLAIM_REVIEW_ID is its key, and the customer table has a column of the same name.
 * Its eleven fields match the scalar fields of CrmCustomerClaimReview one to one, and
 * gainCrmCustomerClaimReviewMaster builds instances from that form object. It holds no customer
 * list, because those rows are a separate entity.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 客户认领申请的表单主表实体类
 * </p>
 *
 */
@Alias("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReviewMaster")
@TableName("crm_customer_claim_review")
public class CrmCustomerClaimReviewMaster implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 表单问题的id
     */
    @TableId("CLAIM_REVIEW_ID")
    private Long claimReviewId;

    /**
     * 领取人userId
     */
    @TableField("CLAIM_USER_ID")
    private Long claimUserId;

    /**
     * 领取人姓名
     */
    @TableField("CLAIM_USER_NAME")
    private String claimUserName;

    /**
     * 领取人所在部门id
     */
    @TableField("CLAIM_DEPARTMENT_ID")
    private Long claimDepartmentId;

    /**
     * 领取人所在部门名称
     */
    @TableField("CLAIM_DEPARTMENT_NAME")
    private String claimDepartmentName;

    /**
     * 申请原因
     */
    @TableField("CLAIM_REASON")
    private String claimReason;

    /**
     * 申请状态
     */
    @TableField("REVIEW_STATUS")
    private String reviewStatus;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 上次修改时间
     */
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    private Long creator;

    /**
     * 上次修改人
     */
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    public Long getClaimReviewId() {
        return this.claimReviewId;
    }
    public void setClaimReviewId(Long claimReviewId) {
        this.claimReviewId = claimReviewId;
    }


    public Long getClaimUserId() {
        return this.claimUserId;
    }
    public void setClaimUserId(Long claimUserId) {
        this.claimUserId = claimUserId;
    }


    public String getClaimUserName() {
        return this.claimUserName;
    }
    public void setClaimUserName(String claimUserName) {
        this.claimUserName = claimUserName;
    }


    public Long getClaimDepartmentId() {
        return this.claimDepartmentId;
    }
    public void setClaimDepartmentId(Long claimDepartmentId) {
        this.claimDepartmentId = claimDepartmentId;
    }


    public String getClaimDepartmentName() {
        return this.claimDepartmentName;
    }
    public void setClaimDepartmentName(String claimDepartmentName) {
        this.claimDepartmentName = claimDepartmentName;
    }


    public String getClaimReason() {
        return this.claimReason;
    }
    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }


    /**
     * A plain string; nothing here limits which statuses it may hold.
     */
    public String getReviewStatus() {
        return this.reviewStatus;
    }
    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }


    /**
     * CREATE_TIME is marked FieldStrategy.IGNORED for updates, so updating by entity with this
     * left null writes NULL over the stored creation time.
     */
    public LocalDateTime getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }


    /**
     * LAST_TIME follows the same IGNORED rule: a null here clears the column on update instead of
     * being skipped.
     */
    public LocalDateTime getLastTime() {
        return this.lastTime;
    }
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }


    public Long getCreator() {
        return this.creator;
    }
    public void setCreator(Long creator) {
        this.creator = creator;
    }


    public Long getLastEditor() {
        return this.lastEditor;
    }
    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }


    @Override
    public String toString() {
        // Prints all eleven fields in declaration order, with null values shown as null.
        return "crmCustomerClaimReviewMaster{" +
        "claimReviewId=" + claimReviewId +
        ", claimUserId=" + claimUserId +
        ", claimUserName=" + claimUserName +
        ", claimDepartmentId=" + claimDepartmentId +
        ", claimDepartmentName=" + claimDepartmentName +
        ", claimReason=" + claimReason +
        ", reviewStatus=" + reviewStatus +
        ", createTime=" + createTime +
        ", lastTime=" + lastTime +
        ", creator=" + creator +
        ", lastEditor=" + lastEditor +
        "}";
    }
}
