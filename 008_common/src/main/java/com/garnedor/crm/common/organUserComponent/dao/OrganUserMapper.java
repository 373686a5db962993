package com.garnedor.crm.common.organUserComponent.dao;

import com.garnedor.crm.common.organUser.vo.SearchOrganUserRoleVo;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 选组织选人Mapper
 *
 */

public interface OrganUserMapper {

    /**
     * 查询组织
     * @param keyword
     * @param struFid
     *
     * @return 组织信息
     */
    List<SearchOrganUserRoleVo> queryOrgan(@Param("keyword") String keyword, @Param("struFid") String struFid,
                                           @Param("dimission") Long dimission, @Param("departIdList") List<Long> departIdList);

    /**
     * 查询用户
     * @param keyword
     * @param struFid
     *
     * @return 用户信息
     */
    List<SearchOrganUserRoleVo> queryUser(@Param("keyword") String keyword, @Param("struFid") String struFid,
                                          @Param("dimission") Long dimission, @Param("departIdList") List<Long> departIdList,
                                          @Param("userId") Long userId);

    /**
     * 查询角色
     * @param keyword
     *
     * @return 角色信息
     */
    List<SearchOrganUserRoleVo> queryRole(@Param("keyword") String keyword);

    /**
     * 根据组织ids查数据(默认加权限)
     * @param struId
     * @param userId 用户id
     * @return
     */
    List<OrganUserTreeVo> getUserByStruIds(@Param("struId") Long struId, @Param("userId") Long userId);

    /**
     * 根据组织查询省
     * @param struId
     * @return
     */
    List<String> selectProvinceCodeByStruId(@Param("struId") Long struId);

    /**
     * 查询省下所有的组织
     * @param provinceId
     * @return
     */
    List<Long> selectStruIdByProvinceCode(@Param("provinceId") Long provinceId);

    /**
     * 制定角色，部门，查询人员
     * @param roleName
     * @param struIdList
     * @return
     */
    List<UserVo> selectUserByRoleAndDept(@Param("roleId") String roleName, @Param("deptIdList") List<Long> struIdList);

    /**
     * 查询用户所有的组织
     * @param userId
     * @return
     */
    List<String> selectUserAllStruId(@Param("userId")Long userId);
}
