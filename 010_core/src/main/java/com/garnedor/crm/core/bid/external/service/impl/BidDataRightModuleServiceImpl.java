/*
 * Returns bid-module role permissions by passing the fixed module code "22" to the injected
 * data-right service, either for a given user, for the current user or by user id; each result
 * comes back from the delegate unchanged.
 */
package com.garnedor.crm.core.bid.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.bid.service.IBidDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BidDataRightModuleServiceImpl implements IBidDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission("22",user);
    }
    /**
     * Takes no user argument, so the delegate decides for itself who the current user is.
     */
    public PermissionDto  getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("22");
    }
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("22",userId);
    }
}
