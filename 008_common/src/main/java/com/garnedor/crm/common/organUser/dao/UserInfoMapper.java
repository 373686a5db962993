package com.garnedor.crm.common.organUser.dao;

import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户扩展 Mapper 接口
 * </p>
 *
 */
public interface UserInfoMapper {

    /**
     * 根据用户id，查询用户具体信息
     * @param userId
     * @return
     */
    SecurityUser selectSecurityByUserId(@Param("userId") Long userId);

    /**
     * 根据userIdList 获取 securityUserList
     * @param userIdList 用户id集合
     */
    List<SecurityUser> selectSecurityByUserIdList(@Param("userIdList") List<Long> userIdList);

}
