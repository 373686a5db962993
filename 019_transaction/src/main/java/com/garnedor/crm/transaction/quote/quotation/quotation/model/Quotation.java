/*
 * Maps one row of CRM_QUOTE through MyBatis-Plus: a quotation keyed by quoteId that refers by id
 * to a price list, a customer, an opportunity, a principal and a department, with the matching
 * name stored beside each id. Only the key carries an annotation, so the other columns follow
 * MyBatis-Plus's default mapping of field names.
 */
package com.garnedor.crm.transaction.quote.quotation.quotation.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * Quotation
 */
@TableName("CRM_QUOTE")
public class Quotation implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Has the same name and type as the key of QuotePriceList; nothing here checks that the price
     * list exists.
     */
    private Long priceListId;
    /**
     * Kept as a free string; this class neither limits its values nor moves between them.
     */
    private String flowStatus;
    /**
     * ASSIGN_ID has MyBatis-Plus generate the key when it is null at insert.
     */
    @TableId(value = "QUOTE_ID", type = IdType.ASSIGN_ID)
    private Long quoteId;
    private Long principalId;
    private String principalName;
    private String quoteName;
    /**
     * Id and name are stored separately, both here and for the opportunity, principal and
     * department, so nothing keeps a name in step when the record it names changes.
     */
    private Long customerId;
    private String customerName;
    private Long opportunityId;
    private String opportunityName;
    private String delFlag;
    private Long departmentId;
    private String departmentName;

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public Long getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Long principalId) {
        this.principalId = principalId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
