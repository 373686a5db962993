/*
 * Gives other modules a read of one refund claim: the master row is loaded by id through the
 * master mapper, then copied into RefundClaimAPIVO.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.extend.service.impl;

import com.garnedor.crm.transaction.api.service.IRefundClaimAPIService;
import com.garnedor.crm.transaction.api.vo.RefundClaimAPIVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao.CrmRefundClaimMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimMaster;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 暴露给其他模块使用的，退款认领 服务实现类
 *
 */
@Service
public class RefundClaimAPIServiceImpl implements IRefundClaimAPIService {

    @Resource
    private CrmRefundClaimMasterMapper crmRefundClaimMapper;

    public RefundClaimAPIVO getRefundClaimInfo(Long refundClaimId) {
        CrmRefundClaimMaster crmRefundClaim = crmRefundClaimMapper.selectById(refundClaimId);
        // The entity is turned into the API view object here, so other modules receive
        // RefundClaimAPIVO and never the CrmRefundClaimMaster that the mapper returns.
        return HussarUtils.copyProperties(crmRefundClaim, RefundClaimAPIVO.class);
    }
}
