/*
 * Looks up data permissions for the competitor module. Each method passes the fixed key
 * CompetitorConstant.DATA_RIGHT_MODULE to the injected data-right service, along with a user
 * object, a user id or nothing for the logged-in user. The PermissionDto it gets back is returned
 * unchanged.
 */
package com.garnedor.crm.core.competitor.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.competitor.service.ICompetitorDataRightModuleService;
import com.garnedor.crm.core.competitor.constant.CompetitorConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 竞争对手数据权限实现类
 */
@Service
public class CompetitorDataRightModuleServiceImpl implements ICompetitorDataRightModuleService {

    /**
     * Spring injects this service. Every method here delegates to it, so none of them works before
     * injection is done.
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * @Description 根据引用模块参数获取 用户信息中 对应模块的角色数据权限
     * @param user 用户信息
     */
    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        // The module key is fixed in this class, so a caller cannot ask for another module's
        // permissions through it.
        return dataRightBoService.getUserRolePermission(CompetitorConstant.DATA_RIGHT_MODULE,user);
    }

    /**
     * @Description 获取当前登录人在竞争对手模块下的数据权限
     */
    public PermissionDto getCurrentUserRolePermissions() {
        return dataRightBoService.getCurrentUserRolePermissions(CompetitorConstant.DATA_RIGHT_MODULE);
    }

    /**
     * @Description 根据userId获取竞争对手模块下的数据权限
     * @param userId 用户id
     */
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId(CompetitorConstant.DATA_RIGHT_MODULE, userId);
    }
}
