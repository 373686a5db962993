package com.garnedor.crm.transaction.quote.quotation.quotation.service;

import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 报价单表 服务类
 * </p>
 */
public interface QuotationService extends HussarService<Quotation> {

    /**
    * 查询客户下的报价单数量
    * */
    Long queryQuotationNumbersByCustomerId(Long customerId);
    /**
     * 查询商机下的报价单数量
     * */
    Long queryQuotationNumbersByOpportunityId(Long opportunityId);
    /**
     * 合并商机,更改商机下的报价单
     * */
    boolean updateOpportunityQuotation(Long checkedCustomerId, String checkedCustomerName, Long opportunityId, String primaryOpportunityName, List<Long> mergeOpportunityIdList);
}
