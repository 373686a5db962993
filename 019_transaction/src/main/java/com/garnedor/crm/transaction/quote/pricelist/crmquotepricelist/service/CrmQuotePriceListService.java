/*
 * Service contract over HussarService for price lists. Most queries take a condition model or
 * dataset DTO and answer with an ApiResponse wrapping a CrmQuotePriceListPageVO. The dataset-based
 * methods share their names with the mapper's queries. It also covers saving (insertOrUpdate), a
 * lookup by id (formQuery), a duplicate-name check and a product price lookup.
 * getStandardPriceList returns a bare list, which CrmQuotePriceListAPIServiceImpl relies on.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service;

import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.vo.CrmQuotePriceListPageVO;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 报价本（price_list）（CRM_QUOTE_PRICE_LIST） 服务类
 * </p>
 */
public interface CrmQuotePriceListService extends HussarService<CrmQuotePriceList> {

    /**
     * Takes the same condition model type as ConditionFilter below.
     */
    ApiResponse<CrmQuotePriceListPageVO> ConditionFilterPage(CrmQuotePriceListSelectCondition model);

    ApiResponse<CrmQuotePriceListPageVO> ConditionFilter(CrmQuotePriceListSelectCondition model);

    ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_2Page(CrmQuotePriceListCrmquotepricelistdataset2 data);

    /**
     * Takes no arguments, so any criteria it applies must come from elsewhere.
     */
    ApiResponse<CrmQuotePriceListPageVO> hussarQuery();

    ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_3(CrmQuotePriceListCrmquotepricelistdataset3 data);

    ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_3Page(CrmQuotePriceListCrmquotepricelistdataset3 data);

    ApiResponse<String> insertOrUpdate(CrmQuotePriceList priceList);

    /**
     * Takes the id as a String, while the mapper's dataset DTO holds the price-list id as a Long.
     */
    ApiResponse<CrmQuotePriceList> formQuery(String priceListId);

    ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_1Page(CrmQuotePriceListCrmquotepricelistdataset1 data);

    /**
     * Unlike the other queries, it returns a plain list rather than an ApiResponse, so callers
     * receive the result without a response wrapper.
     */
    List<CrmQuotePriceList> getStandardPriceList();

    ApiResponse<Boolean> checkRepeatName(String priceListName);
    /**
     * The answer is a list of price-list detail rows rather than price-list entities.
     */
    ApiResponse<List<CrmQuotePriceListDetail>> selectProductPrice(Long id,Long priceListId);
}
