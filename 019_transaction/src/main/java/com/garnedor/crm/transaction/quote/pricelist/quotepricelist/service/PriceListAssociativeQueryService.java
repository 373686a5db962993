package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * 价格清单业务接口层
 * </p>
 *
 */
public interface PriceListAssociativeQueryService extends IAssociativeQueryAdapterService {
}
