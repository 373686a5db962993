package com.garnedor.crm.core.customerpool.customerpoolcustomer.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * 公海客户相关联查询
 */
public interface IPoolCustomerAssociativeQueryService extends IAssociativeQueryAdapterService {
}
