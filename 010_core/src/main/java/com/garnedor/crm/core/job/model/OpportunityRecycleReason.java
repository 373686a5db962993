/*
 * Plain holder for one opportunity being recycled: its id, the target resource pool id, the reason
 * text and two timestamps. It has no mapping annotations, so rows filling it must use these
 * property names, and every field is a nullable wrapper type.
 */
package com.garnedor.crm.core.job.model;

import java.time.LocalDateTime;

public class OpportunityRecycleReason {

    /** 商机ID*/
    private Long opportunityId;
    /** 丢单时间*/
    private LocalDateTime noWinDate;
    /** 商机下次提醒时间*/
    private LocalDateTime noTrackDate;
    /** 商机回收原因*/
    private String recycleReason;
    /** 资源池ID*/
    private Long resourcePoolId;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * LocalDateTime carries no zone or offset, so any comparison with these timestamps assumes
     * both sides use the same local clock.
     */
    public LocalDateTime getNoWinDate() {
        return noWinDate;
    }

    public void setNoWinDate(LocalDateTime noWinDate) {
        this.noWinDate = noWinDate;
    }

    public LocalDateTime getNoTrackDate() {
        return noTrackDate;
    }

    public void setNoTrackDate(LocalDateTime noTrackDate) {
        this.noTrackDate = noTrackDate;
    }

    public String getRecycleReason() {
        return recycleReason;
    }

    public void setRecycleReason(String recycleReason) {
        this.recycleReason = recycleReason;
    }

    public Long getResourcePoolId() {
        return resourcePoolId;
    }

    public void setResourcePoolId(Long resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }
}
