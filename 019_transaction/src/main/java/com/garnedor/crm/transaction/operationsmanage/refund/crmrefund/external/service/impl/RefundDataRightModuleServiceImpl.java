/*
 * Spring service that answers the refund module's permission lookups. Each method hands the call
 * to the shared IDataRightBoService and passes the same fixed code "20" as the first argument, so
 * all three lookups query one permission scope.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IRefundDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RefundDataRightModuleServiceImpl implements IRefundDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission("20",user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("20");
    }

    /**
     * This is the same lookup as above, keyed by a bare user id, for callers that hold no
     * SecurityUser.
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId){
        return dataRightBoService.getUserRolePermissionsByUserId("20",userId);
    }
}
