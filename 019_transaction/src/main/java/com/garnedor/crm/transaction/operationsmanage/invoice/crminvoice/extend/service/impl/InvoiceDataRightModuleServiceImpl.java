/*
 * Exposes three permission lookups that each pass straight through to the shared data-right
 * service. Each call fixes the module argument to "18", so every result is scoped to the same
 * module. A caller only chooses which user the permissions are resolved for: an explicit user, the
 * current login, or a user id.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.extend.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IInvoiceDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 获取用户的发票模块对应的角色权限范围 实现类
 * 模块id 18 符合传入方法入参所需
 * </p>
 *
 */
@Service
public class InvoiceDataRightModuleServiceImpl implements IInvoiceDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 获取用户同一个模块多个角色权限合集，求并集
     *
     * @param user 用户信息
     * @return PermissionDto
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // The module id is hard-coded in all three methods, so changing the module means editing
        // each call.
        return dataRightBoService.getUserRolePermission("18", user);
    }

    /**
     * 根据当前登录用户id获取一个角色权限
     *
     * @return PermissionDto
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("18");
    }

    /**
     * 根据用户id获取一个角色权限
     *
     * @param userId 用户id
     * @return PermissionDto
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // Same module argument as above, with only the user id supplied by the caller.
        return dataRightBoService.getUserRolePermissionsByUserId("18",userId);
    }
}
