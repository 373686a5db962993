/*
 * Carries one pool's recycle limits in two forms: cutoff dates for unwon and untracked
 * opportunities, and protection periods in days. The class never derives the dates from the day
 * counts or the reverse, so a caller must fill both consistently.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

import java.time.LocalDate;

/**
 *
 * 商机回收规则视图对象
 *
 *
 */
public class RuleRecycleVO {
    /**
     * 商机池ID
     */
    private Long oppoPoolId;
    /**
     * 规则回收未赢单日期
     */
    private LocalDate noWinDate;

    /**
     * 规则回收未跟进日期
     */
    private LocalDate noTrackDate;

    /**
     * 商机池序号
     */
    private Long oppoPoolOrder;

    /**
     * 未成交商机保护期天数
     */
    private Integer noWinNum;

    /**
     * 未跟进商机保护期天数
     */
    private Integer noTrackNum;

    public Long getOppoPoolId() {
        return oppoPoolId;
    }

    public void setOppoPoolId(Long oppoPoolId) {
        this.oppoPoolId = oppoPoolId;
    }

    /**
     * LocalDate holds a day with no time of day, so comparisons against it work at whole-day
     * precision.
     */
    public LocalDate getNoWinDate() {
        return noWinDate;
    }

    public void setNoWinDate(LocalDate noWinDate) {
        this.noWinDate = noWinDate;
    }

    public LocalDate getNoTrackDate() {
        return noTrackDate;
    }

    public void setNoTrackDate(LocalDate noTrackDate) {
        this.noTrackDate = noTrackDate;
    }

    /**
     * The pool order is a Long here, as in OppoRuleVO.
     */
    public Long getOppoPoolOrder() {
        return oppoPoolOrder;
    }

    public void setOppoPoolOrder(Long oppoPoolOrder) {
        this.oppoPoolOrder = oppoPoolOrder;
    }

    /**
     * An Integer, so it is null when no protection period was set, rather than 0.
     */
    public Integer getNoWinNum() {
        return noWinNum;
    }

    public void setNoWinNum(Integer noWinNum) {
        this.noWinNum = noWinNum;
    }

    /**
     * Returns null if unset. Unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getNoTrackNum() {
        return noTrackNum;
    }

    public void setNoTrackNum(Integer noTrackNum) {
        this.noTrackNum = noTrackNum;
    }
}
