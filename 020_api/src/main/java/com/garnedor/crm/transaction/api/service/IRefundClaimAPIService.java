package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.RefundClaimAPIVO;

/**
 * 退款认领
 *
 */
public interface IRefundClaimAPIService {

    /**
     * 根据退款认领id获取退款认领信息
     *
     * @param refundId 退款id
     * @return 退款认领信息
     */
    RefundClaimAPIVO getRefundClaimInfo(Long refundId);
}
