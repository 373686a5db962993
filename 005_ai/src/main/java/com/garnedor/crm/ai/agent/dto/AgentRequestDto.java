/*
 * Mutable request bean for the agent call: a session id plus a list of record DTOs and a list of
 * competitor DTOs, with no defaults, so an unset list stays null.
 */
package com.garnedor.crm.ai.agent.dto;

import java.util.List;

/**
 * <p>
 * AI智能体请求Dto
 * </p>
 */
public class AgentRequestDto {

    /**
     * 会话id
     */
    private String session_id;

    /**
     * 记录
     */
    private List<AgentRecordDto> records;

    /**
     * 竞争对手
     */
    private List<AgentCompetitorDto> competitors;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public List<AgentRecordDto> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show in the request.
     */
    public void setRecords(List<AgentRecordDto> records) {
        this.records = records;
    }

    public List<AgentCompetitorDto> getCompetitors() {
        return competitors;
    }

    public void setCompetitors(List<AgentCompetitorDto> competitors) {
        this.competitors = competitors;
    }
}
