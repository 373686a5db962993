package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service;

import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceListMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 报价单-价格清单产品分类表 服务类
 * </p>
 *
 */
public interface QuotePriceListMasterService extends HussarService<QuotePriceListMaster> {

}
