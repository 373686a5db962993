/*
 * Answers role-permission lookups for the wallchart module by forwarding each request to the
 * shared IDataRightBoService with the same fixed module code.
 */
package com.garnedor.crm.marketing.wallchart.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class WallchartDataRightModuleServiceImpl implements IWallchartDataRightModuleService {

    /**
     * 数据权限服务
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * <p>查询用户角色权限</p>
     *
     * @param securityUser 登录人
     * @return com.garnedor.crm.common.api.util.entity.PermissionDto
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser securityUser) {
        // Every method here passes the literal "9" as the first argument, so all three lookups
        // share one scope; a change to that code must be made in all three to keep them
        // consistent.
        return dataRightBoService.getUserRolePermission("9", securityUser);
    }

    /**
     * <p>查询当前登录用户角色权限</p>
     *
     * @return com.garnedor.crm.common.api.util.entity.PermissionDto
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("9");
    }

    /**
     * <p>根据用户id查询权限</p>
     *
     * @param userId 用户id
     * @return com.garnedor.crm.common.api.util.entity.PermissionDto
     */
    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // The user is identified only by id here, unlike the SecurityUser passed to
        // getUserRolePermission.
        return dataRightBoService.getUserRolePermissionsByUserId("9", userId);
    }
}
