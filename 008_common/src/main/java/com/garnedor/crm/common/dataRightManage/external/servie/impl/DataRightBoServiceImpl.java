/*
 * Implements IDataRightBoService, mostly by passing calls on to ICommonDataRightService. It builds
 * a PermissionDto for a user and module itself. getPermissionInfo reads the user's role-based
 * DataRightVO through getUserDataRightByModule and turns its type codes into one of three
 * outcomes: no restriction, own records only, or a department list. That list gathers the user's
 * own department, the departments the user leads with their sub-departments, and custom ids. Two
 * methods query DivisionsLeader rows directly to map department ids to leader user ids.
 */
package com.garnedor.crm.common.dataRightManage.external.servie.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.model.DivisionsLeader;
import com.garnedor.crm.common.dataRightManage.service.ICommonDataRightService;
import com.garnedor.crm.common.dataRightManage.service.IDataRightManageService;
import com.garnedor.crm.common.dataRightManage.service.IDivisionsLeaderService;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 数据权限公共业务层 实现
 *
 */
@Service
public class DataRightBoServiceImpl implements IDataRightBoService {
    /**
     * Every pure pass-through method below calls this service.
     */
    @Resource
    private ICommonDataRightService commonDataRightService;
    /**
     * Supplies the role-based DataRightVO and the permitted product ids.
     */
    @Resource
    private IDataRightManageService dataRightManageService;
    /**
     * Supplies the departments a user leads and the leader rows looked up by department id.
     */
    @Resource
    private IDivisionsLeaderService divisionsLeaderService;

    /**
     * Expands the departments a user leads to include their sub-departments.
     */
    @Resource
    private IOrganUserService organUserService;


    @Override
    public List<Long> getChargeDepartmentList() {
        return commonDataRightService.getChargeDepartmentList();
    }

    @Override
    public List<Long> getChargeDepartmentHasDivisions() {
        return commonDataRightService.getChargeDepartmentHasDivisions();
    }

    @Override
    public Map<Long, List<SecurityUser>> getChargePersonList(List<Long> departIdList) {
        return commonDataRightService.getChargePersonList(departIdList);
    }

    /**
     * 获取当前用户的销售ID（负责人ID）
     *
     * @param userId
     * @return List<Long>
     */
    @Override
    public List<Long> getSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userDepartmentVoList) {
        return commonDataRightService.getSalesUserList(userId, userDepartmentVoList);
    }

    /**
     * 获取当前用户的所有销售ID（包括负责人的所有下属ID）
     *
     * @param userId
     * @return List<Long>
     */
    @Override
    public List<Long> getAllSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userDepartmentVoList) {
        return commonDataRightService.getAllSalesUserList(userId, userDepartmentVoList);
    }


    /**
     * 获取当前用户在该模块的权限
     *
     * @param module
     * @param user
     * @return PermissionDto
     */
    @Override
    public PermissionDto getUserRolePermission(String module, SecurityUser user) {
        return commonDataRightService.getUserRolePermission(module, user);
    }


    /**
     * 获取当前用户的权限
     *
     * @param module
     * @return PermissionDto
     */
    @Override
    public PermissionDto getCurrentUserRolePermissions(String module) {
        return commonDataRightService.getCurrentUserRolePermissions(module);
    }

    /**
     * 获取某个用户的权限
     *
     * @param module
     * @param userId
     * @return PermissionDto
     */
    @Override
    public PermissionDto getUserRolePermissionsByUserId(String module, Long userId) {
        return commonDataRightService.getUserRolePermissionsByUserId(module, userId);
    }

    /**
     * <p>
     * 获取用户数据权限
     * </p>
     *
     * @param user
     * @return
     */
    @Override
    public DataRightVO getUserDataRightByModule(String module, SecurityUser user) {
        // Passes the whole role list in one call and gets back a single DataRightVO, which may be
        // null when no right matches.
        List<Long> userRoles = user.getRolesList();
        return dataRightManageService.getDataRightVOList(userRoles, module);
    }

    /**
     * <p>
     * 获取当前用户的权限
     * </p>
     *
     * @param user
     * @return
     */
    @Override
    public PermissionDto getPermissionInfo(String module, SecurityUser user) {
        PermissionDto permissionDto = new PermissionDto();
        // Security level and current user id are set on every path, including both early returns.
        permissionDto.setUserSecurityLevel(user.getSecurityLevel());
        permissionDto.setCurrentUserId(user.getUserId());
        DataRightVO dataRightVO = this.getUserDataRightByModule(module, user);
        // With no data right for the module, only user.getId() restricts the result; department
        // and product ids stay unset.
        if (dataRightVO == null) {
            permissionDto.setPermissionUserId(user.getId());
            return permissionDto;
        }
        List<Long> deptIdList = new ArrayList<>();
        // Stays 1 unless code 2, 3 or 5 is present, and a final value of 1 adds the own-records
        // user restriction.
        int olnySelf = 1;
        // Code 4 overrides every other code: both restrictions are null, meaning no limit, and
        // product ids are left unset.
        if (dataRightVO.getDataRightTypes().contains("4")) {
            permissionDto.setPermissionDeptIds(null);
            permissionDto.setPermissionUserId(null);
            return permissionDto;
        }
        // Code 2 adds the user's own department.
        if (dataRightVO.getDataRightTypes().contains("2")) {
            olnySelf = 0;
            deptIdList.add(user.getDeptId());
        }
        // Code 3 adds each department the user leads, expanded by organUserService. olnySelf is
        // cleared even when the user leads no department.
        if (dataRightVO.getDataRightTypes().contains("3")) {
            DivisionsLeaderDto divisionsLeaderDto = new DivisionsLeaderDto();
            divisionsLeaderDto.setUserId(user.getUserId());
            List<DeptVo> deptVoList = divisionsLeaderService.deptListByUser(divisionsLeaderDto);
            if (CollectionUtil.isNotEmpty(deptVoList)) {
                List<Long> divisionIdList = deptVoList.stream().map(DeptVo::getDeptId).collect(Collectors.toList());
                // 查询所管部门及其下级部门，结果包含所管部门本身
                List<Long> dlist = organUserService.getOrganByParentIdContainsParent(divisionIdList);
                deptIdList.addAll(dlist);
            }
            olnySelf = 0;
        }
        // Code 5 parses the comma-separated custom ids, e.g. "12,34" gives [12, 34]. A blank or
        // non-numeric piece such as the middle of "12,,34" throws NumberFormatException.
        if (dataRightVO.getDataRightTypes().contains("5")) {
            if (StringUtils.isNotEmpty(dataRightVO.getDeptIds())) {
                List<Long> thisDeptIdList = Arrays.stream(dataRightVO.getDeptIds().split(",")).map(Long::parseLong).collect(Collectors.toList());
                deptIdList.addAll(thisDeptIdList);
            }
            olnySelf = 0;
        }
        // Reached with 1 when none of codes 2, 3 or 5 is present, e.g. types "1", so records are
        // limited to the user.
        if (olnySelf == 1) {
            permissionDto.setPermissionUserId(user.getId());
        }
        // Adds -1 so the list passed on is never empty. For type "1" alone the result is the user
        // id plus dept ids [-1].
        if (deptIdList.isEmpty()) {
            deptIdList.add(-1L);
        }
        // distinct keeps the first occurrence in order, e.g. an own department that the user also
        // leads appears once.
        permissionDto.setPermissionDeptIds(deptIdList.stream().distinct().collect(Collectors.toList()));
        // Product ids are filled only on this path, not for code 4 or a missing data right.
        permissionDto.setPermissionProductIds(dataRightManageService.getPermissionProduct(user.getId()));
        return permissionDto;


    }

    /**
     * 获取当前用户的负责部门
     *
     * @param userId
     * @return List<Long>
     */
    @Override
    public List<Long> getChargeDepartment(Long userId) {
        // Calls the overload that takes a user id, unlike the no-argument
        // getChargeDepartmentHasDivisions above.
        return commonDataRightService.getChargeDepartmentHasDivisions(userId);
    }

    @Override
    public List<Long> getUserIdByDeptChargerDeptIds(List<Long> deptIds) {
        // Selects only the user id column of leader rows in the given departments and casts each
        // value to Long. A user who leads several listed departments appears once per row.
        return this.divisionsLeaderService.listObjs(new LambdaQueryWrapper<DivisionsLeader>()
                .select(DivisionsLeader::getUserId)
                .in(DivisionsLeader::getDeptId, deptIds), (obj)-> (Long)obj);
    }

    /**
     * 获取部门领导
     * @param deptIdList
     * @return
     */
    public List<SysUsers> getChargePersonByDeptIds(List<Long> deptIdList) {
        // Loads full leader rows for the given departments.
        List<DivisionsLeader> list = this.divisionsLeaderService.list(new LambdaQueryWrapper<DivisionsLeader>()
                .in(DivisionsLeader::getDeptId, deptIdList));
        // Builds bare SysUsers that hold only the leader's id and department, one per row, so a
        // leader of two listed departments yields two entries.
        return list.stream().map(divisionsLeader -> {
            SysUsers user = new SysUsers();
            user.setId(divisionsLeader.getUserId());
            user.setDepartmentId(divisionsLeader.getDeptId());
            return user;
        }).collect(Collectors.toList());
    }

}
