/*
 * Carries the values a follow-up record on an opportunity must supply, as a plain mutable bean
 * whose setters store and whose getters return each field unchanged. No checks happen here: any
 * field may be null or empty, and nothing ties one field to another, so validation is left to the
 * code that fills or reads the object.
 */
package com.garnedor.crm.core.opportunity.vo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 商机跟进记录的必填项VO
 * </p>
 *
 */
public class OpportunityRecordNecessaryInfo {

    /**
     * Dates, amounts, budget and win rate are all kept as raw strings, so no format or numeric
     * range is enforced and callers must parse them themselves.
     */
    private String endTime;
    private String opportunityAmount;
    private String opportunityWinRate;
    private String customerBudget;
    private String isProjectApproval;
    /**
     * Each competitor is an untyped key-value map; the setter keeps the caller's list reference,
     * so later changes to that list show through the getter.
     */
    private List<Map<String, Object>> competitorList;
    private String purchaseMethod;
    private String tenderDate;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    public String getCustomerBudget() {
        return customerBudget;
    }

    public void setCustomerBudget(String customerBudget) {
        this.customerBudget = customerBudget;
    }

    public String getIsProjectApproval() {
        return isProjectApproval;
    }

    public void setIsProjectApproval(String isProjectApproval) {
        this.isProjectApproval = isProjectApproval;
    }

    public List<Map<String, Object>> getCompetitorList() {
        return competitorList;
    }

    public void setCompetitorList(List<Map<String, Object>> competitorList) {
        this.competitorList = competitorList;
    }

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public String getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(String tenderDate) {
        this.tenderDate = tenderDate;
    }
}
