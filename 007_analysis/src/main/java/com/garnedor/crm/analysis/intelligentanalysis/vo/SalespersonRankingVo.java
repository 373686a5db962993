/*
 * Holds one row of the salesperson overall ranking: name and department, and amounts and counts
 * for won bids, early invoicing and signed deals. It also carries a count, a rank and
 * totalUserLists. It extends SalespersonVo, so each row also carries the inherited user id,
 * position, and user and department sort keys. Nothing is computed here; every value is set by the
 * caller and returned unchanged.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

/**
 * <p>
 * 销售人员综合排名分析vo
 * </p>
 */
public class SalespersonRankingVo extends SalespersonVo {

    /** 人员*/
    private String userName;
    /** 组织机构Id*/
    private Long deptId;
    /** 组织机构*/
    private String deptName;
    /** 中标金额*/
    private double winningAmount;
    /** 提早开票金额*/
    private double earlyStartAmount;
    /** 签单金额*/
    private double transactionAmount;
    /** 中标家数*/
    private int winningNumber;
    /** 提早开票家数*/
    private int earlyStartNumber;
    /** 签单家数*/
    private int transactionNumber;
    /** 统计数*/
    private int statisticalQuantity;
    /** 排名数*/
    private int rankNumber;

    /**
     * A separate int from statisticalQuantity; it reads as 0 until set and is stored and returned
     * unchanged.
     */
    private int totalUserLists;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    /**
     * The three amounts are double, so each holds a binary floating-point value. Sums built from
     * them can differ from decimal arithmetic in the last places.
     */
    public double getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(double winningAmount) {
        this.winningAmount = winningAmount;
    }

    public double getEarlyStartAmount() {
        return earlyStartAmount;
    }

    public void setEarlyStartAmount(double earlyStartAmount) {
        this.earlyStartAmount = earlyStartAmount;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public int getWinningNumber() {
        return winningNumber;
    }

    public void setWinningNumber(int winningNumber) {
        this.winningNumber = winningNumber;
    }

    public int getEarlyStartNumber() {
        return earlyStartNumber;
    }

    public void setEarlyStartNumber(int earlyStartNumber) {
        this.earlyStartNumber = earlyStartNumber;
    }

    public int getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(int transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public int getStatisticalQuantity() {
        return statisticalQuantity;
    }

    public void setStatisticalQuantity(int statisticalQuantity) {
        this.statisticalQuantity = statisticalQuantity;
    }

    /**
     * Reads as 0 until set, and no code here relates it to statisticalQuantity or totalUserLists.
     */
    public int getRankNumber() {
        return rankNumber;
    }

    public void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public int getTotalUserLists() {
        return totalUserLists;
    }

    public void setTotalUserLists(int totalUserLists) {
        this.totalUserLists = totalUserLists;
    }
}
