package com.garnedor.crm.core.opportunity.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.opportunity.constant.OpportunityConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 对外提供的商机对象的数据权限公共类 服务实现类
 * </p>
 *
 */
@Service
public class OpportunityDataRightModuleServiceImpl implements IOpportunityDataRightModuleService {

    /**
     * 获取数据权限
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * All three lookups pass the same module code, OpportunityConstant.DATA_RIGHT_MODULE ("4"). It
     * must stay identical across them, or a user's opportunity permissions would depend on which
     * entry point was used.
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission(OpportunityConstant.DATA_RIGHT_MODULE, user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions(OpportunityConstant.DATA_RIGHT_MODULE);
    }

    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId(OpportunityConstant.DATA_RIGHT_MODULE, userId);
    }
}
