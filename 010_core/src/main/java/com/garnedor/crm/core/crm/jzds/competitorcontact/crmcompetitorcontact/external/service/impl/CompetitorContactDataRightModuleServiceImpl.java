package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.competitorcontact.service.ICompetitorContactDataRightModuleService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供其他模块调用的服务
 * </p>
 *
 */
@Service
public class CompetitorContactDataRightModuleServiceImpl implements ICompetitorContactDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 获取用户权限
     * （根据用户查询行、列权限）
     *
     * @param securityUser 用户
     * @return 行、列权限集合
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser securityUser) {
        return dataRightBoService.getUserRolePermission("15", securityUser);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions("15");
    }

    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId("15", userId);
    }
}
