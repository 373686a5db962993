/*
 * Carries five Integer counts for a customer transform analysis: customerNum, followUpNum,
 * startEarlyNum, winNum and existOppoNum, each with a plain getter and setter. Any count left
 * unset stays null. Nothing here checks any order or relation between the counts, such as winNum
 * being no larger than customerNum.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

public class CustomerTransformAnalysisVo {

    private Integer customerNum;

    private Integer followUpNum;

    private Integer startEarlyNum;

    private Integer winNum;

    private Integer existOppoNum;

    public Integer getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(Integer customerNum) {
        this.customerNum = customerNum;
    }

    public Integer getFollowUpNum() {
        return followUpNum;
    }

    public void setFollowUpNum(Integer followUpNum) {
        this.followUpNum = followUpNum;
    }

    public Integer getStartEarlyNum() {
        return startEarlyNum;
    }

    public void setStartEarlyNum(Integer startEarlyNum) {
        this.startEarlyNum = startEarlyNum;
    }

    public Integer getWinNum() {
        return winNum;
    }

    public void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }

    public Integer getExistOppoNum() {
        return existOppoNum;
    }

    public void setExistOppoNum(Integer existOppoNum) {
        this.existOppoNum = existOppoNum;
    }
}
