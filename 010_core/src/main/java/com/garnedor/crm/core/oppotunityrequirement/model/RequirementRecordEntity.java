/*
 * Maps one row of CRM_REQUIREMENT_RECORD through MyBatis-Plus annotations, with RECORD_ID as the
 * @TableId key and each other column bound by @TableField. Each row describes one change to an
 * opportunity requirement: the operation type, the changed item, and its before and after values
 * as text. It also stores the requirement id and code, the product name, the opportunity id and
 * the creator. The class has no logic beyond accessors. RequirementRecordMapper and
 * IRequirementRecordService handle its CRUD, and IOpportunityRequirementService.selectReqRecord
 * pages these entities straight to callers.
 */
package com.garnedor.crm.core.oppotunityrequirement.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

/**
 * <p>
 * 需求变更记录
 * </p>
 *
 */
@TableName("CRM_REQUIREMENT_RECORD")
public class RequirementRecordEntity {
    // 主键
    @TableId(value = "RECORD_ID")
    private Long recordId;
    // 需求id
    @TableField(value = "REQUIREMENT_ID")
    private Long requirementId;
    // 需求编号
    @TableField(value = "REQUIREMENT_CODE")
    private String requirementCode;
    // 产品名称
    @TableField(value = "PRODUCT_NAME")
    private String productName;
    // 商机id
    @TableField(value = "OPPORTUNITY_ID")
    private Long opportunityId;
    // 操作类型
    @TableField(value = "OPERATION_TYPE")
    private String operationType;
    // 变更前
    @TableField(value = "CHANGE_BEFORE")
    private String changeBefore;
    // 变更后
    @TableField(value = "CHANGE_AFTER")
    private String changeAfter;
    // 变更项
    @TableField(value = "CHANGE_FIELD")
    private String changeField;
    // 创建人
    @TableField(value = "CREATOR")
    private Long creator;

    // 创建人姓名
    @TableField(value = "CREATOR_NAME")
    private String creatorName;

    // 创建时间
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    //附加内容
    @TableField(value = "ADDITIONAL_CONTENT")
    private String additionalContent;

    /**
     * Extra free text kept in ADDITIONAL_CONTENT; the entity imposes no format on it.
     */
    public String getAdditionalContent() {
        return additionalContent;
    }

    public void setAdditionalContent(String additionalContent) {
        this.additionalContent = additionalContent;
    }

    /**
     * The requirement code and product name are stored as text in the record row itself, next to
     * requirementId, rather than read through it.
     */
    public String getRequirementCode() {
        return requirementCode;
    }

    public void setRequirementCode(String requirementCode) {
        this.requirementCode = requirementCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(Long requirementId) {
        this.requirementId = requirementId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * The before and after values are plain Strings whatever the changed item's type, so numbers
     * or dates arrive as text in the form the writer chose.
     */
    public String getChangeBefore() {
        return changeBefore;
    }

    public void setChangeBefore(String changeBefore) {
        this.changeBefore = changeBefore;
    }

    public String getChangeAfter() {
        return changeAfter;
    }

    public void setChangeAfter(String changeAfter) {
        this.changeAfter = changeAfter;
    }

    public String getChangeField() {
        return changeField;
    }

    public void setChangeField(String changeField) {
        this.changeField = changeField;
    }

    /**
     * creator holds the numeric user id and creatorName the display name. Both are set by the
     * caller; neither is derived from the other.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * A LocalDateTime without a zone or offset, so the stored time is read back in whatever zone
     * it was written in.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
