/*
 * Result of a customer source analysis: an overall customer count, a network-promotion count, a
 * non-network count, and a list of CustomerFromVo entries, one for each source. The counts are
 * primitive ints and default to 0. Nothing here checks that the two split counts add up to the
 * total.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import java.util.List;

public class CustomerSourcesAnalysisVo {
    //客户数量
    private int customerNumbers;
    //网络推广数量
    private int networkPromotionNumbers;
    //非网络推广数量
    private int NonNetworkNumbers;

    private List<CustomerFromVo> customerFromVos;

    public int getCustomerNumbers() {
        return customerNumbers;
    }

    public void setCustomerNumbers(int customerNumbers) {
        this.customerNumbers = customerNumbers;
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

    public List<CustomerFromVo> getCustomerFromVos() {
        return customerFromVos;
    }

    public void setCustomerFromVos(List<CustomerFromVo> customerFromVos) {
        this.customerFromVos = customerFromVos;
    }
}
