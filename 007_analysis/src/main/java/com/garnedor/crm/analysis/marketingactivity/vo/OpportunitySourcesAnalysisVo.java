/*
 * Summarises opportunity sources: the total of new opportunities, a split into network-promotion
 * and non-network counts, and a per-source breakdown held as a list of OpportunityFromVo. Nothing
 * here checks that the split counts or the list entries add up to the total.
 */
package com.garnedor.crm.analysis.marketingactivity.vo;

import java.util.List;

/**
 * 商机来源
 *
 */
public class OpportunitySourcesAnalysisVo {
    /**新增商机总数*/
    private int newOpportunityNumbers;
    /**网络推广*/
    private int networkPromotionNumbers;
    /**非网络推广*/
    private int NonNetworkNumbers;
    /**商机来源*/
    private List<OpportunityFromVo> opportunityFromVos;

    public int getNewOpportunityNumbers() {
        return newOpportunityNumbers;
    }

    public void setNewOpportunityNumbers(int newOpportunityNumbers) {
        this.newOpportunityNumbers = newOpportunityNumbers;
    }

    public int getNetworkPromotionNumbers() {
        return networkPromotionNumbers;
    }

    public void setNetworkPromotionNumbers(int networkPromotionNumbers) {
        this.networkPromotionNumbers = networkPromotionNumbers;
    }

    public int getNonNetworkNumbers() {
        return NonNetworkNumbers;
    }

    public void setNonNetworkNumbers(int nonNetworkNumbers) {
        NonNetworkNumbers = nonNetworkNumbers;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until set.
     */
    public List<OpportunityFromVo> getOpportunityFromVos() {
        return opportunityFromVos;
    }

    public void setOpportunityFromVos(List<OpportunityFromVo> opportunityFromVos) {
        this.opportunityFromVos = opportunityFromVos;
    }
}
