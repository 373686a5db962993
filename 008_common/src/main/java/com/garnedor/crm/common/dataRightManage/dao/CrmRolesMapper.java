/*
 * Declares MyBatis queries that find SecurityUser records for one user id or for role ids within
 * department ids, and user-department pairs for given user ids and department ids. Each @Param
 * name is the key the bound SQL statement reads.
 */
package com.garnedor.crm.common.dataRightManage.dao;

import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CrmRolesMapper  {
    /**
     * 根据用户获取安全等级
     * @param userId
     * @return
     */
    SecurityUser selectSecurityByUserId(@Param("userId")Long userId);

    /**
     * 查询角色对应的用户
     * @param roleIdList
     * @return
     */
    List<SecurityUser> selectSecurityByRoles(@Param("roleIdList")List<String> roleIdList ,
                                             @Param("departmentIdList")List<Long> departmentIdList   );

    /**
     * 根据用户id和部门Id 获取用户
     * @param userIdList
     * @param departmentIdList
     * @return List<UserDepartmentVo>
     */
    List<UserDepartmentVo> selectUserByDepartmentId(@Param("userIdList")List<Long> userIdList , @Param("departmentIdList")List<Long> departmentIdList );



}
