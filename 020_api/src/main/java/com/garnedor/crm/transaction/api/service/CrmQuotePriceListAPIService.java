/*
 * Its single no-argument method returns the standard quote price lists as a list of view objects.
 */
package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.CrmQuotePriceListAPIVo;

import java.util.List;

public interface CrmQuotePriceListAPIService {

    /**
     * 获取可用标准报价清单列表
     * @return List
     */
    List<CrmQuotePriceListAPIVo> getStandardPriceList();
}
