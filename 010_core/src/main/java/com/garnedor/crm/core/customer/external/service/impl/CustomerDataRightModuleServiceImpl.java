/*
 * Resolves role permissions for the customer module by handing each call to the shared data-right
 * service with the customer module key fixed, so callers never supply a module key themselves. The
 * three variants differ only in how the user is identified.
 */
package com.garnedor.crm.core.customer.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.customer.constant.CustomerConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Every method here passes CustomerConstant.DATA_RIGHT_MODULE ("5") as the first argument, so all
 * three lookups resolve permissions under one identical key.
 */
@Service
public class CustomerDataRightModuleServiceImpl implements ICustomerDataRightModuleService {

    /**
     * Injected by the container; every method below calls through it, so none works before
     * injection.
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission(CustomerConstant.DATA_RIGHT_MODULE,user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        // The current user is resolved inside the delegate, not here.
        return dataRightBoService.getCurrentUserRolePermissions(CustomerConstant.DATA_RIGHT_MODULE);
    }

    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // The userId is forwarded as is, with no null check in this method.
        return dataRightBoService.getUserRolePermissionsByUserId(CustomerConstant.DATA_RIGHT_MODULE, userId);
    }
}
