/*
 * Plain bean holding the approval node an opportunity's process is at and when that step started,
 * with getters and setters only.
 */
package com.garnedor.crm.core.opportunity.vo;

import java.time.LocalDateTime;

public class OpportunityProcessStateVo {
    // 审批节点
    private String processNodeKey;
    /**
     * Display name for the node identified by processNodeKey.
     */
    private String processNodeName;

    /**
     * The opportunity id is kept as a String here.
     */
    private String opportunityId;

    /**
     * Start time of the node, with date and time of day.
     */
    private LocalDateTime startTime;

    public String getProcessNodeKey() {
        return processNodeKey;
    }

    public void setProcessNodeKey(String processNodeKey) {
        this.processNodeKey = processNodeKey;
    }

    public String getProcessNodeName() {
        return processNodeName;
    }

    public void setProcessNodeName(String processNodeName) {
        this.processNodeName = processNodeName;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }
}
