/*
 * Contract for the quotation detail queries used by the controller; each one wraps the rows and
 * their count in a QuotationDetailPageVO inside an ApiResponse.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetail.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.model.QuotationDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.vo.QuotationDetailPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 报价单明细表 服务类
 * </p>
 *
 */
public interface QuotationDetailService extends HussarService<QuotationDetail> {

    /**
     * Takes paging and ordering only, with no filter values.
     */
    ApiResponse<QuotationDetailPageVO> hussarQueryPage(Page<QuotationDetail> page);

    ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_1Page(QuotationDetailQuotationdetaildataset1 quotationdetaildataset1);

    /**
     * The two condition_2 methods share one DTO type: this one pages and sorts, while the next
     * returns every match.
     */
    ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_2Page(QuotationDetailQuotationdetaildataset2 quotationdetaildataset2);

    ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_2(QuotationDetailQuotationdetaildataset2 quotationdetaildataset2);

}
