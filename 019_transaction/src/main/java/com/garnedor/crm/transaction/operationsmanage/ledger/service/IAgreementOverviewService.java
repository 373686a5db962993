package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import org.springframework.stereotype.Component;

/**
 *
 * 合同概况接口
 *
 */
@Component("IAgreementOverviewService")
public interface IAgreementOverviewService {

    /**
     * 合同概况接口
     *
     * @param agreementId 合同id
     * @return 合同概况接口
     */
    ApiResponse<?> agreementOverview(String agreementId);
}
