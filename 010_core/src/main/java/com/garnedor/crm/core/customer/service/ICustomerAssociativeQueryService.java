package com.garnedor.crm.core.customer.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * 客户关联查询服务适配器接口
 *
 * 
 */
public interface ICustomerAssociativeQueryService extends IAssociativeQueryAdapterService {

}
