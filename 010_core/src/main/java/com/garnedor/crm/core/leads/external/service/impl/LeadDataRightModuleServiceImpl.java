package com.garnedor.crm.core.leads.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Lead-module adapter over the shared data-right service. All three lookups pass the same module
 * code "2", so a change to it must be made in every method.
 */
@Service
public class LeadDataRightModuleServiceImpl implements ILeadDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 根据当前登陆用户的user对象获取权限信息
     *
     * @param user 操作用户
     * @return 权限信息
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission("2", user);
    }

    /**
     * 获取当前登陆用户信息获取权限
     *
     * @return 权限菜单集合
     */
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("2");
    }

    /**
     * 根据用户id获取权限信息
     *
     * @param userId 人员id
     * @return 权限信息
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("2", userId);
    }
}
