/*
 * Holds a claim application as the form sends and receives it: the applicant, department, reason,
 * status and audit fields, plus the list of customer rows being claimed. It has only a MyBatis
 * alias and no table mapping. It is filled by the getByMap and formQuery statements or carried as
 * formdata in the request object. For storage it is split by its two gain methods: one copies the
 * scalar fields into the table-mapped master object, and the other hands back the customer list
 * for the child table.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 客户认领申请的前端请求主表实体类
 * </p>
 *
 */
@Alias("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReview")
public class CrmCustomerClaimReview implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 表单问题的id
     */
    private Long claimReviewId;

    /**
     * 领取人userId
     */
    private Long claimUserId;

    /**
     * 领取人姓名
     */
    private String claimUserName;

    /**
     * 领取人所在部门id
     */
    private Long claimDepartmentId;

    /**
     * 领取人所在部门名称
     */
    private String claimDepartmentName;

    /**
     * 申请原因
     */
    private String claimReason;

    /**
     * 申请状态
     */
    private String reviewStatus;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 上次修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 上次修改人
     */
    private Long lastEditor;

    /**
     * This key becomes the master's CLAIM_REVIEW_ID in gainCrmCustomerClaimReviewMaster, but it is
     * not copied into the customer rows.
     */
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
     * A free-form string; this class puts no limit on its values.
     */
    public String getReviewStatus() {
        return this.reviewStatus;
    }
    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }


    public LocalDateTime getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }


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


    /**
     * An ordinary field even though it is declared after the accessors. It is the only state not
     * copied into the master object, and it is null when no customers were bound.
     */
    private List<CrmCustomerClaimCustomer> crmCustomerClaimCustomer;

    public List<CrmCustomerClaimCustomer> getCrmCustomerClaimCustomer() {
        return this.crmCustomerClaimCustomer;
    }
    public void setCrmCustomerClaimCustomer(List<CrmCustomerClaimCustomer> crmCustomerClaimCustomer) {
        this.crmCustomerClaimCustomer = crmCustomerClaimCustomer;
    }

    @Override
    public String toString() {
        // Includes the customer list, so each row's own toString output is nested inside this one.
        return "crmCustomerClaimReview{" +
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
        ", crmCustomerClaimCustomer=" + crmCustomerClaimCustomer +
        "}";
    }



        /**
         * 获取表单附表对象
         *
         * @return 表单附表对象列表
         */
        public List<CrmCustomerClaimCustomer> gainCrmCustomerClaimCustomerArray() {
        // Returns the same list reference, not a copy, so adding or removing rows through the
        // result changes this object; the result is null if the list was never set.
        return this.getCrmCustomerClaimCustomer();
        }

        /**
         * 获取表单主表对象
         *
         * @return 表单主表对象
         */
        public CrmCustomerClaimReviewMaster gainCrmCustomerClaimReviewMaster() {
            // Builds a new master on each call. All eleven copied fields are Long, String or
            // LocalDateTime, so the copy shares no mutable state. For example, a claimReviewId of
            // 7 gives a master whose key is 7, while the customer list stays behind.
            CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = new CrmCustomerClaimReviewMaster();
            crmCustomerClaimReviewMaster.setClaimReviewId(this.claimReviewId);
            crmCustomerClaimReviewMaster.setClaimUserId(this.claimUserId);
            crmCustomerClaimReviewMaster.setClaimUserName(this.claimUserName);
            crmCustomerClaimReviewMaster.setClaimDepartmentId(this.claimDepartmentId);
            crmCustomerClaimReviewMaster.setClaimDepartmentName(this.claimDepartmentName);
            crmCustomerClaimReviewMaster.setClaimReason(this.claimReason);
            crmCustomerClaimReviewMaster.setReviewStatus(this.reviewStatus);
            crmCustomerClaimReviewMaster.setCreateTime(this.createTime);
            crmCustomerClaimReviewMaster.setLastTime(this.lastTime);
            crmCustomerClaimReviewMaster.setCreator(this.creator);
            crmCustomerClaimReviewMaster.setLastEditor(this.lastEditor);
            return crmCustomerClaimReviewMaster;
        }
}
