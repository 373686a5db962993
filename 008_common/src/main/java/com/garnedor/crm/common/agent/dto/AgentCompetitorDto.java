package com.garnedor.crm.common.agent.dto;

import lombok.Data;

/**
 * 竞争对手分析agent请求中的竞争对手
 */
@Data
public class AgentCompetitorDto {

    /** 竞争对手id */
    private String id;

    /** 竞争对手名称 */
    private String name;
}
