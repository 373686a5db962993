/*
 * Builds SecurityUser objects, with department, role and clearance details, for given user ids by
 * delegating to UserInfoMapper; one bean serves both IUserService interfaces.
 */
package com.garnedor.crm.common.organUser.service.impl;

import com.garnedor.crm.common.organUser.dao.UserInfoMapper;
import com.garnedor.crm.common.organUser.service.IUserService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户扩展 服务实现类：按用户id组装 SecurityUser（部门、角色、密级）
 * </p>
 */
@Service
public class UserServiceImpl implements IUserService,
        com.garnedor.crm.common.organUserComponent.service.IUserService {

    @Resource
    private UserInfoMapper userInfoMapper;

    @Override
    public SecurityUser selectSecurityByUserId(Long userId) {
        // A single id goes straight to the mapper, with no check here.
        return userInfoMapper.selectSecurityByUserId(userId);
    }

    @Override
    public List<SecurityUser> selectSecurityByUserIdList(List<Long> userIdList) {
        // A null or empty id list returns a new empty list without reaching the mapper.
        if (CollectionUtil.isEmpty(userIdList)) {
            return new ArrayList<>();
        }
        return userInfoMapper.selectSecurityByUserIdList(userIdList);
    }
}
