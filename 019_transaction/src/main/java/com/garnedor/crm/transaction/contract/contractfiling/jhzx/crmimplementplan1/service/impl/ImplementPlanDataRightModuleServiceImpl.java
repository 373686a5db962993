/*
 * Answers data-permission questions for the implementation-plan module. Each of its three methods
 * passes the module constant to IDataRightBoService, along with a user, a user id, or neither for
 * the current user, and returns that service's PermissionDto.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.IImplementPlanDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ImplementPlanDataRightModuleServiceImpl implements IImplementPlanDataRightModuleService {

    /**
     * Does all permission lookups; this class adds only the fixed module key.
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 模块id或model前缀、表名
     */
    private static final String DATA_RIGHT_MODULE = "26";

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission(DATA_RIGHT_MODULE, user);
    }

    /**
     * Leaves it to IDataRightBoService to resolve who the current user is.
     */
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions(DATA_RIGHT_MODULE);
    }

    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId(DATA_RIGHT_MODULE, userId);
    }
}
