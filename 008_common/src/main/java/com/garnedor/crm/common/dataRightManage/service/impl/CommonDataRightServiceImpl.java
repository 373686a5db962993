/*
 * Works out which departments and salesmen a user's data rights cover, and fetches role
 * permissions per module. The user comes from the login context when no id is given, or from a
 * lookup by id. getDirectDepartmentIds turns that user into a department scope, where null means
 * unrestricted (company leader role) and [-1] means the user leads no department. getSalesUserList
 * builds on that scope to pick salesman ids, and it also appends the matching user-department rows
 * to a list the caller passes in. Permission lookups are handed to IDataRightBoService.
 */
package com.garnedor.crm.common.dataRightManage.service.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.dataRightManage.dao.CrmRolesMapper;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.service.ICommonDataRightService;
import com.garnedor.crm.common.dataRightManage.service.IDivisionsLeaderService;
import com.garnedor.crm.common.organUser.dao.UserInfoMapper;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 角色权限服务
 * </p>
 *
 */
@Service
public class CommonDataRightServiceImpl implements ICommonDataRightService {

    /**
     * Returns user-department rows for a list of user ids; a null department list means no
     * department filter.
     */
    @Resource
    CrmRolesMapper crmRolesMapper;

    /**
     * Loads a SecurityUser, with its role list, when an explicit user id is given.
     */
    @Resource
    UserInfoMapper userInfoMapper;

    /**
     * Supplies the configured role ids as strings (company leader, salesman), which the methods
     * parse to Long before comparing them with role lists.
     */
    @Resource
    CrmCommonProperties crmProperties;
    @Resource
    private IOrganUserService organUserService;
    @Resource
    private IDivisionsLeaderService divisionsLeaderService;

    /**
     * 基础用户相关接口
     */
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    /**
     * 基础角色相关
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 商机相关
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * 用户接口
     */
    @Resource
    private IUserBoService userBoService;

    /**
     * <p>
     * 获取当前用户负责的部门
     * </p>
     *
     */
    public List<Long> getChargeDepartmentList() {
        // Passing null makes the overload use the logged-in user.
        return getChargeDepartmentList(null);
    }

    /**
     * <p>
     * 获取指定用户负责的部门
     * </p>
     *
     * @param userId
     */
    public List<Long> getChargeDepartmentList(Long userId) {
        SecurityUser user;
        if (userId == null) {
            user = BaseSecurityUtil.getUser();
        } else {
            user = userInfoMapper.selectSecurityByUserId(userId);
        }
        return this.getDirectDepartmentIds(user);
    }

    /**
     * <p>
     * 获取当前用户负责的部门（包含分社）
     * </p>
     *
     */
    public List<Long> getChargeDepartmentHasDivisions() {
        return getChargeDepartmentHasDivisions(null);
    }

    /**
     * <p>
     * 获取当前用户负责的部门（包含分社）
     * </p>
     *
     * @param userId
     */
    public List<Long> getChargeDepartmentHasDivisions(Long userId) {
        SecurityUser user;
        if (userId == null) {
            user = BaseSecurityUtil.getUser();
        } else {
            user = userInfoMapper.selectSecurityByUserId(userId);
        }
        // Gives the same department scope as getChargeDepartmentList; the sub-department expansion
        // happens inside getDirectDepartmentIds.
        return getDirectDepartmentIds((user));
    }

    /**
     * 获取该用户负责人部门.
     * @param user 用户
     * @return 部门编号
     */
    private List<Long> getDirectDepartmentIds(SecurityUser user) {
        // Company leaders get null, which getSalesUserList reads as no department restriction; the
        // configured role id is parsed from its string form on each call.
        if (user.getRolesList().contains(Long.valueOf(crmProperties.getRoles().getCompanyLeader()))) {
            return null;
        }
        List<Long> deptIdList = new ArrayList<>();
        DivisionsLeaderDto divisionsLeaderDto = new DivisionsLeaderDto();
        divisionsLeaderDto.setUserId(user.getUserId());
        // Looks up the departments this user is recorded as leader of.
        List<DeptVo> deptVoList = divisionsLeaderService.deptListByUser(divisionsLeaderDto);
        if (CollectionUtil.isNotEmpty(deptVoList)) {
            List<Long> divisionIdList = deptVoList.stream().map(DeptVo::getDeptId).collect(Collectors.toList());
            // 获取部门子部门
            divisionIdList = organUserService.getOrganByParentIdContainsParent(divisionIdList);
            deptIdList.addAll(divisionIdList);
        }
        // A user who leads nothing gets the list [-1] instead of an empty list, so callers can
        // tell "no departments" apart from the company leader's null.
        if (deptIdList.isEmpty()) {
            deptIdList.add(-1L);
        }
        return deptIdList;
    }

    /**
     * 获取部门负责人列表
     *
     * @param departIdList 部门列表
     * @return 负责人列表
     */
    @Override
    public Map<Long, List<SecurityUser>> getChargePersonList(List<Long> departIdList){
        // Finds the charge persons of the given departments, then loads them as SecurityUser. The
        // map is keyed by each person's own deptId from SecurityUser, not by the requested ids,
        // and null is returned when no user is found.
        List<Long> chargePersonIds = dataRightBoService.getUserIdByDeptChargerDeptIds(departIdList);
        List<SecurityUser> securityUserList = userBoService.selectSecurityByUserIdList(chargePersonIds);
        if (CollectionUtil.isNotEmpty(securityUserList)) {
            return securityUserList.stream().collect(Collectors.groupingBy(SecurityUser::getDeptId));
        }
        return null;
    }


    /**
     * 获取销售人员列表
     *
     * @param userId               userId
     * @param userDepartmentVoList 部门&用户关系
     * @return 用户ID列表
     */
    @Override
    public List<Long> getSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userDepartmentVoList) {
        // Starts from every user holding the configured salesman role; with no salesmen, [-1] is
        // returned and the caller's list is left untouched.
        Long salesManRole = Long.parseLong(crmProperties.getRoles().getSalesman());
        List<UserVo> userVoList = hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
        if (CollectionUtil.isEmpty(userVoList)) {
            return Collections.singletonList(-1L);
        }
        List<Long> userIdList = userVoList.stream().map(UserVo::getId).collect(Collectors.toList());
        // 获取用户负责的部门（包含负责人部门的子部门 分社下的部门也包含）
        List<Long> departmentIdList = getChargeDepartmentHasDivisions(userId);
        // 为空查询所有销售
        if (CollectionUtil.isEmpty(departmentIdList)) {
            List<UserDepartmentVo> thisUserDepartmentVoList = crmRolesMapper.selectUserByDepartmentId(userIdList, null);
            // The caller's list works as an output parameter: rows for all salesmen are appended
            // to it with no department filter, and every salesman id is returned.
            userDepartmentVoList.addAll(thisUserDepartmentVoList);
            return userIdList;
        } else if (departmentIdList.size() == 1 && departmentIdList.get(0) == -1L) {
            // Reached when the user leads no department, so the user can see only themselves, and
            // only if they are a salesman. Example: salesmen [5, 7, 9] and user 7 give [7]; user 8
            // gives [-1].
            if (userId == null) {
                userId = BaseSecurityUtil.getUser().getUserId();
            }
            if (userIdList.contains(userId)) {
                return Collections.singletonList(userId);
            } else {
                return Collections.singletonList(-1L);
            }
        } else {
            // Keeps only salesmen whose department falls in the scope, and appends those rows to
            // the caller's list.
            List<UserDepartmentVo> thisUserDepartmentVoList = crmRolesMapper.selectUserByDepartmentId(userIdList, departmentIdList);
            userDepartmentVoList.addAll(thisUserDepartmentVoList);
            if (CollectionUtil.isEmpty(userDepartmentVoList)) {
                return Collections.singletonList(-1L);
            }
            // Ids are read from the whole caller list, so entries the caller added before the call
            // are included as well.
            return userDepartmentVoList.stream().map(UserDepartmentVo::getUserId).collect(Collectors.toList());
        }
    }

    /**
     * 获取全部销售人员列表
     *
     * @param userId               userId
     * @param userDepartmentVoList 部门&用户关系
     * @return 用户ID列表
     */
    @Override
    public List<Long> getAllSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userDepartmentVoList) {
        // Uses the same salesman lookup as getSalesUserList but with no department scoping: all
        // salesman ids are returned and all their rows are appended to the caller's list.
        Long salesManRole = Long.parseLong(crmProperties.getRoles().getSalesman());
        List<UserVo> userVoList = hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
        if (CollectionUtil.isEmpty(userVoList)) {
            return Collections.singletonList(-1L);
        }
        List<Long> userIdList = userVoList.stream().map(UserVo::getId).collect(Collectors.toList());
        List<UserDepartmentVo> thisUserDepartmentVoList = crmRolesMapper.selectUserByDepartmentId(userIdList, null);
        userDepartmentVoList.addAll(thisUserDepartmentVoList);
        return userIdList;
    }


    /**
     * 根据模块，获取用户角色的权限
     *
     * @param module       模块 CRMModuleEnum
     * @param securityUser 用户
     * @return 用户角色权限
     */
    @Override
    public PermissionDto getUserRolePermission(String module, SecurityUser securityUser) {
        // The module string and user are passed through unchanged; the permission rules live in
        // IDataRightBoService.
        return dataRightBoService.getPermissionInfo(module, securityUser);
    }

    /**
     * <p>
     * 获取当前用户角色的权限信息
     * 包括产品列表、区域列表
     * <br/>
     * 工具
     * </p>
     *
     */
    public PermissionDto getCurrentUserRolePermissions(String module) {
        SecurityUser user = BaseSecurityUtil.getUser();
        return this.getUserRolePermission(module, user);
    }

    /**
     * <p>
     * 获取当前用户角色的权限信息
     * 包括产品列表、区域列表
     * <br/>
     * 工具
     * </p>
     *
     * @param module
     * @param userId
     */
    @Override
    public PermissionDto getUserRolePermissionsByUserId(String module, Long userId) {
        // Fetches IUserBoService from the Spring context rather than using the injected field,
        // then loads the user by id before the permission lookup.
        IUserBoService userBoService = SpringUtils.getBean(IUserBoService.class);
        SecurityUser user = userBoService.selectSecurityByUserId(userId);
        return this.getUserRolePermission(module, user);
    }

    /**
     * 根据部门的id获取部门的上级id
     *
     * @param struList
     * @param deptId
     * @return
     */
    public static Long getParentIdByDeptId(List<Map<String, Long>> struList, Long deptId) {
        // Each map holds a "struId" and its "parentId". A linear scan returns the parent of the
        // first match, or deptId itself when the list is empty or nothing matches. Example:
        // [{struId 3, parentId 1}] gives 1 for 3 and gives 4 for 4.
        if (CollectionUtil.isEmpty(struList)) {
            return deptId;
        }
        for (Map<String, Long> map : struList) {
            if (map.get("struId").equals(deptId)) {
                return map.get("parentId");
            }
        }
        return deptId;
    }

    /**
     * 操作人是否是领导
     *
     * @param userRoles       操作人的角色
     * @param leadershipRoles 配置文件中，代表领导的角色
     * @return true=是领导 false=不是
     */
    public static boolean isLeadship(List<Long> userRoles, List<Long> leadershipRoles) {
        // Returns true as soon as any configured leadership role is among the user's roles; an
        // empty or null leadership list always gives false.
        if (CollectionUtil.isEmpty(leadershipRoles)) {
            return false;
        } else {
            for (Long role : leadershipRoles) {
                if (userRoles.contains(role)) {
                    return true;
                }
            }
        }
        return false;
    }

}
