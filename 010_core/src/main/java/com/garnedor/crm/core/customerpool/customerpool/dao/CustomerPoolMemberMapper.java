package com.garnedor.crm.core.customerpool.customerpool.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolMemberVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公海成员Mapper
 * </p>
 *
 */
public interface CustomerPoolMemberMapper extends BaseMapper<CustomerPoolMemberEntity> {

    /**
     * 根据customerPoolId分组， 统计公海下的人数
     *
     * @param customerPoolIdList 公海id集合
     * @param permissionDto 权限Dto
     * @return 结果
     */
    List<Map<String, Long>> getCountByCustomerPoolId(@Param("customerPoolIdList") List<Long> customerPoolIdList, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 获取用户的公海权限
     *
     * @param userId 用户id
     * @param roleList 角色id
     * @param deptIds 部门id
     * @param customerIds 客户id
     * @param customerPoolIds 公海id
     *
     * @return 结果
     */
    List<CustomerPoolMemberVo> getUserCustomerPermission(@Param("userId") Long userId, @Param("roleList") List<Long> roleList, @Param("deptIds") List<Long> deptIds, @Param("customerIds") List<Long> customerIds, @Param("customerPoolIds") List<Long> customerPoolIds);


    /**
     * 根据用户查询有权限的公海
     * @param userId 用户id
     * @param rolesList 角色
     * @param deptIds 部门
     * @return 公海id 集合
     */
    List<Long> getCustomerPoolIdByUser(@Param("userId") Long userId, @Param("rolesList") List<Long> rolesList, @Param("deptIds") List<Long> deptIds);
}
