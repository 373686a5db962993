/*
 * Looks up data-permission settings for a single permission module by passing the fixed
 * DATA_RIGHT_MODULE value to IDataRightBoService. The three methods differ only in whose
 * permissions they resolve: a given SecurityUser, the current user, or a user id. Only
 * getCurrentUserRolePermissions is marked as overriding the interface.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IServiceGuaranteeDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ServiceGuaranteeDataRightModuleServiceImpl implements IServiceGuaranteeDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 服务保障权限模块标识
     */
    public static final String DATA_RIGHT_MODULE = "24";

    public PermissionDto getUserRolePermission(SecurityUser user) {
        // The module identifier comes first and the user second.
        return dataRightBoService.getUserRolePermission(DATA_RIGHT_MODULE,user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        // The data-right service works out which user is current.
        return dataRightBoService.getCurrentUserRolePermissions(DATA_RIGHT_MODULE);
    }

    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // Resolves permissions from a user id instead of a SecurityUser.
        return dataRightBoService.getUserRolePermissionsByUserId(DATA_RIGHT_MODULE,userId);
    }

}
