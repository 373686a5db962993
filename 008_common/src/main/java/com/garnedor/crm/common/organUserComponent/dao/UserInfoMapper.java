package com.garnedor.crm.common.organUserComponent.dao;

import com.garnedor.hussar.common.security.SecurityUser;

import org.apache.ibatis.annotations.Param;

/**
 * 获取用户信息的mapper
 *
 */

public interface UserInfoMapper {

    /**
     * 根据用户id获取用户信息
     *
     * @param userId
     * @return 用户信息
     */
    SecurityUser selectSecurityByUserId(@Param("userId") Long userId);
}
