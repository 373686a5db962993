/*
 * Answers data-permission lookups for the contract number module by passing each call to the
 * shared data-right service along with this module's fixed id, so callers never supply a module id
 * themselves.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IContralNumberDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据权限模块实现类
 * </p>
 *
 */
@Service
public class ContralNumberDataRightModuleServiceImpl implements IContralNumberDataRightModuleService {
    /**
     * 封装对外接口
     */
    @Resource
    private IDataRightBoService dataRightBoService;
    /**
     * 模块id 合同要号管理23
     */
    private static final String DATA_RIGHT_MODULE = "23";

    /**
     * 获取用户角色数据权限范围
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // Scopes the lookup to the SecurityUser passed in rather than to whoever made the request.
        return dataRightBoService.getUserRolePermission(DATA_RIGHT_MODULE, user);
    }

    /**
     * 获取当前登录用户权限
     */
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions(DATA_RIGHT_MODULE);
    }

    /**
     * 根据用户id获取权限
     * @param userId 用户id
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // Same module-scoped lookup, keyed by a numeric user id instead of a SecurityUser object.
        return dataRightBoService.getUserRolePermissionsByUserId(DATA_RIGHT_MODULE, userId);
    }
}
