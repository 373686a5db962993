package com.garnedor.crm.common.divisionsLeader.Service;

import com.garnedor.crm.common.conf.CrmCommonProperties;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户当前可见权限接口
 */
public interface IUserRolePermissionService {
    /**
     * 根据当前用户的角色，获取当前角色可以看到的数据的部门id
     *
     * @param crmCommonProperties 角色信息
     * @param user 当前登录用户
     * @param allMyDepart 我的组织机构
     */
    int getCurrentRoleOrganIds(CrmCommonProperties crmCommonProperties, SecurityUser user, List<Long> allMyDepart);

    /**
     * 递归查询组织结构
     *
     * @param struList 组织结构列表
     * @param departIdSet 当前部门id
     */
    Set<Long> getAllOrgan(List<Map<String, Long>> struList, Set<Long> departIdSet);
}
