/*
 * Serves the refund API interface: a paged refund report read through the refund mapper, and a
 * single refund copied into a RefundAPIVo by id.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.RefundAPIDto;
import com.garnedor.crm.transaction.api.service.IRefundAPIService;
import com.garnedor.crm.transaction.api.vo.RefundAPIVo;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dao.CrmRefundMapper;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model.CrmRefund;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RefundAPIServiceImpl implements IRefundAPIService {

    @Resource
    private CrmRefundMapper crmRefundMapper;

    /**
     * 退款报表
     *
     * @param refundAPIDto
     * @return
     */
    @Override
    public Page<RefundAPIVo>  getRefundDate(RefundAPIDto refundAPIDto) {
        Page<RefundAPIVo>  page = new Page<>();
       // 设置当前页  和页面容量
        page.setCurrent(refundAPIDto.getCurrent().intValue());
        // Page number and size are narrowed with intValue and must be present on the DTO; the
        // mapper's returned list then becomes the page's records.
        page.setSize(refundAPIDto.getSize().intValue());
        List<RefundAPIVo> refundAPIVoList = crmRefundMapper.getRefundDate(page,refundAPIDto);
       page.setRecords(refundAPIVoList);
       return page;
    }

    @Override
    public RefundAPIVo getRefundInfo(Long refundId) {
        // The selected row, found or not, goes straight to copyProperties with no null check, so
        // what a missing id yields depends on that utility.
        CrmRefund crmRefund = crmRefundMapper.selectById(refundId);
        return  HussarUtils.copyProperties(crmRefund, RefundAPIVo.class);
    }
}
