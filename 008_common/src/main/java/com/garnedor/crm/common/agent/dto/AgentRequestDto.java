/*
 * Mutable request payload holding a session id and lists of record and competitor entries; the
 * setters store the given references without copying or validation.
 */
package com.garnedor.crm.common.agent.dto;

import java.util.List;

public class AgentRequestDto {

    /**
     * The snake_case field and accessor names keep the bean property name session_id for any
     * name-based serialization.
     */
    private String session_id;
    private List<AgentRecordDto> records;
    private List<AgentCompetitorDto> competitors;



    // Getter和Setter

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public List<AgentRecordDto> getRecords() {
        return records;
    }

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
