package com.garnedor.crm.common.api.organUser;

import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;

import java.util.List;

/**
    * 功    能  部门Api接口
 */
public interface IOrganUserBoService {

    /**
     * 由父亲部门获取孩子
     * @param orgIds 父节点数组
     * @return 孩子部门id数组
     */
    List<Long> getOrganByParentId(List<Long> orgIds);

    /**
     * 由父亲部门获取孩子节点包含父节点
     * @param orgIds 父节点数组
     * @return 孩子部门id数组
     */
    List<Long> getOrganByParentIdContainsParent(List<Long> orgIds);

    /**
     * 通过部门获取用户
     * @param organIds 部门id数组
     * @return 用户数组
     */
    List<UserVo> getUserListByDepartmentId(List<Long> organIds);

    /**
     * 由子级部门获取父级部门包括自己
     * @param departIdList 子级部门id
     * @return 父级部门id
     */
    List<Long> getParentOrganIncludeOneself(List<Long> departIdList);

    /**
     * 获取所有业务人员
     * @return 所有业务人员
     */
    List<UserVo> getAllSalesman();

    /**
     * 通过服务中心id获取省代码
     * @param serviceId 服务中心id
     * @return 省代码数组
     */
    List<String> getProvinceCodeByStruId(Long serviceId);

    /**
     * 通过省代码获取服务中心id数组
     * @param provinceCode 省代码
     * @return 服务中心id数组
     */
    List<Long> getStruIdByProvinceCode(Long provinceCode);

    /**
     * 通过角色和部门获取用户
     * @param roleCode 角色
     * @param deptList 部门id数组
     * @return 用户组
     */
    List<UserVo> getUserByRoleAndDept(String roleCode,List<Long> deptList);

    /**
     * 获取用户所在Id数组
     * @param userId 用户id
     * @return 部门id数组
     */
    List<String> selectUserAllStruId(Long userId);

    /**
     * 获取省代部门id
     * @return 省代部门id数组
     */
    List<Long> selectProviceDeptIds();

    /**
     * 通过部门id 获取负责人或副负责人
     * @param orgId 部门id
     * @return 负责人用户数组
     */
    List<UserVo> selectDeptChargePersonByDeptId(Long orgId);

    /**
     * List form of the method above, for several department ids in one call.
     */
    List<UserVo> selectDeptChargePersonByDeptId(List<Long> orgIds);

    /**
     * 通过角色获得用户
     * @param roleCode 角色
     * @return 用户数组
     */
    List<UserVo> getUserByRoles(List<String> roleCode);
    /**
     * Returns one DeptVo per user, while selectUserAllStruId returns every department id as a
     * String list.
     */
    DeptVo selectUserDept(Long userId);

}
