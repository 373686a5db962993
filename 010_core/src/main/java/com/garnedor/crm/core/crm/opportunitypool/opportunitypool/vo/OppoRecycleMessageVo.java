/*
 * A plain mutable holder for the figures of one opportunity recycle notice: how many opportunities
 * each recycle rule reclaimed, and the day limits those rules used. It has no logic, so each
 * getter returns exactly what its setter last stored.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

/**
 * 商机回收推送实体类
 *
 */
public class OppoRecycleMessageVo {
    /**
     * Count reclaimed for having no follow-up. Being a primitive int, it reads 0 until set, so
     * "none reclaimed" and "never filled" look the same.
     */
    private int countNoTrack;
    private int countNoWin;
    /**
     * Day limit paired with countNoTrack. As an int it also defaults to 0 rather than null.
     */
    private int noTrackDayNum;
    private int noWinDayNum;

    public int getCountNoTrack() {
        return countNoTrack;
    }

    public void setCountNoTrack(int countNoTrack) {
        this.countNoTrack = countNoTrack;
    }

    public int getCountNoWin() {
        return countNoWin;
    }

    public void setCountNoWin(int countNoWin) {
        this.countNoWin = countNoWin;
    }

    public int getNoTrackDayNum() {
        return noTrackDayNum;
    }

    public void setNoTrackDayNum(int noTrackDayNum) {
        this.noTrackDayNum = noTrackDayNum;
    }

    public int getNoWinDayNum() {
        return noWinDayNum;
    }

    public void setNoWinDayNum(int noWinDayNum) {
        this.noWinDayNum = noWinDayNum;
    }

    /**
     * 重新回收规则1（认领/分配后无跟进）回收数量
     */
    private int reRecycleNoTrack;

    /**
     * 重新回收规则2（跟进过又超期无跟进）回收数量
     */
    private int reRecycleNoTwiceTrack;

    /**
     * 重新回收规则1天数
     */
    private Integer reRecycleNoTrackNum;

    /**
     * 重新回收规则2天数（跟进期限、无跟进期限）
     */
    private Integer reRecycleNoTwiceTrackNum1;
    /**
     * Second of the two rule-2 day limits. Like the other re-recycle day fields it is an Integer
     * and stays null until set, so unboxing an unset one into an int throws NullPointerException.
     */
    private Integer reRecycleNoTwiceTrackNum2;

    /**
     * Unlike the day fields below, the re-recycle counts are primitives and never return null.
     */
    public int getReRecycleNoTrack() {
        return reRecycleNoTrack;
    }

    public void setReRecycleNoTrack(int reRecycleNoTrack) {
        this.reRecycleNoTrack = reRecycleNoTrack;
    }

    public int getReRecycleNoTwiceTrack() {
        return reRecycleNoTwiceTrack;
    }

    public void setReRecycleNoTwiceTrack(int reRecycleNoTwiceTrack) {
        this.reRecycleNoTwiceTrack = reRecycleNoTwiceTrack;
    }

    /**
     * Returns null when no rule-1 day limit was set, so callers doing arithmetic must check first.
     */
    public Integer getReRecycleNoTrackNum() {
        return reRecycleNoTrackNum;
    }

    public void setReRecycleNoTrackNum(Integer reRecycleNoTrackNum) {
        this.reRecycleNoTrackNum = reRecycleNoTrackNum;
    }

    public Integer getReRecycleNoTwiceTrackNum1() {
        return reRecycleNoTwiceTrackNum1;
    }

    public void setReRecycleNoTwiceTrackNum1(Integer reRecycleNoTwiceTrackNum1) {
        this.reRecycleNoTwiceTrackNum1 = reRecycleNoTwiceTrackNum1;
    }

    public Integer getReRecycleNoTwiceTrackNum2() {
        return reRecycleNoTwiceTrackNum2;
    }

    public void setReRecycleNoTwiceTrackNum2(Integer reRecycleNoTwiceTrackNum2) {
        this.reRecycleNoTwiceTrackNum2 = reRecycleNoTwiceTrackNum2;
    }
}
