/*
 * Delegates each data-permission lookup to IDataRightBoService, always with the same module code
 * "17", so every method reads permissions for one module and differs only in how the user is
 * identified: a passed SecurityUser, the current session user, or a user ID.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IAgreementChangeDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同变更模块数据权限Service实现类
 * </p>
 */
@Service
public class AgreementChangeDataRightModuleServiceImpl implements IAgreementChangeDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser currentUser) {
        return dataRightBoService.getUserRolePermission("17",currentUser);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("17");
    }

    /**
     * Same lookup as the two methods above, keyed by a bare user ID; the code literal must stay
     * equal to theirs.
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("17", userId);
    }
}
