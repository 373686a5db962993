package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;

/**
 * Takes a Long id, whereas IAgreementAPIService.formQuery takes a String id.
 */
public interface IAgreementMasterApiService {

    /**
     * 根据合同id获取合同对象
     * @param agreementId 合同id
     * @return 合同对象
     */
    AgreementAPIVo getById(Long agreementId);
}
