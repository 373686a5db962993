/*
 * Carries one opportunity source for display: its id and name, how many opportunities came from
 * it, and its share as text. The class only holds values, so the percentage is stored as a
 * ready-made string and is not computed from the count here.
 */
package com.garnedor.crm.analysis.marketingactivity.vo;

/**
 * @ClassName OpportunityFromVo 商机来源vo
 */
public class OpportunityFromVo {
    private String opportunityFromId;
    private String opportunityFromName;
    /**
     * Primitive, so an unset count reads as 0.
     */
    private int opportunityFromNumbers;
    private String opportunityPercentage;

    public String getOpportunityFromId() {
        return opportunityFromId;
    }

    public void setOpportunityFromId(String opportunityFromId) {
        this.opportunityFromId = opportunityFromId;
    }

    public String getOpportunityFromName() {
        return opportunityFromName;
    }

    public void setOpportunityFromName(String opportunityFromName) {
        this.opportunityFromName = opportunityFromName;
    }

    public int getOpportunityFromNumbers() {
        return opportunityFromNumbers;
    }

    public void setOpportunityFromNumbers(int opportunityFromNumbers) {
        this.opportunityFromNumbers = opportunityFromNumbers;
    }

    public String getOpportunityPercentage() {
        return opportunityPercentage;
    }

    public void setOpportunityPercentage(String opportunityPercentage) {
        this.opportunityPercentage = opportunityPercentage;
    }
}
