package com.garnedor.crm.ai.agent.dto;

import lombok.Data;

/**
 * <p>
 * AI智能体请求中的竞争对手
 * </p>
 */
@Data
public class AgentCompetitorDto {

    /**
     * 竞争对手id
     */
    private String id;

    /**
     * 竞争对手名称
     */
    private String name;
}
