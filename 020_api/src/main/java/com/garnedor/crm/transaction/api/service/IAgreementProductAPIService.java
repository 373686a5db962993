/*
 * Exposes one no-argument query that returns the product lines of effective agreements as API view
 * objects.
 */
package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.CrmEffectiveAgreementProductAPIVo;

import java.util.List;

/**
 * <p>
 * 生效合同产品明细表 服务类
 * </p>
 *
 */
public interface IAgreementProductAPIService {

    List<CrmEffectiveAgreementProductAPIVo> effectiveAgreementProductList();
}
