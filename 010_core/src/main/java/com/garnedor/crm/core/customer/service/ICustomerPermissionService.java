package com.garnedor.crm.core.customer.service;

import com.mongodb.lang.Nullable;

import java.util.List;

/**
 * 用户可用的公司的客户
 *
 */
public interface ICustomerPermissionService {

    /**
     * userId may be null, so implementations must accept a null user.
     */
    List<Long> getCustomerIdListByPermission(@Nullable Long userId);
}
