/*
 * Provides the IUserBoService user lookups to other modules. Security details for one user come
 * from IUserService. A list of user ids can be turned into each matching user's char1 value
 * through a query on the platform's ISysUsersService.
 */
package com.garnedor.crm.common.organUserComponent.external.servie.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.organUserComponent.service.IUserService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *  用户接口
 */

@Service
public class UserBoServiceImpl implements IUserBoService {

    @Resource
    private IUserService userService;

    /**
     * 根据用户id获取用户信息
     *
     * @param userId
     * @return 用户信息
     */
    @Override
    public SecurityUser selectSecurityByUserId(Long userId) {
        // A null id returns null at once, so the user service never receives it.
        if (userId == null) {
            return null;
        } else {
            return userService.selectSecurityByUserId(userId);
        }
    }

    /**
     * 人员id转为char1
     *
     * @param users 人员id
     * @return char1
     */
    @Override
    public  List<String> converUsersTOChar1(List<Long> users){
        // The users service is taken from the Spring context on each call instead of being
        // injected as a field.
        ISysUsersService usersService = (ISysUsersService) SpringUtils.getBean(ISysUsersService.class);
        QueryWrapper<SysUsers> queryWrapper = new QueryWrapper();
        // The query matches on the USER_ID column. Ids with no user add nothing, so the result can
        // be shorter than the input, and its order follows the query rather than the input list.
        queryWrapper.in("USER_ID",users);
        List<SysUsers> userList = usersService.list(queryWrapper);
        List<String> sendUsers = new ArrayList<>();
        for (SysUsers user : userList) {
            // char1 is added as it is, so a user whose char1 is null adds a null entry.
            sendUsers.add(user.getChar1());
        }
        return sendUsers;
    }
}
