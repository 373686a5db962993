/*
 * Maps one quote header row of CRM_QUOTE through MyBatis-Plus, with every field bound to its
 * column by an explicit annotation. QuotationDetailBpm.gainQuotationDetailBpmMaster builds
 * instances by copying the form's header fields in, while quote lines and risks stay on the form.
 * The class is a plain holder and derives, checks or fills nothing itself.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 报价单主表
 */
@TableName("CRM_QUOTE")
public class QuotationDetailBpmMaster implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID has MyBatis-Plus generate a key at insert time only when quoteId is null. A caller
     * that presets quoteId keeps that value, so an existing id is not replaced.
     */
    @TableId(value = "QUOTE_ID", type = IdType.ASSIGN_ID)
    private Long quoteId;

    /**
     * Because each column name is spelled out, renaming a Java field leaves its column unchanged.
     * Renaming a column, though, means editing the annotation string, which the compiler cannot
     * check.
     */
    @TableField("QUOTE_NAME")
    private String quoteName;
    @TableField("CUSTOMER_ID")
    private Long customerId;
    /**
     * Name fields such as customerName, opportunityName, principalName, departmentName,
     * lastEditorName, priceListName, creatorName and createDepartmentName are stored next to their
     * ids. Nothing in this class keeps a name in step when its id changes.
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;
    /**
     * LocalDateTime has no zone or offset, so this column and the other time columns store
     * wall-clock values with no record of the zone they were entered in.
     */
    @TableField("QUOTE_DATE")
    private LocalDateTime quoteDate;
    /**
     * BigDecimal keeps scale, so equals treats 0.9 and 0.90 as different. Compare discounts and
     * totals with compareTo, which returns 0 for that pair.
     */
    @TableField("QUOTE_DISCOUNT")
    private BigDecimal quoteDiscount;
    @TableField("QUOTE_TOTAL_PRICE")
    private BigDecimal quoteTotalPrice;
    @TableField("PRICE_LIST_ID")
    private Long priceListId;
    @TableField("REMARK")
    private String remark;
    @TableField("PROJECT_DIFFICULT")
    private String projectDifficult;
    @TableField("HIGH_WORK_DESCRIPTION")
    private String highWorkDescription;
    @TableField("OTHER_DESCRIPTION")
    private String otherDescription;
    /**
     * Kept as a string column, so any number written here is text and is neither rounded nor
     * range-checked by this class.
     */
    @TableField("SALE_ADVISE_PRICE")
    private String saleAdvisePrice;
    /**
     * initiator is a Long like creator but is stored as its own column, and nothing here sets it
     * equal to creator.
     */
    @TableField("INITIATOR")
    private Long initiator;
    /**
     * quoteNo is a string separate from the numeric quoteId. Nothing in this class derives one
     * from the other or enforces uniqueness.
     */
    @TableField("QUOTE_NO")
    private String quoteNo;
    /**
     * None of the time fields declares a fill strategy, so MyBatis-Plus does not auto-fill
     * lastTime, createTime or the process times from an annotation here.
     */
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * delFlag and flowStatus are free strings, and no enum or check limits which values reach the
     * table.
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    @TableField("FLOW_STATUS")
    private String flowStatus;
    @TableField("DEPARTMENT_ID")
    private Long departmentId;
    @TableField("PRINCIPAL_NAME")
    private String principalName;
    @TableField("PRINCIPAL_ID")
    private Long principalId;
    /**
     * Nothing here requires processStartTime to come before processEndTime, or either of them to
     * be set.
     */
    @TableField("PROCESS_START_TIME")
    private LocalDateTime processStartTime;
    @TableField("PROCESS_END_TIME")
    private LocalDateTime processEndTime;
    /**
     * lastEditor and creator hold numeric ids, while their display names live in the separate name
     * fields.
     */
    @TableField("LAST_EDITOR")
    private Long lastEditor;
    @TableField("CREATOR")
    private Long creator;
    @TableField("DEPARTMENT_NAME")
    private String departmentName;
    /**
     * Held as a string, unlike the numeric ids in this class, so it is stored exactly as given.
     */
    @TableField("PROC_INST_ID")
    private String procInstId;
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
    @TableField("PRICE_LIST_NAME")
    private String priceListName;
    @TableField("CREATOR_NAME")
    private String creatorName;
    /**
     * createDepartment is a numeric id whose display name sits in createDepartmentName. The two
     * are copied together from the form but stored independently.
     */
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * The accessors below only read and write fields, with no side effect and no validation, and
     * they accept null for every field.
     */
    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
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

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public LocalDateTime getQuoteDate() {
        return quoteDate;
    }

    public void setQuoteDate(LocalDateTime quoteDate) {
        this.quoteDate = quoteDate;
    }

    public BigDecimal getQuoteDiscount() {
        return quoteDiscount;
    }

    public void setQuoteDiscount(BigDecimal quoteDiscount) {
        this.quoteDiscount = quoteDiscount;
    }

    public BigDecimal getQuoteTotalPrice() {
        return quoteTotalPrice;
    }

    public void setQuoteTotalPrice(BigDecimal quoteTotalPrice) {
        this.quoteTotalPrice = quoteTotalPrice;
    }

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjectDifficult() {
        return projectDifficult;
    }

    public void setProjectDifficult(String projectDifficult) {
        this.projectDifficult = projectDifficult;
    }

    public String getHighWorkDescription() {
        return highWorkDescription;
    }

    public void setHighWorkDescription(String highWorkDescription) {
        this.highWorkDescription = highWorkDescription;
    }

    public String getOtherDescription() {
        return otherDescription;
    }

    public void setOtherDescription(String otherDescription) {
        this.otherDescription = otherDescription;
    }

    public String getSaleAdvisePrice() {
        return saleAdvisePrice;
    }

    public void setSaleAdvisePrice(String saleAdvisePrice) {
        this.saleAdvisePrice = saleAdvisePrice;
    }

    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public Long getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Long principalId) {
        this.principalId = principalId;
    }

    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getPriceListName() {
        return priceListName;
    }

    public void setPriceListName(String priceListName) {
        this.priceListName = priceListName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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
}
