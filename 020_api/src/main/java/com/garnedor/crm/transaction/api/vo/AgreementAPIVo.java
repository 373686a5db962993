package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.util.List;

/**
 * 合同信息
 */
@Data
public class AgreementAPIVo {
    /**
     * 合同id
     */
    private Long agreementId;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 合同产品
     */
    private List<AgreementProductAPIVo> crmAgreementProductAPIVoList;
}
