package com.garnedor.crm.common.organUser.service;

import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

/**
 * Builds SecurityUser objects for the given user ids, either one at a time or as a list.
 */
public interface IUserService {

    /**
     * 根据userId获取SecurityUser对象
     *
     * @param userId 用户的id
     * @return com.garnedor.hussar.common.security.SecurityUser
     */
    SecurityUser selectSecurityByUserId(Long userId);

    /**
     * 根据userId集合获取SecurityUser列表
     *
     * @param userIdList 用户的id集合
     * @return java.util.List<com.garnedor.hussar.common.security.SecurityUser>
     */
    List<SecurityUser> selectSecurityByUserIdList(List<Long> userIdList);
}
