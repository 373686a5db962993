/*
 * Exposes standard price lists to other modules. It fetches the entities from
 * CrmQuotePriceListService and converts them to the API view type with BeanUtil.copy.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.impl;

import com.garnedor.crm.transaction.api.service.CrmQuotePriceListAPIService;
import com.garnedor.crm.transaction.api.vo.CrmQuotePriceListAPIVo;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 报价本（CRM_QUOTE_PRICE_LIST）对外接口服务实现
 * </p>
 */
@Service
public class CrmQuotePriceListAPIServiceImpl implements CrmQuotePriceListAPIService {

    @Resource
    private CrmQuotePriceListService crmQuotePriceListService;

    @Override
    public List<CrmQuotePriceListAPIVo> getStandardPriceList() {
        // No filtering or null handling happens here; the service result goes straight to the
        // copy.
        List<CrmQuotePriceList> crmQuotePriceLists = crmQuotePriceListService.getStandardPriceList();
        // Which fields carry over to CrmQuotePriceListAPIVo depends on BeanUtil.copy and on the
        // properties the two classes share.
        return BeanUtil.copy(crmQuotePriceLists, CrmQuotePriceListAPIVo.class);
    }
}
