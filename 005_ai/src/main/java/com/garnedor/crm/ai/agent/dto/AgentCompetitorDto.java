package com.garnedor.crm.ai.agent.dto;

/**
 * <p>
 * AI智能体请求中的竞争对手：即 common 的竞争对手分析agent请求中的竞争对手（字段都在父类）
 * </p>
 */
public class AgentCompetitorDto extends com.garnedor.crm.common.agent.dto.AgentCompetitorDto {
}
