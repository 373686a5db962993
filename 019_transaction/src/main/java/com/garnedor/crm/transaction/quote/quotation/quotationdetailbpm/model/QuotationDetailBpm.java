/*
 * Gathers everything a quote form sends or shows in one object: the CRM_QUOTE header fields, the
 * lists of detail lines and risks, and form-only state such as the workflow task id, edit
 * permission, attachment ids and counts. The gain methods split it along table lines.
 * gainQuotationDetailBpmMaster copies every header field into a new QuotationDetailBpmMaster, and
 * the two array methods hand back the child lists. Unlike the master, this class has no table
 * annotations, so its extra fields never reach CRM_QUOTE through the master.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 报价单表单(主表字段、报价明细与风险)
 */
public class QuotationDetailBpm implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * This is the key shared by the header and its children. It is copied into the master, but
     * nothing here sets it on the detail or risk entries.
     */
    private Long quoteId;
    private String quoteName;
    private Long customerId;
    private String customerName;
    private Long opportunityId;
    private String opportunityName;
    /**
     * LocalDateTime carries no time zone, so the quote date is a wall-clock value as entered, and
     * the same holds for the other time fields.
     */
    private LocalDateTime quoteDate;
    /**
     * Discount and total are BigDecimal, whose equals also compares scale: 1.0 and 1.00 are not
     * equal, so compare amounts with compareTo.
     */
    private BigDecimal quoteDiscount;
    private BigDecimal quoteTotalPrice;
    private Long priceListId;
    private String remark;
    private String projectDifficult;
    private String highWorkDescription;
    private String otherDescription;
    /**
     * Held as text rather than a number, so no arithmetic or range check applies to this value in
     * this class.
     */
    private String saleAdvisePrice;
    private Long initiator;
    private String quoteNo;
    private LocalDateTime lastTime;
    private LocalDateTime createTime;
    /**
     * delFlag and flowStatus are stored and copied as raw strings, and their allowed values are
     * not enforced here.
     */
    private String delFlag;
    private String flowStatus;
    /**
     * Department, principal, customer and opportunity ids each sit beside a separate name field,
     * and nothing here keeps a name in step with its id.
     */
    private Long departmentId;
    private String principalName;
    private Long principalId;
    private LocalDateTime processStartTime;
    private LocalDateTime processEndTime;
    private Long lastEditor;
    private Long creator;
    private String departmentName;
    /**
     * Holds the child quote lines. The field is null until set, and gainCrmQuoteDetailArray
     * returns this same list, not a copy.
     */
    private List<CrmQuoteDetail> crmQuoteDetail;
    /**
     * The fields from canEdit through filesIds exist only on the form.
     * gainQuotationDetailBpmMaster does not copy them, so they never reach the CRM_QUOTE row built
     * from it.
     */
    private Integer canEdit;
    private String taskId;
    /**
     * The three counts are boxed Longs that stay null until set, and unboxing a null count into a
     * long throws NullPointerException.
     */
    private Long riskCount;
    private Long fileCount;
    private Long reqCount;
    /**
     * As a boxed Boolean it has three states: true, false, and null when the caller never set it.
     */
    private Boolean submitFlag;
    /**
     * Attachments come in two shapes, a list of numeric ids and a single string. The class keeps
     * both and never converts one into the other.
     */
    private List<Long> fileInfoIds;
    private String filesIds;
    /**
     * Unlike the fields just above, procInstId is copied into the master and so maps to a
     * CRM_QUOTE column.
     */
    private String procInstId;
    /**
     * createName is not copied into the master. The master's creatorName comes from the separate
     * creatorName field further down.
     */
    private String createName;
    private String lastEditorName;
    private String priceListName;
    /**
     * memberCount is also form-only and is not copied into the master.
     */
    private Long memberCount;
    private String creatorName;
    private Long createDepartment;
    private String createDepartmentName;
    /**
     * Holds the child risk entries. Like crmQuoteDetail, it is null until set and is returned by
     * reference from gainCrmRiskArray.
     */
    private List<CrmRisk> crmRisk;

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

    public List<CrmQuoteDetail> getCrmQuoteDetail() {
        return crmQuoteDetail;
    }

    public void setCrmQuoteDetail(List<CrmQuoteDetail> crmQuoteDetail) {
        this.crmQuoteDetail = crmQuoteDetail;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getRiskCount() {
        return riskCount;
    }

    public void setRiskCount(Long riskCount) {
        this.riskCount = riskCount;
    }

    public Long getFileCount() {
        return fileCount;
    }

    public void setFileCount(Long fileCount) {
        this.fileCount = fileCount;
    }

    public Long getReqCount() {
        return reqCount;
    }

    public void setReqCount(Long reqCount) {
        this.reqCount = reqCount;
    }

    public Boolean getSubmitFlag() {
        return submitFlag;
    }

    public void setSubmitFlag(Boolean submitFlag) {
        this.submitFlag = submitFlag;
    }

    public List<Long> getFileInfoIds() {
        return fileInfoIds;
    }

    public void setFileInfoIds(List<Long> fileInfoIds) {
        this.fileInfoIds = fileInfoIds;
    }

    public String getFilesIds() {
        return filesIds;
    }

    public void setFilesIds(String filesIds) {
        this.filesIds = filesIds;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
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

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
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

    public List<CrmRisk> getCrmRisk() {
        return crmRisk;
    }

    public void setCrmRisk(List<CrmRisk> crmRisk) {
        this.crmRisk = crmRisk;
    }

    /**
     * 取出主表字段
     */
    public QuotationDetailBpmMaster gainQuotationDetailBpmMaster() {
        // Each call builds a fresh master, so changes to the result do not write back into this
        // form. The copied values are all immutable String, boxed number, BigDecimal or
        // LocalDateTime objects, so sharing them cannot carry changes across either.
        QuotationDetailBpmMaster master = new QuotationDetailBpmMaster();
        // Copies all 35 instance fields of the master one to one, nulls included. A field added to
        // both classes must also be added here, or the master keeps it null. For example, a form
        // with quoteId 7, a quoteName and canEdit 1 yields a master with quoteId 7 and the same
        // name, and canEdit is dropped.
        master.setQuoteId(quoteId);
        master.setQuoteName(quoteName);
        master.setCustomerId(customerId);
        master.setCustomerName(customerName);
        master.setOpportunityId(opportunityId);
        master.setOpportunityName(opportunityName);
        master.setQuoteDate(quoteDate);
        master.setQuoteDiscount(quoteDiscount);
        master.setQuoteTotalPrice(quoteTotalPrice);
        master.setPriceListId(priceListId);
        master.setRemark(remark);
        master.setProjectDifficult(projectDifficult);
        master.setHighWorkDescription(highWorkDescription);
        master.setOtherDescription(otherDescription);
        master.setSaleAdvisePrice(saleAdvisePrice);
        master.setInitiator(initiator);
        master.setQuoteNo(quoteNo);
        master.setLastTime(lastTime);
        master.setCreateTime(createTime);
        master.setDelFlag(delFlag);
        master.setFlowStatus(flowStatus);
        master.setDepartmentId(departmentId);
        master.setPrincipalName(principalName);
        master.setPrincipalId(principalId);
        master.setProcessStartTime(processStartTime);
        master.setProcessEndTime(processEndTime);
        master.setLastEditor(lastEditor);
        master.setCreator(creator);
        master.setDepartmentName(departmentName);
        master.setProcInstId(procInstId);
        master.setLastEditorName(lastEditorName);
        master.setPriceListName(priceListName);
        master.setCreatorName(creatorName);
        master.setCreateDepartment(createDepartment);
        master.setCreateDepartmentName(createDepartmentName);
        // A header field left null on the form, such as quoteId on a new quote, stays null on the
        // master. With ASSIGN_ID on the master's key, MyBatis-Plus fills that id only at insert.
        return master;
    }

    /**
     * 取出从表数据
     */
    public List<CrmQuoteDetail> gainCrmQuoteDetailArray() {
        // Returns the form's own list, so adding or removing lines through the result changes this
        // form too. The result is null if the list was never set.
        return crmQuoteDetail;
    }

    /**
     * 取出从表数据
     */
    public List<CrmRisk> gainCrmRiskArray() {
        // Follows the same contract as gainCrmQuoteDetailArray: the risk list is returned by
        // reference and may be null.
        return crmRisk;
    }
}
