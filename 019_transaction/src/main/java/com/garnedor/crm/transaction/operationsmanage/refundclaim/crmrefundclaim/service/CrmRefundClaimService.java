/*
 * Declares the service contract for refund claim forms, on top of the generic HussarService
 * operations for CrmRefundClaim records. It covers loading a form by id, paging the claim list and
 * its agreement detail rows, saving through a plain submit or a workflow submit, and rejecting at
 * the initial workflow node either from a DTO or from a task id and comment. It also declares
 * associative filter suggestions, claim amount totals, a permission check per claim, and deleting
 * a claim from the approval list. Most methods wrap their results in ApiResponse; the later ones
 * return plain values, lists or maps.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimCrmrefundclaimdataset1;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaim;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimPageVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 *
 * 退款认领微信主任务 服务类
 *
 */
public interface CrmRefundClaimService extends HussarService<CrmRefundClaim> {

    /**
    *
    * Description 退款认领申请单查询（详情）
    *
    */
    public ApiResponse<CrmRefundClaim> formQuery(String formId);

    /**
    *
    * Description 开票协议认领明细 分页查询动作
    *
    */
    public ApiResponse<CrmRefundClaimSlavePageVO<CrmRefundClaimDetailVO>> crmRefundClaimDetailSlaveQuery(CrmRefundClaimDetailIncrementDTO pageParam);

    /**
     *
     * Description 退款认领微信 保存
     *
     *
     */
    public void formsubmit(CrmRefundClaimDto crmRefundClaimDto, String businessKey);

    /**
     *
     * Description 退款认领微信 保存
     *
     *
     */
    public ApiResponse<String> flowFormSubmit(CrmRefundClaimDto crmRefundClaimDto);

    /**
     *
     * Description 退款认领微信 新增或修改
     *
     *
     */
    public ApiResponse<String> insertOrUpdate(CrmRefundClaim crmRefundClaim);

    /**
     *
     * Description 退款认领微信 主表分页查询
     *
     *
     */
    public ApiResponse<CrmRefundClaimPageVO> hussarQueryPage(Page<CrmRefundClaim> pageParam);

    /**
     *
     * Description 退款认领申请单管理 异步条件分页查询动作
     *
     *
     */
    public ApiResponse<CrmRefundClaimPageVO> hussarQuerycrmRefundClaimCondition_1Page(CrmRefundClaimCrmrefundclaimdataset1 pageParam);

    /**
     *
     * Description 初始节点驳回功能
     *
     *
     */
    public ApiResponse<String> initialNodeReject(CrmRefundClaimDto crmRefundClaimDto);

    /**
     *
     * Description 初始节点驳回功能
     *
     */
    public ApiResponse<String> initialnodereject(String taskId, String comment);

    /**
     *
     * Description 关联查询
     * 
     *
     */
    List<AssociativeQueryVo> associativeQuery(CrmRefundClaimAssociativeQueryDto dto);

    /**
     * Declared without a description; it takes an agreement id and an order id and returns a boxed
     * Double, so callers should handle a null result before unboxing it.
     */
    Double sumClaimAmount(Long agreementId, Long orderId);

    /**
     * 根据退款申请单获取合并明细id
     *
     */
    Map<Long,Double> getClaimAmount(List<Long> ids);

    /**
     * 业务权限校验
     */
    OperateVo operate(Long claimId);

    /**
     * 审批列表回退删除数据
     */
    Boolean deleteRefundClaim(Long refundClaimId);

}
