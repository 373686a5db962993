/*
 * Answers data-permission queries for agreements by forwarding each call to the shared
 * IDataRightBoService with the fixed code "16", so all three lookups are scoped the same way; the
 * class keeps no state beyond that injected bean.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IAgreementDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据权限实现类
 * </p>
 */
@Service
public class AgreementDataRightModuleServiceImpl implements IAgreementDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser securityUser) {
        return dataRightBoService.getUserRolePermission("16", securityUser);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("16");
    }

    public PermissionDto getUserRolePermissionsByUserId(Long id) {
        return dataRightBoService.getUserRolePermissionsByUserId("16", id);
    }
}
