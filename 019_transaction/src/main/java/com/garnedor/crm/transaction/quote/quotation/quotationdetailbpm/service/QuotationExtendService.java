/*
 * Declares quotation operations beyond basic CRUD. These cover associative lookup, bulk change of
 * the principal, Word export streamed to the HTTP response, the in-approval list, a trend per
 * customer and product, and a product drop-down per customer. Most methods return an ApiResponse,
 * but associativeQueryNew returns a plain list and exportWord returns nothing.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationPrincipalChangeDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.ProductComboboxVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationDetailBpmPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 扩展服务类
 * </p>
 *
 */
public interface QuotationExtendService {
    /**
     * Returns a bare list rather than an ApiResponse, so callers get no status wrapper.
     */
    List<AssociativeQueryVo> associativeQueryNew(QuotationAssociativeQueryDto condition);

    /**
     * Handles a whole list of principal changes in one call and reports the outcome as a single
     * Boolean.
     */
    ApiResponse<Boolean> changeQuotationPrincipal(List<QuotationPrincipalChangeDto> quotationPrincipalChangeDtoList);

    /**
     * Writes the exported document straight into the given servlet response instead of returning
     * it, and any IOException propagates to the caller.
     */
    void exportWord(String quoteId, HttpServletResponse response) throws IOException;

    /**
     * 审批中列表
     * @param condition 查询条件
     * @return ApiResponse<QuotationDetailBpmPageVO>
     */
    ApiResponse<QuotationDetailBpmPageVO> selectQuotationList(QuotationDetailBpmSelectCondition condition);

    /**
     * 获取趋势
     * @param customerId 客户id
     * @param productId  产品id
     * @return ApiResponse<Map<String, List<Object>>>
     */
    public ApiResponse<Map<String, List<Object>>> getTrend(String customerId, String productId);

    /**
     * 获取报价单产品下拉
     * @param customerId 客户id
     * @return List<ProductComboboxVo>
     */
    ApiResponse<List<ProductComboboxVo>> getProductComboboxByCustomerId(String customerId);
}
