package com.garnedor.crm.agent.dto;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

import lombok.Data;

/**
 * <p>
 * 代理商列表查询用到的数据权限（代理商、市场活动）
 * </p>
 */
@Data
public class AgentSelectPermissionDto {

    /**
     * 代理商数据权限
     */
    private PermissionDto agentPermissionDto;

    /**
     * 市场活动数据权限
     */
    private PermissionDto campaignPermissionDto;
}
