package com.garnedor.crm.agent.service;

import com.mongodb.lang.Nullable;

import java.util.List;

/**
 * Works out which agent ids a user may see under data rights.
 */
public interface IAgentPermissionService {

    /**
     * 根据权限返回代理商ids
     * @param userId 用户id，为null时代表当前登录用户，否则为指定用户
     * @return 代理商id列表，为null则无权限的筛选，不为null则有权限的筛选，
     * 如果查询到的代理商id列表为空，则传递一个-1数据进行处理
     */
    List<Long> getAgentIdListByPermission(@Nullable Long userId);
}
