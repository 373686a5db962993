/*
 * Holds four yes-or-no flags, whose descriptions concern budget, plan, requirements and bidding
 * information, along with a String and a Double. All of them are plain accessors without any
 * logic.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

import io.swagger.annotations.ApiModelProperty;

public class RecordAIVo {

    /**
     * budget is a free String with no format checks.
     */
    @ApiModelProperty(value = "维度")
    private String budget;

    /**
     * Each flag is a Boolean wrapper, so it has three states: true, false, and null when never
     * set. Code that unboxes a flag to boolean must check for null first.
     */
    @ApiModelProperty(value = "是否确认预算(0：否，1：是)")
    private Boolean unclearBudget;

    @ApiModelProperty(value = "是否输出针对性方案(0：否，1：是)")
    private Boolean existingPlan;

    @ApiModelProperty(value = "是否明确需求(0：否，1：是)")
    private Boolean clearRequirements;

    @ApiModelProperty(value = "是否了解招标信息(0：否，1：是)")
    private Boolean clearBiddingInformation;

    /**
     * during is a Double wrapper and may be null; no range is enforced here.
     */
    @ApiModelProperty(value = "精确率")
    private Double during;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public Boolean getUnclearBudget() {
        return unclearBudget;
    }

    public void setUnclearBudget(Boolean unclearBudget) {
        this.unclearBudget = unclearBudget;
    }

    public Boolean getExistingPlan() {
        return existingPlan;
    }

    public void setExistingPlan(Boolean existingPlan) {
        this.existingPlan = existingPlan;
    }

    public Boolean getClearRequirements() {
        return clearRequirements;
    }

    public void setClearRequirements(Boolean clearRequirements) {
        this.clearRequirements = clearRequirements;
    }

    public Boolean getClearBiddingInformation() {
        return clearBiddingInformation;
    }

    public void setClearBiddingInformation(Boolean clearBiddingInformation) {
        this.clearBiddingInformation = clearBiddingInformation;
    }

    public Double getDuring() {
        return during;
    }

    public void setDuring(Double during) {
        this.during = during;
    }
}
