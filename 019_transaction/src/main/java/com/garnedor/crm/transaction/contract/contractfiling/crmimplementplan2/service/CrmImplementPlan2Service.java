/*
 * Declares the paging contract for CrmImplementPlan2 records, adding two condition-driven page
 * queries to the generic HussarService operations, which work on the same entity type.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.service;

import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.dto.CrmImplementPlan2SelectCondition;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.model.CrmImplementPlan2;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.vo.CrmImplementPlan2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface CrmImplementPlan2Service extends HussarService<CrmImplementPlan2> {
    /**
     * Returns one page of records, filtered by any advanced conditions and sorted by the order
     * items in the request.
     */
    public ApiResponse<CrmImplementPlan2PageVO> ConditionFilterPage(CrmImplementPlan2SelectCondition crmImplementPlan2SelectCondition);

    /**
     * Takes the same condition type and returns the same page result type as ConditionFilterPage.
     */
    public ApiResponse<CrmImplementPlan2PageVO> ConditionFiltercrmImplementPlan2Condition_1Page(CrmImplementPlan2SelectCondition crmImplementPlan2SelectCondition);



}
