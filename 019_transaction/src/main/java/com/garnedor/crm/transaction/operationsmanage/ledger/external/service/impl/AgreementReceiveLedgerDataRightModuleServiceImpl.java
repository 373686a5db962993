/*
 * Resolves role-based data permissions for one fixed permission module. Each of the three lookups
 * passes the module key "25" to the shared data-right service, so callers get the same
 * PermissionDto shape whether they pass a SecurityUser, pass a user id or rely on the current
 * login.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IAgreementReceiveLedgerDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 应收款台账服务类
 * </p>
 *
 */
@Service
public class AgreementReceiveLedgerDataRightModuleServiceImpl implements IAgreementReceiveLedgerDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // All three methods must use the same key, or the lookups for one user would disagree with
        // each other.
        return dataRightBoService.getUserRolePermission("25", user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("25");
    }

    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("25", userId);
    }

}
