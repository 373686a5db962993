package com.garnedor.crm.core.opportunity.service;

import com.mongodb.lang.Nullable;

import java.util.List;

/**
 * <p>
 * 商机 服务类
 * </p>
 *
 */
public interface IOpportunityPermissionService {

    /**
     * <p>
     *   获取符合权限的商机信息id列表集合
     * </p>
     * @param userId 用户id，为空时取当前登录用户
     * @return 权限列表集合
     */
    List<Long> getOpportunityIdListByPermission(@Nullable Long userId);

    /**
     * <p>
     *   获取符合权限的商机信息id列表集合
     * </p>
     * @param userId 用户id，为空时取当前登录用户
     * @return 权限列表集合
     */
    List<Long> getOpportunityIdListByPermission(@Nullable Long userId, @Nullable List<Long> productIds,
                                                @Nullable List<Long> stageIds);

}
