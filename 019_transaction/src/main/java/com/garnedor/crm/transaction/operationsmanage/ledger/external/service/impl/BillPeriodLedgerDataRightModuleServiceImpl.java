/*
 * Resolves role-based data permissions for one fixed permission module by passing the key "24" to
 * the shared data-right service in each of its three lookups. It differs from the
 * receivable-ledger permission service only in that key.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IBillPeriodLedgerDataRightModuleService;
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
public class BillPeriodLedgerDataRightModuleServiceImpl implements IBillPeriodLedgerDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission("24", user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("24");
    }

    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("24", userId);
    }

}
