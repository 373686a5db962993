/*
 * Declares MyBatis queries that load SecurityUser data-permission records, either for one user id
 * or for lists of role and department ids, and that fetch UserDepartmentVo rows filtered by user
 * and department id lists.
 */
package com.garnedor.crm.common.dataRightManage.dao;

import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 角色表
 */
@Mapper
public interface RolesMapper {

    /**
     * 获取用户数据权限
     * @param userId 用户id
     */
    SecurityUser selectSecurityByUserId(@Param("userId") Long userId);

    /**
     * 用角色去查询
     * @param roleIdList roleIdList
     * @param departmentIdList departmentIdList
     */
    List<SecurityUser> selectSecurityByRoles(@Param("roleIdList") List<String> roleIdList, @Param("departmentIdList") List<Long> departmentIdList);

    List<UserDepartmentVo> selectUserByDepartmentId(@Param("userIdList") List<Long> userIdList,@Param("departmentIdList") List<Long> departmentIdList);

}
