/*
 * Groups three StatisticsVo summaries of opportunities: one for this year, one for the prior year
 * and one for won opportunities. Each slot is held by reference and is null until its setter is
 * called.
 */
package com.garnedor.crm.core.api.opportunity.vo;

public class OpportunityStatisticsVo {

    /** 本年商机 */
    private StatisticsVo thisYear;
    /** 上一年商机 */
    private StatisticsVo lastYears;
    /** 赢单的商机 */
    private StatisticsVo winingOpportunity;

    public StatisticsVo getThisYear() {
        return thisYear;
    }

    public void setThisYear(StatisticsVo thisYear) {
        this.thisYear = thisYear;
    }

    public StatisticsVo getLastYears() {
        return lastYears;
    }

    public void setLastYears(StatisticsVo lastYears) {
        this.lastYears = lastYears;
    }

    /**
     * The getter and setter share the same spelling, so bean-style mapping treats them as the
     * single property winingOpportunity.
     */
    public StatisticsVo getWiningOpportunity() {
        return winingOpportunity;
    }

    public void setWiningOpportunity(StatisticsVo winingOpportunity) {
        this.winingOpportunity = winingOpportunity;
    }
}
