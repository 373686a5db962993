package com.garnedor.crm.core.leads.service;

import com.mongodb.lang.Nullable;

import java.util.List;

/**
 * <p>
 * 线索权限 服务类
 * </p>
 */
public interface ILeadsPermissionService {

    /**
     * <p>
     * 根据当前权限查询线索id
     * </p>
     */
    List<Long> getLeadsIdListByPermission(@Nullable Long userId);
}
