/*
 * Works out which customer ids a user may see, from the user's customer and marketing-activity
 * role permissions. A null result means no filter, and otherwise the ids come from one mapper
 * query given both permission sets.
 */
package com.garnedor.crm.core.customer.service.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.customer.dao.CustomerPermissionMapper;
import com.garnedor.crm.core.customer.service.ICustomerPermissionService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 客户权限视图 服务实现类
 * </p>
 *
 */
@Service
public class CustomerPermissionServiceImpl  implements ICustomerPermissionService {

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Runs the id query, taking the customer and marketing-activity permission objects together.
     */
    @Resource
    private CustomerPermissionMapper customerPermissionMapper;

    @Resource
    private IDataRightBoService dataRightBoService;

    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Returns null for unrestricted access, or otherwise a list of customer ids that is never
     * empty.
     */
    @Override
    public List<Long> getCustomerIdListByPermission(Long userId) {
        PermissionDto customerPermissionDto;
        PermissionDto campaignPermissionDto;
        // A null userId falls back to the roles of the current user; otherwise the given user's
        // roles are looked up.
        if (userId == null) {
            customerPermissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();
            campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        }else {
            customerPermissionDto = customerDataRightModuleService.getUserRolePermissionsByUserId(userId);
            // Only the customer permission object decides the unrestricted case below; the
            // marketing-activity one is only passed to the query.
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermissionsByUserId(userId);
        }
        // no department and no user restriction: full access, no id filter
        if (customerPermissionDto.getPermissionDeptIds() == null && customerPermissionDto.getPermissionUserId() == null) {
            return null;
        }
        List<Long> customerIdList = customerPermissionMapper.getCustomerIdList(customerPermissionDto,campaignPermissionDto);
        // An empty result gets the placeholder id -1 added, so a restricted user with no visible
        // customers still gets a non-empty list, unlike the null of full access.
        if (CollectionUtil.isEmpty(customerIdList)) {
            customerIdList.add(-1L);
        }
        return customerIdList;
    }
}
