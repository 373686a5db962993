package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

/**
 * 商机回收推送实体类
 *
 */
public class OppoRecycleMessageVo {
    /**
     * These are primitive ints, so an unset count or day number reads as 0, never null. Callers
     * cannot tell an unset value from a real zero.
     */
    private int countNoTrack;
    private int countNoWin;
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
}
