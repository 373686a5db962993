/*
 * Resolves data-permission scopes for the marketing activity module by passing the module key
 * MarketingActivityConstant.DATA_RIGHT_MODULE to the shared IDataRightBoService. Each of the three
 * methods names the user differently: as a SecurityUser object, as the current user or as a user
 * id. All three return the service's PermissionDto as it is.
 */
package com.garnedor.crm.core.marketingactivity.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.marketingactivity.constant.MarketingActivityConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MarketingActivityDataRightModuleServiceImpl implements IMarketingActivityDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // The caller supplies the user, so this works outside the current request's user.
        return dataRightBoService.getUserRolePermission(MarketingActivityConstant.DATA_RIGHT_MODULE, user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        // No user argument is passed; the shared service resolves whose permissions these are.
        return dataRightBoService.getCurrentUserRolePermissions(MarketingActivityConstant.DATA_RIGHT_MODULE);    }

    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // Looks up by numeric id when only the id, not a SecurityUser, is at hand.
        return dataRightBoService.getUserRolePermissionsByUserId(MarketingActivityConstant.DATA_RIGHT_MODULE, userId);
    }
}
