/*
 * Wraps the CRM user queries with input guards before delegating to IUserService. It also maps
 * user ids to each user's char1 value by querying ISysUsersService with a MyBatis-Plus
 * QueryWrapper. Null or empty input returns null or a new empty list, so the delegate and the
 * database are never called for it.
 */
package com.garnedor.crm.common.organUser.external.servie.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.organUser.service.IUserService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * crm扩展的用户的方法
 */
@Service
public class UserBoServiceImpl implements IUserBoService {

    @Resource
    private IUserService userService;

    /**
     * 根据用户id，查询用户具体信息
     *
     * @param userId 用户id
     */
    @Override
    public SecurityUser selectSecurityByUserId(Long userId) {
        // A null id short-circuits here, so the delegate never receives null.
        if (userId==null){
            return null;
        }
        return userService.selectSecurityByUserId(userId);
    }

    /**
     * 根据userIdList 获取 securityUserList
     *
     * @param userIdList 用户id集合
     */
    @Override
    public List<SecurityUser> selectSecurityByUserIdList(List<Long> userIdList) {
        // Empty input returns a new mutable list instead of running a query.
        if (CollectionUtil.isEmpty(userIdList)){
            return new ArrayList<>();
        }
        return userService.selectSecurityByUserIdList(userIdList);
    }

    @Override
    public List<String> converUsersTOChar1(List<Long> userIds) {
        // 空集合会生成非法的 IN () 条件
        if (CollectionUtil.isEmpty(userIds)){
            return new ArrayList<>();
        }
        //查询userList
        ISysUsersService usersService = SpringUtils.getBean(ISysUsersService.class);
        QueryWrapper<SysUsers> queryWrapper = new QueryWrapper<>();
        // "USER_ID" is a raw column name placed into the generated IN condition. Duplicate ids
        // still match each row only once.
        queryWrapper.in("USER_ID", userIds);
        List<SysUsers> userList = usersService.list(queryWrapper);
        List<String> sendUsers = new ArrayList<>();
        // The output follows the query's row order, not the order of userIds. Ids with no matching
        // row are dropped, and a null char1 is added as null, so the result can be shorter than
        // the input.
        for (SysUsers user : userList) {
            sendUsers.add(user.getChar1());
        }
        return sendUsers;
    }
}
