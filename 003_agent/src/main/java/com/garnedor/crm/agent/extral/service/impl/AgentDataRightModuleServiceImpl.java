/*
 * Resolves a user's data permissions for the agent module by forwarding each request to
 * IDataRightBoService with the fixed module code "7". The three methods differ only in how the
 * user is identified: a SecurityUser, the logged-in user, or a user id. The contact module class
 * does the same with "8".
 */
package com.garnedor.crm.agent.extral.service.impl;

import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 代理商数据权限模块功能
 * </p>
 *
 */
@Service
public class AgentDataRightModuleServiceImpl implements IAgentDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 获取用户对代理商模块的权限
     *
     * @param user 当前用户信息
     * @return 权限信息
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // Uses the same module code "7" as the other two methods, so the permission checks for
        // this module stay consistent.
        return dataRightBoService.getUserRolePermission("7",user);
    }

    /**
     * 获取当前登录用户对代理商模块的权限
     *
     * @return 权限信息
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("7");
    }

    /**
     * 获取指定用户对代理商模块的权限
     *
     * @param userId 用户ID
     * @return 权限信息
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("7",userId);
    }
}
