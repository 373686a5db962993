package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.ClaimInProgressVo;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 *
 * 退款认领申请单详细信息 服务类
 *
 */
public interface CrmRefundClaimDetailService extends HussarService<CrmRefundClaimDetail> {

    /**
    *
    * Description 退款申请单分页查询
    *
    *
    */
    public Page<CrmRefundClaimDetail> pageCrmRefundClaimDetail(CrmRefundClaimDetailDto crmRefundClaimDetailDto);

    /**
     * 查会认领中的金额
     *
     *
     */
    public List<ClaimInProgressVo> countClaimInProgressAmount(CrmRefundClaimDetailDto crmRefundClaimDetailDto);

    /**
     * 通过开票协议明细id查询退款申请单
     *
     *
     */
    public Page<CrmRefundClaimDetailVO> selectCrmRefundClaimDetailByAgreement(CrmRefundClaimDetailDto crmRefundClaimDetailDto);

}
