/*
 * Pairs a loss reason's ID and text with a count of how often that reason occurs, as one row of a
 * loss-reason tally.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

public class LoseReasonCountVo {

    private Long loseId;
    private String loseReason;
    /**
     * loseCount is a primitive int, so it defaults to 0 and is never null, while loseId is a boxed
     * Long that stays null until set.
     */
    private int loseCount;

    public Long getLoseId() {
        return loseId;
    }

    public void setLoseId(Long loseId) {
        this.loseId = loseId;
    }

    public String getLoseReason() {
        return loseReason;
    }

    public void setLoseReason(String loseReason) {
        this.loseReason = loseReason;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(int loseCount) {
        this.loseCount = loseCount;
    }
}
