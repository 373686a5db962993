/*
 * Looks up a user's security details by user id.
 */
package com.garnedor.crm.common.organUserComponent.service;

import com.garnedor.hussar.common.security.SecurityUser;

import org.apache.ibatis.annotations.Param;

public interface IUserService {

    /**
     * 根据id获取用户信息
     * @param userId
     * @return
     */
    SecurityUser selectSecurityByUserId(@Param("userId") Long userId);
}
