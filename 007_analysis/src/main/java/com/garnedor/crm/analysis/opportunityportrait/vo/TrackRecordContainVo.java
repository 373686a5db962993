/*
 * Holds two texts for a follow-up record condition, one for what the record contains and one for
 * what it does not, and serves as each count slot in DimensionVo.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

public class TrackRecordContainVo {

    //踪记录包含
    private String trackrecordContain;

    //跟踪记录不包含
    private String trackrecordNoContain;

    public String getTrackrecordContain() {
        return trackrecordContain;
    }

    public void setTrackrecordContain(String trackrecordContain) {
        this.trackrecordContain = trackrecordContain;
    }

    public String getTrackrecordNoContain() {
        return trackrecordNoContain;
    }

    public void setTrackrecordNoContain(String trackrecordNoContain) {
        this.trackrecordNoContain = trackrecordNoContain;
    }
}
