package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

/**
 * 有效合同产品
 */
@Data
public class CrmEffectiveAgreementProductAPIVo {
    /**
     * 合同id
     */
    private Long agreementId;

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;
}
