/*
 * Declares risk operations on top of the generic HussarService<CrmRisk> CRUD methods. They cover
 * syncing risks for an opportunity and product, paging those sync views, and paging risks by
 * quote.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.CrmRiskPageDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmRisk;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskSyncVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 风险事项服务类
 * </p>
 *
 */
public interface CrmRiskService extends HussarService<CrmRisk> {
    /**
     * Takes both the opportunity id and a product id. CrmRisk.projectRiskId holds the PMS-side
     * risk id.
     */
    List<CrmRiskSyncVo> syncRisk(Long opportunityId, Long productId);
    /**
     * Takes paging and filter input from CrmRiskPageDto and returns a bare Page of the same
     * CrmRiskSyncVo type that syncRisk returns.
     */
    Page<CrmRiskSyncVo> getRisk(CrmRiskPageDto dto);

    /**
     * Uses the same CrmRiskPageDto as getRisk but returns CrmRiskVO rows wrapped in an
     * ApiResponse, so callers must unwrap the page.
     */
    ApiResponse<Page<CrmRiskVO>> getRiskListByQuoteId(CrmRiskPageDto dto);
}
