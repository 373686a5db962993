/*
 * Resolves a user's data permissions for the agent contact module by forwarding each request to
 * IDataRightBoService with the fixed module code "8". The three methods differ only in how the
 * user is identified: a SecurityUser, the logged-in user, or a user id.
 * AgentDataRightModuleServiceImpl does the same with "7".
 */
package com.garnedor.crm.agent.extral.service.impl;

import com.garnedor.crm.agent.api.service.IAgentContactDataRightModuleService;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 代理联系人数据权限模块功能
 * </p>
 *
 */
@Service
public class AgentContactDataRightModuleServiceImpl implements IAgentContactDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 获取用户对代理联系人模块的权限
     *
     * @param user 当前用户信息
     * @return 权限信息
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // Uses the same module code "8" as the other two methods, so all three read one module's
        // permissions.
        return dataRightBoService.getUserRolePermission("8",user);
    }

    /**
     * 获取当前登录用户对代理联系人模块的权限
     *
     * @return 权限信息
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("8");
    }

    /**
     * 获取指定用户对代理联系人模块的权限
     *
     * @param userId 用户ID
     * @return 权限信息
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("8",userId);
    }
}
