/*
 * Resolves a user's data-right scope into the list of agent ids they may see. It reads the role
 * permissions of the current user when userId is null, and otherwise those of the given user. It
 * then passes that scope to AgentMapper.getAgentIdList.
 */
package com.garnedor.crm.agent.service.impl;

import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.agent.dao.AgentMapper;
import com.garnedor.crm.agent.service.IAgentPermissionService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 代理商数据权限过滤
 * </p>
 */
@Service
public class AgentPermissionServiceImpl implements IAgentPermissionService {

    @Resource
    private AgentMapper agentMapper;

    @Resource
    private IAgentDataRightModuleService agentDataRightModuleService;

    @Override
    public List<Long> getAgentIdListByPermission(Long userId) {
        PermissionDto permissionDto;
        // userId为空时取当前登录用户的权限
        if (userId == null) {
            permissionDto = agentDataRightModuleService.getCurrentUserRolePermissions();
        } else {
            permissionDto = agentDataRightModuleService.getUserRolePermissionsByUserId(userId);
        }
        // 未设置权限范围，不做筛选
        if (permissionDto.getPermissionDeptIds() == null && permissionDto.getPermissionUserId() == null) {
            return null;
        }
        // The mapper receives the whole PermissionDto, so the scope it applies comes from both
        // fields.
        List<Long> agentIdList = agentMapper.getAgentIdList(permissionDto);
        // 无数据列表也需要处理
        if (CollectionUtil.isEmpty(agentIdList)) {
            agentIdList.add(-1L);
        }
        return agentIdList;
    }
}
