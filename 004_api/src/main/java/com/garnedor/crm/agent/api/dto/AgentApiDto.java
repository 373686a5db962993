package com.garnedor.crm.agent.api.dto;

import lombok.Data;

/**
 * 代理商分页查询条件
 */
@Data
public class AgentApiDto {
    /**
     * 当前页
     */
    private Integer current;

    /**
     * 每页条数
     */
    private Integer size;

    /**
     * 代理商名称
     */
    private String agentName;
}
