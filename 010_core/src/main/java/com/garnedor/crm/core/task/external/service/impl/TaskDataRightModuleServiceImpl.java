/*
 * Ties the task module's data-permission lookups to the fixed module id
 * TaskConstant.DATA_RIGHT_MODULE. Each method forwards to IDataRightBoService with that id plus
 * the given user or user id; the current-user method passes the id alone.
 */
package com.garnedor.crm.core.task.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.task.service.ITaskDataRightModuleService;
import com.garnedor.crm.core.task.constant.TaskConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 任务管理权限类型
 */
@Service
public class TaskDataRightModuleServiceImpl implements ITaskDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 获取用户的数据权限
     *
     * @param securityUser 当前登录用户信息
     * @return
     */
    public PermissionDto getUserRolePermission(SecurityUser securityUser) {
        // The module id always comes first, so permissions are resolved for the task module only.
        return dataRightBoService.getUserRolePermission(TaskConstant.DATA_RIGHT_MODULE, securityUser);
    }

    /**
     * 获取当前用户的数据权限
     *
     * @return
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        // The user is not passed here, so the delegate decides who is current.
        return dataRightBoService.getCurrentUserRolePermissions(TaskConstant.DATA_RIGHT_MODULE);
    }

    /**
     * 通过用户id 获取用户的数据权限
     *
     * @param userId 用户id
     * @return
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // Same lookup as the SecurityUser variant, keyed by a numeric user id instead.
        return dataRightBoService.getUserRolePermissionsByUserId(TaskConstant.DATA_RIGHT_MODULE, userId);
    }

}
