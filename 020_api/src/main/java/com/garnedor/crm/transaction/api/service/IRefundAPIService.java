/*
 * Refund lookups for other modules: a paged query driven by a RefundAPIDto, and a fetch of one
 * refund's details by its Long id.
 */
package com.garnedor.crm.transaction.api.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.RefundAPIDto;
import com.garnedor.crm.transaction.api.vo.RefundAPIVo;

/**
 * <p>
 * 退款管理数据表 服务类
 * </p>
 *
 */
public interface IRefundAPIService {
    /**
     * 退款后更新销售模块合同账期及回款金额的接口
     * @param refundApiDto:
     * @return Page
     */
    Page<RefundAPIVo> getRefundDate(RefundAPIDto refundApiDto);

    RefundAPIVo getRefundInfo(Long refundId);
}
