/*
 * Resolves which lead ids a user may see by combining the user's lead data-right permission and
 * marketing-activity permission in a single mapper query. A null user id means the currently
 * logged-in user.
 */
package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.leads.dao.LeadsPermissionMapper;
import com.garnedor.crm.core.leads.service.ILeadsPermissionService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 线索数据权限表 服务实现类
 * </p>
 */
@Service
public class LeadsPermissionServiceImpl implements ILeadsPermissionService {

    /**
     * 线索权限 服务类
     */
    @Resource
    private LeadsPermissionMapper leadsPermissionMapper;

    /**
     * 线索权限扩展类
     */
    @Resource
    private ILeadDataRightModuleService leadDataRightModuleService;

    /**
     * 活动权限扩展类
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 根据用户id获取用户信息
     */
    @Resource
    private IUserBoService userBoService;


    /**
     * 根据userId获取所有线索id列表
     * @param userId 用户id
     * @return 线索id列表
     */
    @Override
    public List<Long> getLeadsIdListByPermission(Long userId) {
        SecurityUser user;
        // A null userId falls back to the session user from BaseSecurityUtil. Otherwise the
        // SecurityUser is loaded by id.
        if (userId==null){
            user = BaseSecurityUtil.getUser();
        }else {
            user = userBoService.selectSecurityByUserId(userId);
        }
        PermissionDto permissionDto = leadDataRightModuleService.getUserRolePermission(user);
        // When the lead permission carries neither department ids nor a user id, null is returned.
        // This happens before the activity permission is fetched or the mapper runs.
        if (permissionDto.getPermissionDeptIds()==null && permissionDto.getPermissionUserId()==null){
            return null;
        }
        PermissionDto campaignPermissionDto= marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<Long> leadsIdList = leadsPermissionMapper.getLeadsIdList(permissionDto, campaignPermissionDto);
        // An empty result gets -1L appended, so the caller receives [-1] rather than an empty
        // list. This keeps it distinct from the null return above.
        if (CollectionUtil.isEmpty(leadsIdList)){
            leadsIdList.add(-1L);
        }
        return leadsIdList;
    }

}
