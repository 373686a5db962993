/*
 * Exposes a single agreement header to other modules by id, copying the CrmAgreementMaster loaded
 * through the master service into an AgreementAPIVo.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.garnedor.crm.transaction.api.service.IAgreementMasterApiService;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class AgreementMasterApiServiceImpl implements IAgreementMasterApiService {

    @Resource
    private CrmAgreementMasterService agreementMasterService;

    @Override
    public AgreementAPIVo getById(Long agreementId) {
        CrmAgreementMaster agreementMaster = agreementMasterService.getById(agreementId);
        // The view object is created up front and returned even when no row matches, so an unknown
        // id gives callers an empty AgreementAPIVo instead of null.
        AgreementAPIVo agreementApiVo = new AgreementAPIVo();
        if (HussarUtils.isNotEmpty(agreementMaster)) {
            BeanUtil.copy(agreementMaster, agreementApiVo);
        }
        return agreementApiVo;
    }

}
