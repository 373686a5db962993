/*
 * Exposes the effective agreement-product list through IAgreementProductAPIService by asking the
 * contract service for its VO list and copying each element into the API-layer VO type before
 * returning it.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.service.impl;

import com.garnedor.crm.transaction.api.service.IAgreementProductAPIService;
import com.garnedor.crm.transaction.api.vo.CrmEffectiveAgreementProductAPIVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dao.CrmAgreementProductMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmEffectiveAgreementProductVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description 合同标的物信息
 **/
@Service
public class AgreementProductAPIServiceImpl implements IAgreementProductAPIService {

    /**
     * Source of the internal VO list; the API method reaches the data only through this service.
     */
    @Resource
    private CrmAgreementProductService crmAgreementProductService;

    @Resource
    private CrmAgreementProductMapper crmAgreementProductMapper;

    @Override
    public List<CrmEffectiveAgreementProductAPIVo> effectiveAgreementProductList() {
        // Delegates to the service implementation, which returns the mapper's rows unchanged.
        List<CrmEffectiveAgreementProductVo> effectiveAgreementProductVoList = crmAgreementProductService.effectiveAgreementProductList();
        // BeanUtil.copy maps the list into CrmEffectiveAgreementProductAPIVo elements, so callers
        // of the API interface never receive the internal VO class.
        List<CrmEffectiveAgreementProductAPIVo> effectiveAgreementProductAPIVos = BeanUtil.copy(effectiveAgreementProductVoList, CrmEffectiveAgreementProductAPIVo.class);

        return effectiveAgreementProductAPIVos;
    }

}
