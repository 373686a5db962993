/*
 * Serves queries over refund-claim detail rows under
 * /operationsManage/refundClaim/crmRefundClaimDetail. All three endpoints take the same
 * CrmRefundClaimDetailDto body, pass it to CrmRefundClaimDetailService and wrap the returned page
 * or list with ApiResponse.success. Audit labelling comes only from the class-level AuditLog
 * annotation, since no method carries its own.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimDetailService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.ClaimInProgressVo;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 回款认领明细 前端控制器
 * </p>
 *
 */
@RestController("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimDetailController")
@RequestMapping("/operationsManage/refundClaim/crmRefundClaimDetail")
@AuditLog(moduleName = "回款认领明细")
public class CrmRefundClaimDetailController {

    /**
     * Resource matches the bean by field name first and falls back to type.
     */
    @Resource
    private CrmRefundClaimDetailService crmRefundClaimDetailService;

    /**
     * 分页查询回款认领明细
     *
     * @param dto 传递对象
     * @return 回款认领明细
     */
    @PostMapping("/pageCrmRefundClaimDetail")
    public ApiResponse<Page<CrmRefundClaimDetail>> pageCrmRefundClaimDetail(@RequestBody CrmRefundClaimDetailDto dto) {
        // Returns entity rows in a MyBatis-Plus Page, while selectCrmRefundClaimDetailByAgreement
        // returns VO rows for the same DTO type.
        return ApiResponse.success(crmRefundClaimDetailService.pageCrmRefundClaimDetail(dto));
    }

    /**
     * 认领中金额计算
     *
     * @param dto 传递对象
     * @return 认领中金额
     */
    @PostMapping("/CountClaimInProgressAmount")
    public ApiResponse<List<ClaimInProgressVo>> countClaimInProgressAmount(@RequestBody CrmRefundClaimDetailDto dto) {
        // The mapped path starts with an upper-case C, unlike the method name; Spring matches
        // paths case-sensitively by default, so clients must send it exactly.
        return ApiResponse.success(crmRefundClaimDetailService.countClaimInProgressAmount(dto));
    }

    /**
     * 根据回款协议查询回款认领明细
     *
     * @param dto 传递对象
     * @return 分页数据
     */
    @PostMapping("/selectCrmRefundClaimDetailByAgreement")
    public ApiResponse<Page<CrmRefundClaimDetailVO>> selectCrmRefundClaimDetailByAgreement(@RequestBody CrmRefundClaimDetailDto dto) {
        // Paging and the agreement filter are both read from the DTO by the service; nothing is
        // checked here.
        return ApiResponse.success(crmRefundClaimDetailService.selectCrmRefundClaimDetailByAgreement(dto));
    }

}
