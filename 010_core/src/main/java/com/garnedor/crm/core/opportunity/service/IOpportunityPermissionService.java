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
     * @param customerId 主键id
     * @return 权限列表集合
     */
    List<Long> getOpportunityIdListByPermission(@Nullable Long customerId);

    /**
     * <p>
     *   获取符合权限的商机信息id列表集合
     * </p>
     * @param customerId 主键id
     * @return 权限列表集合
     */
    List<Long> getOpportunityIdListByPermission(@Nullable Long customerId, @Nullable List<Long> authDeptIds,
                                                @Nullable List<Long> authGroupIds);

}
