/*
 * A MyBatis-Plus entity for one row of the crm_refund_claim_detail table. Each row records a
 * claimed amount under a parent claim and points at the order, agreement, invoice and invoice
 * detail it applies to, along with creator, editor and delete-flag audit columns. The class holds
 * no logic: the persistence layer fills and reads the fields through the column annotations and
 * the plain accessors. The only behaviour beyond that is the per-column update strategies and the
 * toString dump.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * Registers this class under this exact alias string for MyBatis, so mapper XML can name it by the
 * alias; renaming the alias breaks any mapper that uses the old string.
 */
@Alias("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimDetail")
@TableName("crm_refund_claim_detail")
public class CrmRefundClaimDetail implements BaseEntity {

    /**
     * Fixed serialization version id; changing it makes instances serialized under the old value
     * unreadable by Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column. No id type is given here, so how a new key is assigned on insert follows
     * the MyBatis-Plus global id configuration.
     */
    @ApiModelProperty(value = "认领明细ID")
    @TableId("CLAIM_DETAIL_ID")
    private Long claimDetailId;

    /**
     * Links this detail to its parent claim; several detail rows may carry the same claim id, each
     * with its own amount.
     */
    @ApiModelProperty(value = "回款认领ID")
    @TableField("REFUND_CLAIM_ID")
    private Long refundClaimId;

    /**
     * Copy of the parent claim's number kept beside the id; nothing here keeps the two in sync.
     */
    @ApiModelProperty(value = "认领单号")
    @TableField("REFUND_CLAIM_NUMBER")
    private String refundClaimNumber;


    @ApiModelProperty(value = "订单ID")
    @TableField("ORDER_ID")
    private Long orderId;

    @ApiModelProperty(value = "订单编号")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    @ApiModelProperty(value = "合同ID")
    @TableField("AGREEMENT_ID")
    private Long agreementId;

    @ApiModelProperty(value = "合同编号")
    @TableField("AGREEMENT_NUMBER")
    private String agreementNumber;

    @ApiModelProperty(value = "发票ID")
    @TableField("INVOICE_ID")
    private Long invoiceId;

    @ApiModelProperty(value = "申请编号")
    @TableField("APPLY_NUMBER")
    private String applyNumber;

    /**
     * Boxed Double, so it is null when the column is null and unboxing it for arithmetic would
     * throw a NullPointerException.
     */
    @ApiModelProperty(value = "认领金额")
    @TableField("CLAIM_AMOUNT")
    private Double claimAmount;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * NOT_NULL update strategy: an update by entity writes CREATE_TIME only when this field is
     * non-null. For example, an entity loaded with just an id and amount set leaves the stored
     * creation time unchanged.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;


    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty(value = "最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * IGNORED update strategy: an update by entity always writes LAST_TIME, even when the field is
     * null. An entity updated without setting lastTime therefore clears the stored value to NULL.
     */
    @ApiModelProperty(value = "最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * Plain string column with no logical-delete annotation, so MyBatis-Plus does not filter
     * queries on it automatically; callers must apply it themselves.
     */
    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty(value = "发票明细ID")
    @TableField("INVOICE_DETAIL_ID")
    private Long invoiceDetailId;

    /**
     * Kept separately from invoiceDetailId; both columns are nullable and this class links neither
     * to the other.
     */
    @ApiModelProperty(value = "发票明细合并ID")
    @TableField("INVOICE_DETAIL_MERGE_ID")
    private Long invoiceDetailMergeId;

    /**
     * Accessors read and write the fields directly, with no validation or copying, so a null
     * passed to a setter is stored as is.
     */
    public Long getClaimDetailId() {
        return claimDetailId;
    }

    public void setClaimDetailId(Long claimDetailId) {
        this.claimDetailId = claimDetailId;
    }

    public Long getRefundClaimId() {
        return refundClaimId;
    }

    public void setRefundClaimId(Long refundClaimId) {
        this.refundClaimId = refundClaimId;
    }

    public String getRefundClaimNumber() {
        return refundClaimNumber;
    }

    public void setRefundClaimNumber(String refundClaimNumber) {
        this.refundClaimNumber = refundClaimNumber;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public Double getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(Double claimAmount) {
        this.claimAmount = claimAmount;
    }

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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getInvoiceDetailId() {
        return invoiceDetailId;
    }

    public void setInvoiceDetailId(Long invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public Long getInvoiceDetailMergeId() {
        return invoiceDetailMergeId;
    }

    public void setInvoiceDetailMergeId(Long invoiceDetailMergeId) {
        this.invoiceDetailMergeId = invoiceDetailMergeId;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order after a lowercase class-name prefix; strings are
        // unquoted and null fields print as "null", so an empty string and a missing value look
        // different only by the text after the equals sign.
        return "crmRefundClaimDetail{" +
        "claimDetailId=" + claimDetailId +
        ", refundClaimId=" + refundClaimId +
        ", refundClaimNumber=" + refundClaimNumber +
        ", orderId=" + orderId +
        ", orderNumber=" + orderNumber +
        ", agreementId=" + agreementId +
        ", agreementNumber=" + agreementNumber +
        ", invoiceId=" + invoiceId +
        ", applyNumber=" + applyNumber +
        ", claimAmount=" + claimAmount +
        ", creator=" + creator +
        ", creatorName=" + creatorName +
        ", createTime=" + createTime +
        ", createDepartment=" + createDepartment +
        ", createDepartmentName=" + createDepartmentName +
        ", lastEditor=" + lastEditor +
        ", lastEditorName=" + lastEditorName +
        ", lastTime=" + lastTime +
        ", delFlag=" + delFlag +
        ", invoiceDetailId=" + invoiceDetailId +
        ", invoiceDetailMergeId=" + invoiceDetailMergeId +
        "}";
    }
}
