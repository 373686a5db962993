/*
 * Resolves row and column permissions for competitor contacts by delegating every lookup to
 * IDataRightBoService. Each call passes CompetitorContactConstant.DATA_RIGHT_MODULE, so results
 * are always scoped to this module. The three methods differ only in how the user is identified:
 * an explicit SecurityUser, the current session user, or a numeric user id.
 * CrmCompetitorContactServiceImpl uses the current-user variant to filter its paged table query.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.competitorcontact.service.ICompetitorContactDataRightModuleService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.constant.CompetitorContactConstant;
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
        return dataRightBoService.getUserRolePermission(CompetitorContactConstant.DATA_RIGHT_MODULE, securityUser);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions(CompetitorContactConstant.DATA_RIGHT_MODULE);
    }

    /**
     * Same module-scoped lookup keyed by user id, for callers that have no SecurityUser object at
     * hand.
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId(CompetitorContactConstant.DATA_RIGHT_MODULE, userId);
    }
}
