package com.garnedor.crm.transaction.api.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.AgreementAPIDto;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;

/**
 * 合同协议API接口
 *
 */
public interface IAgreementAPIService {

    /**
     * 销售模块及服务模块同步合同的接口
     * @param crmContractApiDTO:
     * @return Page
     */
    Page<AgreementAPIVo> getAgreementDate(AgreementAPIDto crmContractApiDTO);

    /**
     * 问题表单中调用合同表单的接口
     * @param agreementId:
     * @return AgreementAPIVo
     */
    AgreementAPIVo formQuery(String agreementId);
}
