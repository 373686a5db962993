/*
 * Carries one salesperson's row of the opportunity analysis page. The row holds the department and
 * person it belongs to, opportunity and follow-up counts, and weekly add, discard and transfer
 * counts. It also holds a split of opportunities by source and a list of stage cells. It is a
 * plain bean with no logic or validation: every value is set from outside and read back unchanged.
 * The int and double fields read as 0 until set. lastTotal and weekChangeNum are Integer and read
 * as null, so only those two can show that no value was filled in.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import java.util.List;

/**
 * <p>
 * 销售人员商机分析页面vo
 * </p>
 */

public class SalespersonOpportunityAnalysisVo {


    /**机构id*/
    private Long deptId;
    /**组织机构*/
    private String deptName;
    /**人员ID*/
    private Long userId;
    /**人员*/
    private String userName;
    /** 商机总数*/
    private int oppoTotalNum;
    /** 有跟进*/
    private int followedUpNum;
    /** 本月未跟进家数*/
    private int notFollowedUpMonthNum;
    /** 本周已跟进家数*/
    private int  followedUpWeekNum;
    /** 日均跟进次数*/
    private double dailyFollowUpNum;
    /** 人均跟进次数*/
    private int averageFollowUpNum;
    /** 本周新增商机*/
    private int weekAddNum;
    /** 本周丢弃*/
    private int weekDiscardNum;
    /** 本周转移*/
    private int weekTransferNum;
    /** 上次统计（未跟进）*/
    private Integer lastTotal;
    /** 本周变化数（未跟进）*/
    private Integer weekChangeNum;
    /** 网络推广*/
    private int networkNum;
    /** 自主新增*/
    private int selfExtensionNum;
    /** 老客介绍*/
    private int oldCustomerNum;
    /** 其他*/
    private int otherSourceNum;

    /**
     * Per-stage cells for this row, null until setStageCellVos is called. The getter and setter
     * hand over the same list reference without copying, so changes made through either are seen
     * by this object.
     */
    private List<SaleOpptyCellVo> stageCellVos;

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getOppoTotalNum() {
        return oppoTotalNum;
    }

    public void setOppoTotalNum(int oppoTotalNum) {
        this.oppoTotalNum = oppoTotalNum;
    }

    public int getFollowedUpNum() {
        return followedUpNum;
    }

    public void setFollowedUpNum(int followedUpNum) {
        this.followedUpNum = followedUpNum;
    }

    public int getNotFollowedUpMonthNum() {
        return notFollowedUpMonthNum;
    }

    public void setNotFollowedUpMonthNum(int notFollowedUpMonthNum) {
        this.notFollowedUpMonthNum = notFollowedUpMonthNum;
    }

    public int getFollowedUpWeekNum() {
        return followedUpWeekNum;
    }

    public void setFollowedUpWeekNum(int followedUpWeekNum) {
        this.followedUpWeekNum = followedUpWeekNum;
    }

    /**
     * The daily follow-up figure is a double so it can keep a fraction. A value such as 1.4
     * survives here, whereas the int averageFollowUpNum below could hold only a whole number.
     */
    public double getDailyFollowUpNum() {
        return dailyFollowUpNum;
    }

    public void setDailyFollowUpNum(double dailyFollowUpNum) {
        this.dailyFollowUpNum = dailyFollowUpNum;
    }

    /**
     * Being an int, this average holds whole numbers only, so any fraction must be dropped or
     * rounded by whoever sets it.
     */
    public int getAverageFollowUpNum() {
        return averageFollowUpNum;
    }

    public void setAverageFollowUpNum(int averageFollowUpNum) {
        this.averageFollowUpNum = averageFollowUpNum;
    }

    public int getWeekAddNum() {
        return weekAddNum;
    }

    public void setWeekAddNum(int weekAddNum) {
        this.weekAddNum = weekAddNum;
    }

    public int getWeekDiscardNum() {
        return weekDiscardNum;
    }

    public void setWeekDiscardNum(int weekDiscardNum) {
        this.weekDiscardNum = weekDiscardNum;
    }

    public int getWeekTransferNum() {
        return weekTransferNum;
    }

    public void setWeekTransferNum(int weekTransferNum) {
        this.weekTransferNum = weekTransferNum;
    }

    /**
     * Returns null, not 0, when no earlier total was set, so callers doing arithmetic with it must
     * check for null before unboxing.
     */
    public Integer getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(Integer lastTotal) {
        this.lastTotal = lastTotal;
    }

    /**
     * Like lastTotal, this Integer can be null, and auto-unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer getWeekChangeNum() {
        return weekChangeNum;
    }

    public void setWeekChangeNum(Integer weekChangeNum) {
        this.weekChangeNum = weekChangeNum;
    }

    public int getNetworkNum() {
        return networkNum;
    }

    public void setNetworkNum(int networkNum) {
        this.networkNum = networkNum;
    }

    public int getSelfExtensionNum() {
        return selfExtensionNum;
    }

    public void setSelfExtensionNum(int selfExtensionNum) {
        this.selfExtensionNum = selfExtensionNum;
    }

    public int getOldCustomerNum() {
        return oldCustomerNum;
    }

    public void setOldCustomerNum(int oldCustomerNum) {
        this.oldCustomerNum = oldCustomerNum;
    }

    public int getOtherSourceNum() {
        return otherSourceNum;
    }

    public void setOtherSourceNum(int otherSourceNum) {
        this.otherSourceNum = otherSourceNum;
    }

    public List<SaleOpptyCellVo> getStageCellVos() {
        return stageCellVos;
    }

    public void setStageCellVos(List<SaleOpptyCellVo> stageCellVos) {
        this.stageCellVos = stageCellVos;
    }
}
