package com.garnedor.crm.common.api.dataRightManage;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.common.security.SecurityUser;

/**
 * 该注册类用于返回角色和业务模块对应的权限结果,如果不提供的话,则默认有最大权限(所有动作、所有组织机构范围)
 */
public interface IDataRightModuleService {

    /**
     * 获取角色的权限信息
     * 角色：（role:1234）
     *
     * @param user 用户
     * @return PermissionDto
     */
    PermissionDto getUserRolePermission(SecurityUser user);

    /**
     * 获取当前角色的权限信息
     * 角色：（role:1234）
     *
     * @return PermissionDto
     */
    PermissionDto getCurrentUserRolePermissions();

    /**
     * 获取角色的权限信息
     * 角色：（role:1234）
     *
     * @param userId 用户id
     * @return PermissionDto
     */
    PermissionDto getUserRolePermissionsByUserId(Long userId);

}
