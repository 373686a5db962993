package com.garnedor.crm.common.organUser.dao;

import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.organUser.vo.SearchOrganUserRoleVo;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 组件组织人员表 Mapper 接口
 * </p>
 *
 */
public interface OrganUserMapper {

    /**
     * 查询部门
     *
     * @param keyword 上级组织名称
     * @return
     */
    List<SearchOrganUserRoleVo> queryOrgan(@Param("keyword") String keyword, @Param("struFid") String struFid, @Param("dimission") Long dimission, @Param("departIdList") List<Long> departIdList);

    /**
     * 查询人员
     *
     * @param keyword 上级组织名称
     * @return
     */
    List<SearchOrganUserRoleVo> queryUser(@Param("keyword") String keyword, @Param("struFid") String struFid, @Param("dimission") Long dimission, @Param("departIdList") List<Long> departIdList, @Param("userId") Long userId);

    /**
     * 查询角色
     *
     * @param keyword 上级组织名称
     * @return
     */
    List<SearchOrganUserRoleVo> queryRole(@Param("keyword") String keyword);


    /**
     * 查询根据组织id，人员id
     *
     * @param struId
     * @param userId
     * @return
     */
    List<OrganUserTreeVo> getUserByStruIds(@Param("struId") Long struId, @Param("userId") Long userId);

    /**
     * 根据组织id查询对应的区域编码
     * @param struId 组织id
     * @return
     */
    List<String> selectProvinceCodeByStruId(@Param("struId") Long struId);

    /**
     * 根据区域id查询组织id集合
     * @param provinceId 区域id
     * @return
     */
    List<Long> selectStruIdByProvinceCode(@Param("provinceId") Long provinceId);

    /**
     * 根据组织id和角色id查询用户
     * @param roleId 角色id
     * @param deptIdList 组织id集合
     * @return List<UserVo>
     */
    List<UserVo> selectUserByRoleAndDept(@Param("roleId") String roleId ,@Param("deptIdList") List<Long> deptIdList);

    /**
     * 查询当前登录用户所属组织，以及组织的上级所有组织
     * @param userId 用户id
     * @return List<String>
     */
    List<String> selectUserAllStruId (@Param("userId") Long userId);

    /**
     * 根据部门id集合查询部门信息
     * @param deptIdSet
     * @return
     */
    List<DeptVo> getDeptList(@Param("deptIdSet") Set<Long> deptIdSet);
    /**
     * 获取省份部门id
     * @return List<Long>
     */
    List<Long> selectProviceDeptIds();

    /**
     * 获取用户所属组织下的部门负责人/部门班子
     * @param deptId 部门id
     * @return List<UserVo>
     */
    List<UserVo> selectDeptChargePersonByDeptId(@Param("deptId") Long deptId);
    /**
     * 根据组织id集合查询最近部门负责人/部门班子
     * @param deptIdList 部门id集合
     * @return List<UserVo>
     */
    List<UserVo> selectDeptChargePersonByDeptIds(@Param("deptIdList") List<Long> deptIdList);

    /**
     * 根据角色id获取用户
     * @param roleIds roleIds
     * @return
     */
    List<UserVo> getUserByRoles(@Param("roleIds") List<String> roleIds);

    /**
     * 查询当前用户所属组织信息
     * @param userId 用户id
     * @return DeptVo
     */
    DeptVo selectUserDept(@Param("userId") Long userId);
}
