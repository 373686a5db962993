/*
 * Implements the external organization-user interface by delegating each call to one of three
 * places. Tree expansion goes to IOrganUserService, plain lookups go to OrganUserMapper, and
 * user-by-role lookups go to the Hussar user service. The class keeps no state beyond its injected
 * beans, so calls are independent of each other. getUserListByDepartmentId is the only method that
 * chains two steps: it first widens the department list, then fetches the users.
 */
package com.garnedor.crm.common.organUser.external.servie.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.organUser.dao.OrganUserMapper;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 选组织选人员组件对外统一接口实现
 *
 */
@Service
public class OrganUserBoServiceImpl implements IOrganUserBoService {

    /**
     * 选组织选人员组件
     */
    @Resource
    private IOrganUserService organUserService;

    /**
     * 用户业务接口
     */
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    @Resource
    private OrganUserMapper organUserMapper;

    @Resource
    private CrmCommonProperties crmCommonProperties;

    /**
     * 根据组织id集合拿到子组织id集合
     *
     * @param departIdList 组织id集合
     * @return List
     */
    @Override
    public List<Long> getOrganByParentId(List<Long> departIdList) {
        return organUserService.getOrganByParentId(departIdList);
    }

    /**
     * 根据组织id集合拿到当前包含子组织所有组织id集合
     *
     * @param departIdList 组织id集合
     * @return List
     */
    @Override
    public List<Long> getOrganByParentIdContainsParent(List<Long> departIdList) {
        return organUserService.getOrganByParentIdContainsParent(departIdList);
    }

    /**
     * 根据组织id集合拿到用户信息
     *
     * @param departmentIdList 组织id集合
     * @return List
     */
    @Override
    public List<UserVo> getUserListByDepartmentId(List<Long> departmentIdList) {
        // Reuses the same expansion as getOrganByParentIdContainsParent, so the user lookup covers
        // every id that call returns and not only the ids passed in.
        List<Long> allDepartmentIdList = organUserService.getOrganByParentIdContainsParent(departmentIdList);
        return hussarBaseUserBoService.getUsersByOrganUser(allDepartmentIdList, null);
    }

    @Override
    public List<Long> getParentOrganIncludeOneself(List<Long> departIdList) {
        return organUserService.getParentOrganIncludeOneself(departIdList);
    }

    /**
     * The configured salesman role is a String that must parse as a long. A missing or non-numeric
     * value makes Long.parseLong throw NumberFormatException before any user lookup runs.
     */
    @Override
    public List<UserVo> getAllSalesman() {
        // 销售人员role
        Long salesManRole = Long.parseLong(crmCommonProperties.getRoles().getSalesman());
        // The single role id is wrapped in a one-element list, because the Hussar service takes a
        // list of role ids.
        return hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
    }

    /**
     * This method and the mapper pass-throughs below add no checks of their own, so null or empty
     * arguments reach the SQL mapping exactly as given.
     */
    @Override
    public List<String> getProvinceCodeByStruId(Long struId) {
        return organUserMapper.selectProvinceCodeByStruId(struId);
    }

    @Override
    public List<Long> getStruIdByProvinceCode(Long provinceId) {
        return organUserMapper.selectStruIdByProvinceCode(provinceId);
    }

    @Override
    public List<UserVo> getUserByRoleAndDept(String role, List<Long> struIdList) {
        return organUserMapper.selectUserByRoleAndDept(role, struIdList);
    }

    @Override
    public List<String> selectUserAllStruId(Long userId) {
        return organUserMapper.selectUserAllStruId(userId);
    }

    public List<Long> selectProviceDeptIds(){
        return organUserMapper.selectProviceDeptIds();
    }

    @Override
    public List<UserVo> selectDeptChargePersonByDeptId(Long deptId) {
        return organUserMapper.selectDeptChargePersonByDeptId(deptId);
    }

    /**
     * This overloads the single-id version: a List argument routes to the mapper's plural query. A
     * bare null literal argument would not compile, because Long and List<Long> are equally
     * specific.
     */
    @Override
    public List<UserVo> selectDeptChargePersonByDeptId(List<Long> deptIdList) {
        return organUserMapper.selectDeptChargePersonByDeptIds(deptIdList);
    }

    @Override
    public List<UserVo> getUserByRoles(List<String> roles) {
        return organUserMapper.getUserByRoles(roles);
    }

    @Override
    public DeptVo selectUserDept(Long userId) {
        return organUserMapper.selectUserDept(userId);
    }
}
