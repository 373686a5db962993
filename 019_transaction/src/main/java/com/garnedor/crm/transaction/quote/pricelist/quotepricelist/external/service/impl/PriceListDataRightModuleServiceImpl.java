/*
 * Scopes the shared data-right service to price lists. Each of the three methods forwards to
 * IDataRightBoService with the same fixed module code "11", returning a PermissionDto for a given
 * security user, for the current user, or for a user id.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IPriceListDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 价格清单数据权限实现
 *
 */
@Service
public class PriceListDataRightModuleServiceImpl implements IPriceListDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    public PermissionDto getUserRolePermission(SecurityUser securityUser) {
        // All three methods must pass the same code, or they would return permissions for
        // different scopes.
        return dataRightBoService.getUserRolePermission("11", securityUser);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("11");
    }

    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("11", userId);
    }
}
