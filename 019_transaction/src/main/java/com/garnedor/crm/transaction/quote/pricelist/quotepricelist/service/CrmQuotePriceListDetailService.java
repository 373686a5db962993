package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service;

import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 报价单-价格清单明细表 服务类
 * </p>
 *
 */
public interface CrmQuotePriceListDetailService extends HussarService<CrmQuotePriceListDetail> {

}
