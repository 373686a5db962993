/*
 * Puts the organisation and user lookups behind the IOrganUserBoService API for other modules.
 * Calls about the department hierarchy go to IOrganUserService. Province, role and membership
 * queries go straight to OrganUserMapper. User lists come from the platform's
 * IHussarBaseUserBoService. The salesman lookup reads a role id from CrmCommonProperties, so that
 * configuration must hold a numeric value.
 */
package com.garnedor.crm.common.organUserComponent.external.servie.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.organUserComponent.dao.OrganUserMapper;
import com.garnedor.crm.common.organUserComponent.service.IOrganUserService;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 组织与用户
 */

@Service
public class OrganUserBoServiceImpl implements IOrganUserBoService {


    @Resource
    private IOrganUserService organUserService;

    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;


    @Resource
    private OrganUserMapper organUserMapper;


    @Resource
    private CrmCommonProperties crmCommonProperties;
    /**
     * 根据部门直接获取所有的子部门
     *
     * @param departIdList 部门id列表
     * @return 根据部门直接获取所有的子部门列表
     */
    @Override
    public List<Long> getOrganByParentId(List<Long> departIdList) {
        // The department ids are passed on unchanged, and the descendant expansion is done
        // entirely by IOrganUserService.
        return this.organUserService.getOrganByParentId(departIdList);
    }


    /**
     * 根据部门直接获取所有的子部门包含父节点
     *
     * @param departIdList 部门id列表
     * @return 根据部门直接获取所有的子部门列表包含父节点
     */
    @Override
    public List<Long> getOrganByParentIdContainsParent(List<Long> departIdList) {
        return this.organUserService.getOrganByParentIdContainsParent(departIdList);
    }

    /**
     * 根据组织id获取所有用户
     *
     * @param departments 组织id列表
     * @return
     */
    @Override
    public List<UserVo> getUserListByDepartmentId(List<Long> departments) {
        // The given departments are first widened to themselves plus all their descendants, so
        // users in sub-departments are returned as well. Only then is the user service called with
        // that full id list.
        List<Long> allDepartIds = this.organUserService.getOrganByParentIdContainsParent(departments);
        return hussarBaseUserBoService.getUsersByOrganUser(allDepartIds, null);
    }


    /**
     * 根据部门id获取其自身和上级的id
     * @param departIdList
     * @return
     */
    @Override
    public List<Long> getParentOrganIncludeOneself(List<Long> departIdList) {
        return this.organUserService.getParentOrganIncludeOneself(departIdList);
    }

    /**
     * 公海中所有的业务员
     *
     * @return 公海中所有的业务员
     */
    @Override
    public List<UserVo> getAllSalesman() {
        // The configured salesman analysis role must parse as a long. A missing or non-numeric
        // value makes Long.parseLong throw NumberFormatException, and no users are looked up.
        Long salesManRole = Long.parseLong(crmCommonProperties.getRoles().getSalesmanAnalysis());
        // The single role id is wrapped in a one-element list because the platform lookup takes a
        // collection of role ids.
        List<UserVo> userVoList = hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
        return userVoList;
    }

    /**
     * 获取省份
     *
     * @param struId 部门id
     * @return 省份编码列表
     */
    @Override
    public List<String> getProvinceCodeByStruId(Long struId) {
        // This goes straight to the mapper and returns its province codes for the given department
        // as they come.
        return this.organUserMapper.selectProvinceCodeByStruId(struId);
    }


    /**
     * 根据行政区划获取所有的组织信息
     *
     * @param provinceId 行政区划id
     * @return 组织列表
     */
    @Override
    public List<Long> getStruIdByProvinceCode(Long provinceId) {
        // This is the reverse lookup to getProvinceCodeByStruId. It returns the department ids the
        // mapper finds for one province id.
        return this.organUserMapper.selectStruIdByProvinceCode(provinceId);
    }

    /**
     * 获取指定角色和组织下的所有用户
     *
     * @param role     角色id
     * @param struList 组织id列表
     * @return 用户列表
     */
    @Override
    public List<UserVo> getUserByRoleAndDept(String role, List<Long> struList) {
        // The role string is bound to the mapper parameter named roleId, so it must hold a role id
        // rather than a display name.
        return this.organUserMapper.selectUserByRoleAndDept(role,struList);
    }

    /**
     * 获取指定用户所属的所有组织
     *
     * @param userId 用户id
     * @return
     */
    @Override
    public List<String> selectUserAllStruId(Long userId) {
        // The mapper returns the department ids as strings, and they are passed on without
        // conversion to Long.
        return this.organUserMapper.selectUserAllStruId(userId);
    }


}
