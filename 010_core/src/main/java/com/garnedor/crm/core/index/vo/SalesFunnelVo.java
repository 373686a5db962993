/*
 * Describes one sales-funnel stage: its id and name, the number of opportunities in it, their
 * amount as a string, and a win rate.
 */
package com.garnedor.crm.core.index.vo;

public class SalesFunnelVo {

    /** 销售阶段id */
    private String stageId;

    /** 销售阶段名称 */
    private String stageName;

    /** 商机数量 */
    private Integer opportunityCount;

    /** 商机金额 */
    private String opportunityAmount;

    /** 赢率 */
    private String opportunityWinRate;

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    /**
     * Neither constructor sets the win rate, so it must be filled in through this setter.
     */
    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    /**
     * Fills stage, count and amount in one call, leaving the win rate null.
     */
    public SalesFunnelVo(String stageId, String stageName, Integer opportunityCount, String opportunityAmount) {
        this.stageId = stageId;
        this.stageName = stageName;
        this.opportunityCount = opportunityCount;
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public SalesFunnelVo() {
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * An Integer wrapper, so the count can be null rather than 0.
     */
    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }
}
