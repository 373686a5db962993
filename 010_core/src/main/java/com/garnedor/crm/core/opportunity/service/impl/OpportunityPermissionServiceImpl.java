/*
 * Works out which opportunity ids a user may see, either for the given user or, when the id is
 * null, for the user in the current security context. Both overloads fetch the user's role
 * permissions from the opportunity and marketing-activity data-right services and pass both to the
 * mapper. The second overload also passes product and stage filters. A null result means no
 * restriction, and an empty query result becomes the single id -1.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.opportunity.dao.OpportunityPermissionMapper;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.mongodb.lang.Nullable;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商机权限 ServiceImpl
 *
 */
@Service
public class OpportunityPermissionServiceImpl implements IOpportunityPermissionService {

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private OpportunityPermissionMapper opportunityPermissionMapper;

    @Resource
    private IUserBoService userBoService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Override
    public List<Long> getOpportunityIdListByPermission(@Nullable Long userId) {

        SecurityUser user;

        // A null id makes the method use the logged-in user from the security context instead of
        // loading a user by id.
        if (userId == null) {
            user = BaseSecurityUtil.getUser();
        } else {
            user = userBoService.selectSecurityByUserId(userId);
        }

        PermissionDto permissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        // Campaign permissions are fetched for the same user and handed to the mapper alongside
        // the opportunity permissions, so the query receives both sets of rights.
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        // Only the opportunity permission decides full access: when it carries neither department
        // ids nor a user id, null is returned and the campaign permission plays no part.
        if (permissionDto.getPermissionDeptIds() == null && permissionDto.getPermissionUserId() == null) {
            // 拥有全部数据权限
            return null;
        }

        List<Long> opportunityIdList = opportunityPermissionMapper.getOpportunityIdList(permissionDto, campaignPermissionDto);

        // An empty result is given the single value -1 rather than being returned empty, which
        // keeps it distinct from the null that stands for full access.
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            opportunityIdList.add(-1L);
        }

        return opportunityIdList;

    }

    /**
     * Follows the same flow as the single-argument overload, with the nullable product and stage
     * id lists handed on to the mapper as extra filters.
     */
    @Override
    public List<Long> getOpportunityIdListByPermission(@Nullable Long userId, @Nullable List<Long> productIds, @Nullable List<Long> stageIds) {
        SecurityUser user;
        if (userId == null) {
            user = BaseSecurityUtil.getUser();
        } else {
            user = userBoService.selectSecurityByUserId(userId);
        }

        PermissionDto permissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        // This is the same full-access test as in the first overload, with null again standing for
        // access to all data.
        if (permissionDto.getPermissionDeptIds() == null && permissionDto.getPermissionUserId() == null) {
            // 拥有全部数据权限
            return null;
        }

        List<Long> opportunityIdList = opportunityPermissionMapper.getOpportunityIdListByProductAndStage(permissionDto, campaignPermissionDto, productIds,stageIds);

        if (CollectionUtil.isEmpty(opportunityIdList)) {
            opportunityIdList.add(-1L);
        }

        return opportunityIdList;
    }

}
