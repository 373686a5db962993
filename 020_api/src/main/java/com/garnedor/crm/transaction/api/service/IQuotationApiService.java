package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.QuotationApiVo;

import java.io.Serializable;
import java.util.List;

/**
 * Counts come back as Long. updateOpportunityQuotation writes the same opportunity and customer
 * values to the quotes of every opportunity id in the list.
 */
public interface IQuotationApiService {

    /**
     * 通过报价单Id查询报价单对象
     * @param id
     * @return
     */
    QuotationApiVo getById(Serializable id);

    /**
     * 根据客户参数查询报价单的数量
     * @param customerId
     * @return
     */
    Long queryQuotationNumbersByCustomerId(Long customerId);
    /**
     * 根据商机参数查询报价单的数量
     * @param opportunityId
     * @return
     */
    Long queryQuotationNumbersByOpportunityId(Long opportunityId);

    /**
     * 通过商机Id更新报价单商机信息
     * @param mergeOpportunityIdList
     * @return boolean
     */
    boolean updateOpportunityQuotation(Long checkedCustomerId,String checkedCustomerName,Long opportunityId,String primaryOpportunityName,List<Long> mergeOpportunityIdList);

}
