/*
 * Resolves role-based data permissions for order callers by handing each request to the shared
 * data-right service. Every method passes the same fixed module code "19", so all three lookups
 * apply the same module's rules and differ only in how the user is identified.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IOrderDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实现类
 * </p>
 *
 */
@Service
public class OrderDataRightModuleServiceImpl implements IOrderDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;


    /**
     * 获取指定用户角色数据权限信息
     *
     * @param securityUser 登录人安全信息
     * @return 数据权限信息
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser securityUser){
          // The caller supplies the security context, so this works for users other than the one
          // logged in.
          return dataRightBoService.getUserRolePermission("19",securityUser);
    }


    /**
     * 获取当前登录用户角色数据权限信息
     *
     * @return 数据权限信息
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("19");
    }

    /**
     * Looks the user up by id alone, with no security object needed.
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("19",userId);
    }

}
