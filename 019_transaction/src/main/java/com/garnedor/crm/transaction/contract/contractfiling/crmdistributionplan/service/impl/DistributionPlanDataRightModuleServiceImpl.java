/*
 * Resolves a user's data-permission scope for one fixed module code by handing every lookup to the
 * shared IDataRightBoService with DATA_RIGHT_MODULE as the first argument. The three methods
 * differ only in how the user is named: as a SecurityUser, as the current user, or by id.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.IDistributionPlanDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * crm查询用户角色数据权限
 *
 */
@Service
public class DistributionPlanDataRightModuleServiceImpl implements IDistributionPlanDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 当前类所代表的bo
     */
    private static final String DATA_RIGHT_MODULE = "25";

    @Override
    public PermissionDto getUserRolePermission(SecurityUser currentUser) {
        // Passes the given user object through unchanged together with the module code.
        return dataRightBoService.getUserRolePermission(DATA_RIGHT_MODULE, currentUser);
    }

    public PermissionDto getCurrentUserRolePermissions() {
        // Lets the injected service work out who the current user is.
        return dataRightBoService.getCurrentUserRolePermissions(DATA_RIGHT_MODULE);
    }

    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // Identifies the user by numeric id instead of a SecurityUser.
        return dataRightBoService.getUserRolePermissionsByUserId(DATA_RIGHT_MODULE, userId);
    }

}
