/*
 * Exposes quotation data to other modules through IQuotationApiService and sends every call on to
 * QuotationService. Only getById adds work of its own, copying the Quotation entity onto the
 * QuotationApiVo it returns.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.crm.transaction.api.vo.QuotationApiVo;
import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.crm.transaction.quote.quotation.quotation.service.QuotationService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 报价单对外接口实现
 * </p>
 *
 */
@Service
public class QuotationApiServiceImpl implements IQuotationApiService {
    @Resource
    private QuotationService quotationService;

    /**
     * Always returns a vo, never null. An empty id skips the lookup and leaves every field at its
     * default; otherwise BeanUtil.copy puts the found quotation's properties onto it.
     */
    @Override
    public QuotationApiVo getById(Serializable id) {
        QuotationApiVo vo = new QuotationApiVo();
        if (BeanUtil.isNotEmpty(id)) {
            Quotation byId = quotationService.getById(id);
            BeanUtil.copy(byId,vo);
        }
        return vo;
    }
    
    /**
     * 根据客户编号查询交易信息中报价单个数
     */
    public Long queryQuotationNumbersByCustomerId(Long customerId) {
        return quotationService.queryQuotationNumbersByCustomerId(customerId);
    }
    
    /**
     * Counts quotations for one opportunity, in the same way that the method above counts them for
     * a customer; QuotationService supplies the number unchanged.
     */
    public Long queryQuotationNumbersByOpportunityId(Long opportunityId) {
        return quotationService.queryQuotationNumbersByOpportunityId(opportunityId);
    }
    
    /**
     * Passes the chosen customer, the primary opportunity and the ids of the opportunities merged
     * into it to QuotationService, and returns that service's boolean result unchanged.
     */
    public boolean updateOpportunityQuotation(Long checkedCustomerId, String checkedCustomerName, Long opportunityId,
                                              String primaryOpportunityName, List<Long> mergeOpportunityIdList) {
        
        return quotationService.updateOpportunityQuotation(checkedCustomerId,checkedCustomerName,opportunityId,primaryOpportunityName,mergeOpportunityIdList);
    }
}
