package com.garnedor.crm.ai.agent.dto;

import lombok.Data;

/**
 * <p>
 * AI智能体获取客户情报请求Dto
 * </p>
 */
@Data
public class AgentCustomerIntellDto {

    /**
     * 会话id
     */
    private String session_id;

    /**
     * 客户名称
     */
    private String name;
}
