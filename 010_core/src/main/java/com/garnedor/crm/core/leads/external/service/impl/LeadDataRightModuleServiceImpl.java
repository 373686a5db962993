package com.garnedor.crm.core.leads.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.crm.core.leads.constant.LeadsConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Lead-module adapter over the shared data-right service. All three lookups pass the same module
 * code, LeadsConstant.DATA_RIGHT_MODULE ("2").
 */
@Service
public class LeadDataRightModuleServiceImpl implements ILeadDataRightModuleService {
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 根据当前登陆用户的user对象获取权限信息
     *
     * @param user 操作用户
     * @return 权限信息
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission(LeadsConstant.DATA_RIGHT_MODULE, user);
    }

    /**
     * 获取当前登陆用户信息获取权限
     *
     * @return 权限菜单集合
     */
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions(LeadsConstant.DATA_RIGHT_MODULE);
    }

    /**
     * 根据用户id获取权限信息
     *
     * @param userId 人员id
     * @return 权限信息
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId(LeadsConstant.DATA_RIGHT_MODULE, userId);
    }
}
