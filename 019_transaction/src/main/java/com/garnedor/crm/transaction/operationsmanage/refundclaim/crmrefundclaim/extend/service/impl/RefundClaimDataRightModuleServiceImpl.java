/*
 * Answers refund-claim data-permission queries by passing them to the shared data-right service
 * along with a fixed module code. The three methods cover an explicit user, the current user and a
 * user id.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.extend.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IRefundClaimDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 退款认领 数据权限
 *
 */
@Service
public class RefundClaimDataRightModuleServiceImpl implements IRefundClaimDataRightModuleService {

    /**
     * 数据权限服务
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 获取用户角色权限
     *
     * @param user 用户
     * @return PermissionDto
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // All three methods pass the same literal "21", so they all resolve permissions for one
        // module; changing that code means editing each method.
        return dataRightBoService.getUserRolePermission("21", user);
    }

    /**
     * 获取当前用户角色权限
     *
     * @return PermissionDto
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("21");
    }

    /**
     * 根据用户id获取用户角色权限
     *
     * @param userId 用户id
     * @return PermissionDto
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("21", userId);
    }
}
