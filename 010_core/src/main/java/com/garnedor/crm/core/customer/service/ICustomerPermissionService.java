package com.garnedor.crm.core.customer.service;

import com.mongodb.lang.Nullable;

import java.util.List;

/**
 * 用户可用的公司的客户
 *
 */
public interface ICustomerPermissionService {

    /**
     * ownerId may be null, so implementations must accept a null owner.
     */
    List<Long> getCustomerIdListByPermission(@Nullable Long ownerId);
}
