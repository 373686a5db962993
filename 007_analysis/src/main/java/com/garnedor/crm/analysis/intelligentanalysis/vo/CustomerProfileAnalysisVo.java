/*
 * Top-level result of a customer profile analysis: a total customer count, a traded total, an
 * unsettled total, and a list of CustomerProfileAnalysisColumnVo entries. The totals are Integer
 * wrappers, so an unset total stays null. Nothing here checks that the traded and unsettled totals
 * add up to customerNumber.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import java.util.List;

public class CustomerProfileAnalysisVo {

    private Integer customerNumber;

    private Integer tradedTotalNum;

    private Integer unsettledTotalNum;

    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so a change made through one holder is seen by every other holder.
     */
    private List<CustomerProfileAnalysisColumnVo> customerProfileAnalysisColumnVos;

    public Integer getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(Integer customerNumber) {
        this.customerNumber = customerNumber;
    }

    public Integer getTradedTotalNum() {
        return tradedTotalNum;
    }

    public void setTradedTotalNum(Integer tradedTotalNum) {
        this.tradedTotalNum = tradedTotalNum;
    }

    public Integer getUnsettledTotalNum() {
        return unsettledTotalNum;
    }

    public void setUnsettledTotalNum(Integer unsettledTotalNum) {
        this.unsettledTotalNum = unsettledTotalNum;
    }

    public List<CustomerProfileAnalysisColumnVo> getCustomerProfileAnalysisColumnVos() {
        return customerProfileAnalysisColumnVos;
    }

    public void setCustomerProfileAnalysisColumnVos(List<CustomerProfileAnalysisColumnVo> customerProfileAnalysisColumnVos) {
        this.customerProfileAnalysisColumnVos = customerProfileAnalysisColumnVos;
    }
}
