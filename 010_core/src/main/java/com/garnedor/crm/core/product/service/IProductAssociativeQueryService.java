package com.garnedor.crm.core.product.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * 产品关联查询业务层
 *
 */
public interface IProductAssociativeQueryService extends IAssociativeQueryAdapterService {

}
