/*
 * Contract for batch-saving imported quote price list detail rows, with success reported as a
 * Boolean.
 */
package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.CrmQuotePriceListDetailAPIVo;

import java.util.List;

/**
 * <p>
 * 报价清单-详情表 服务类
 * </p>
 *
 */
public interface CrmQuotePriceListDetailAPIService {
    Boolean saveBatchImportDetailList(List<CrmQuotePriceListDetailAPIVo> priceListDetailList);
}
