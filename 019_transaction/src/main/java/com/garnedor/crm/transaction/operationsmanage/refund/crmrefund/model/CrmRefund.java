/*
 * Maps one row of the crm_refund table to a MyBatis-Plus entity and documents each field for
 * Swagger through @ApiModelProperty, with a plain getter and setter per field. Persisted fields
 * are bound to their column names by @TableId or @TableField, and the four fields marked exist =
 * false are extra values that MyBatis-Plus neither reads from nor writes to the table. Four
 * date-time columns use FieldStrategy.IGNORED, so an update writes them even when they are null.
 * The remaining fields follow whatever update strategy is configured globally. toString reports
 * only the persisted columns.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * crm_refund
 *
 */
@Alias("operationsmanage.refund.crmrefund.CrmRefund")
@TableName("crm_refund")
public class CrmRefund implements BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("回款ID")
    @TableId("REFUND_ID")
    private Long refundId;

    @ApiModelProperty("回款编号")
    @TableField("REFUND_NUMBER")
    private String refundNumber;

    @ApiModelProperty("回款客户ID")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * The name is its own column next to CUSTOMER_ID, and nothing in this class keeps the two
     * matching; the same holds for every id and name pair below, such as creator, editor, charge
     * person, department and unit.
     */
    @ApiModelProperty("回款客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    @ApiModelProperty("回款方式")
    @TableField("REFUND_TYPE")
    private String refundType;

    /**
     * With the IGNORED update strategy, an updateById whose refundDate is null sets REFUND_DATE to
     * NULL instead of leaving it alone. A partial update built from a fresh object therefore
     * erases the stored date unless the value is copied in first.
     */
    @ApiModelProperty("回款日期")
    @TableField(value = "REFUND_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime refundDate;

    /**
     * Amounts are held as Double, so arithmetic on them carries binary rounding; for example, 0.1
     * + 0.2 evaluates to 0.30000000000000004.
     */
    @ApiModelProperty("回款金额")
    @TableField("REFUND_AMOUNT")
    private Double refundAmount;

    /**
     * The entity puts no bound on this value relative to refundAmount; any Double, or null, is
     * accepted as set.
     */
    @ApiModelProperty("待确认金额（待认领金额）")
    @TableField("CONFIRMED_AMOUNT")
    private Double confirmedAmount;

    /**
     * Same IGNORED strategy as refundDate: a null here clears INVOICE_DATE on update.
     */
    @ApiModelProperty("开票日期")
    @TableField(value = "INVOICE_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime invoiceDate;

    @ApiModelProperty("开票确认人ID")
    @TableField("INVOICE_CONFIRM_ID")
    private Long invoiceConfirmId;

    @ApiModelProperty("开票确认人姓名")
    @TableField("INVOICE_CONFIRM_NAME")
    private String invoiceConfirmName;

    @ApiModelProperty("发票号")
    @TableField("INVOICE_NUMBER")
    private String invoiceNumber;

    /**
     * The flag is stored as a String, so checks must compare against the text "0" or "1"; a
     * Boolean or Integer never equals it under equals.
     */
    @ApiModelProperty("承兑当年到期（0：否，1：是）")
    @TableField("ACCEPT_CURRENT_YEAR")
    private String acceptCurrentYear;

    @ApiModelProperty("备注")
    @TableField("REMARK")
    private String remark;

    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * createTime also uses IGNORED, so an update from an object that never loaded it writes NULL
     * over the original creation time.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty("最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty("最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * Like the other IGNORED dates, LAST_TIME is written on every update, including as NULL, so it
     * needs a value before each update if the column must keep one.
     */
    @ApiModelProperty("最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    @ApiModelProperty("负责人ID")
    @TableField("CHARGE_PERSON")
    private Long chargePerson;

    @ApiModelProperty("负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    @ApiModelProperty("所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @ApiModelProperty("所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * The deletion marker is a plain String column; nothing in this class filters rows by it.
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @ApiModelProperty("认领状态")
    @TableField("CLAIM_STATE")
    private String claimState;

    @ApiModelProperty("废弃状态")
    @TableField("ABANDON_STATE")
    private String abandonState;

    @ApiModelProperty("商机类型")
    @TableField("OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * A nullable Integer, so an unset level stays null rather than defaulting to 0.
     */
    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * Fields from here down carry exist = false, so MyBatis-Plus leaves them out of the SQL it
     * generates for crm_refund. After a plain load they are null until code sets them, and setting
     * them never changes the table.
     */
    @TableField(exist = false)
    private String translateRefundType;

    @TableField(exist = false)
    private String translateClaimState;

    /**
     * Boxed Boolean that is null until set; unboxing it to a primitive boolean in that state
     * throws NullPointerException.
     */
    @TableField(exist = false)
    private Boolean focus;

    /**
     * Boxed Long that is also null, not 0, when nothing has filled it in.
     */
    @TableField(exist = false)
    private Long fileCount;

    /**
     * The accessors below store and return values exactly as given, with no checks, defaults or
     * conversions.
     */
    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getConfirmedAmount() {
        return confirmedAmount;
    }

    public void setConfirmedAmount(Double confirmedAmount) {
        this.confirmedAmount = confirmedAmount;
    }

    public LocalDateTime getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(LocalDateTime invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Long getInvoiceConfirmId() {
        return invoiceConfirmId;
    }

    public void setInvoiceConfirmId(Long invoiceConfirmId) {
        this.invoiceConfirmId = invoiceConfirmId;
    }

    public String getInvoiceConfirmName() {
        return invoiceConfirmName;
    }

    public void setInvoiceConfirmName(String invoiceConfirmName) {
        this.invoiceConfirmName = invoiceConfirmName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getAcceptCurrentYear() {
        return acceptCurrentYear;
    }

    public void setAcceptCurrentYear(String acceptCurrentYear) {
        this.acceptCurrentYear = acceptCurrentYear;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getClaimState() {
        return claimState;
    }

    public void setClaimState(String claimState) {
        this.claimState = claimState;
    }

    public String getAbandonState() {
        return abandonState;
    }

    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getTranslateRefundType() {
        return translateRefundType;
    }

    public void setTranslateRefundType(String translateRefundType) {
        this.translateRefundType = translateRefundType;
    }

    public String getTranslateClaimState() {
        return translateClaimState;
    }

    public void setTranslateClaimState(String translateClaimState) {
        this.translateClaimState = translateClaimState;
    }

    /**
     * Returns the boxed value, which may be null, so callers testing it in a condition need a null
     * check first.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public Long getFileCount() {
        return fileCount;
    }

    public void setFileCount(Long fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * Builds a one-line summary of the persisted columns in declaration order. The four exist =
     * false fields are left out, and each null field is printed as the text null.
     */
    @Override
    public String toString() {
        // The prefix is spelled crmRefund with a lower-case c, not the class name, and a text
        // search over this output has to match that spelling.
        return "crmRefund{" +
                "refundId=" + refundId +
                ", refundNumber=" + refundNumber +
                ", customerId=" + customerId +
                ", customerName=" + customerName +
                ", refundType=" + refundType +
                ", refundDate=" + refundDate +
                ", refundAmount=" + refundAmount +
                ", confirmedAmount=" + confirmedAmount +
                ", invoiceDate=" + invoiceDate +
                ", invoiceConfirmId=" + invoiceConfirmId +
                ", invoiceConfirmName=" + invoiceConfirmName +
                ", invoiceNumber=" + invoiceNumber +
                ", acceptCurrentYear=" + acceptCurrentYear +
                ", remark=" + remark +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", chargePerson=" + chargePerson +
                ", chargePersonName=" + chargePersonName +
                ", ownDepartment=" + ownDepartment +
                ", ownUnit=" + ownUnit +
                ", ownUnitName=" + ownUnitName +
                ", delFlag=" + delFlag +
                ", ownDepartmentName=" + ownDepartmentName +
                ", claimState=" + claimState +
                ", abandonState=" + abandonState +
                ", opportunityType=" + opportunityType +
                ", securityLevel=" + securityLevel +
                "}";
    }
}
