/*
 * Exposes the refund-claim REST endpoints under /operationsManage/refundClaim/crmRefundClaim, each
 * method handing its bound request data straight to the injected CrmRefundClaimService with no
 * logic of its own. Form, sub-table, page and search queries, saves, workflow submission and
 * rejection, permission lookup and deletion all follow that pattern. Some methods return the
 * service's ApiResponse unchanged, while associativeQuery, operate and deleteRefundClaim receive a
 * plain value and wrap it with ApiResponse.success. Each endpoint carries an AuditLog annotation
 * that sets its event description, grade and type for the audit support library.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimCrmrefundclaimdataset1;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaim;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimPageVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 回款认领 模型控制器
 *
 */
@RestController("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimController")
@RequestMapping("/operationsManage/refundClaim/crmRefundClaim")
@AuditLog(moduleName = "回款认领")
public class CrmRefundClaimController {

    private static final Logger logger = LoggerFactory.getLogger(CrmRefundClaimController.class);

    /**
     * Autowired is required by default, so the application context fails to start if no
     * CrmRefundClaimService bean exists.
     */
    @Autowired
    private CrmRefundClaimService crmRefundClaimService;

    /**
     * 表单查询
     *
     * @param id 
     * @return 表单实体data
     */
    @AuditLog(moduleName = "回款认领", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmRefundClaim> formQuery(@RequestParam(value = "id") String id) {
        // The id parameter is required by default, so Spring rejects a request without it before
        // this line runs; the service's response, success or failure, is returned as is.
        return crmRefundClaimService.formQuery(id);
    }

    @AuditLog(moduleName = "回款认领", eventDesc = "子表分页查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("crmRefundClaimDetailSlaveQuery")
    public ApiResponse<CrmRefundClaimSlavePageVO<CrmRefundClaimDetailVO>> crmRefundClaimDetailSlaveQuery(
            @RequestBody CrmRefundClaimDetailIncrementDTO crmRefundClaimDetailIncrementDTO) {
        // Paging of the detail sub-table is done by the service from the fields of the JSON body;
        // the controller adds nothing.
        return crmRefundClaimService.crmRefundClaimDetailSlaveQuery(crmRefundClaimDetailIncrementDTO);
    }

    /**
     * Spring combines a path with or without a leading slash the same way, so this maps to
     * crmRefundClaim/flowFormSubmit just like the unslashed paths.
     */
    @AuditLog(moduleName = "回款认领", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmRefundClaimDto crmRefundClaimDto) {
        // Workflow submission takes the same DTO type as initialNodeReject, so both endpoints
        // accept the same JSON shape.
        return crmRefundClaimService.flowFormSubmit(crmRefundClaimDto);
    }

    /**
     * 新增或修改
     *
     * @param crmRefundClaim 回款认领
     */
    @AuditLog(moduleName = "回款认领", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmRefundClaim crmRefundClaim) {
        // One endpoint serves both create and update, with the choice left to the service, and the
        // audit type is recorded as INSERT in both cases.
        return crmRefundClaimService.insertOrUpdate(crmRefundClaim);
    }

    /**
     * 表格查询
     *
     * @param page 
     * @return 分页数据
     */
    @AuditLog(moduleName = "回款认领", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmRefundClaimPageVO> hussarQueryPage(@RequestBody Page<CrmRefundClaim> page) {
        // The MyBatis-Plus Page is deserialized straight from the request body, so the client sets
        // paging fields such as current and size itself.
        return crmRefundClaimService.hussarQueryPage(page);
    }
    /**
     * 表格查询 查询dataset1  分页信息
     *
     * @root
     * @dto com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimCrmrefundclaimdataset1

    
     */
    @AuditLog(moduleName = "回款认领", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmRefundClaimCondition_1Page")
    public ApiResponse<CrmRefundClaimPageVO> hussarQuerycrmRefundClaimCondition_1Page(@RequestBody CrmRefundClaimCrmrefundclaimdataset1 crmrefundclaimdataset1) {
        // Unlike hussarQueryPage, the request arrives as the dataset1 DTO rather than a bare Page,
        // yet both endpoints return CrmRefundClaimPageVO.
        return crmRefundClaimService.hussarQuerycrmRefundClaimCondition_1Page(crmrefundclaimdataset1);
    }
    /**
     * 驳回至初始节点
     *
     * @param crmRefundClaimDto 提交流程表单Dto
     * @return 操作结果
     */


    @AuditLog(moduleName = "回款认领", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/initialNodeReject")
    public ApiResponse<String> initialNodeReject(@RequestBody CrmRefundClaimDto crmRefundClaimDto) {
        // Rejection back to the initial node returns the service's ApiResponse unchanged, just as
        // flowFormSubmit does.
        return crmRefundClaimService.initialNodeReject(crmRefundClaimDto);
    }

    /**
     * 回款认领管理 智能检索条件
     * @param dto  对象传入
     * @return 返回查询结果
     */
    @PostMapping("associativeQuery")
    @ApiOperation(value = "回款认领管理智能检索查询条件", notes = "回款认领管理智能检索查询条件")
    @AuditLog(moduleName = "回款认领", eventDesc = "回款认领管理智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmRefundClaimAssociativeQueryDto dto) {
        // The service returns a bare list, and this line always wraps it as a success response.
        return ApiResponse.success(crmRefundClaimService.associativeQuery(dto));
    }

    /**
     * 查询权限
     *
     * @param refundClaimId 回款认领id
     * @return 权限vo
     */
    @AuditLog(moduleName = "回款认领", eventDesc = "权限查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("operate")
    public ApiResponse<OperateVo> operate( @RequestParam(value = "refundClaimId") Long refundClaimId) {
        // A refundClaimId that is not a valid Long fails parameter conversion in Spring, so the
        // service only receives a number.
        return ApiResponse.success(crmRefundClaimService.operate(refundClaimId));
    }

    /**
     * Deletion is mapped to HTTP GET with the id as a required query parameter, so it can be
     * triggered by a plain URL.
     */
    @GetMapping("deleteRefundClaim")
    @AuditLog(moduleName = "回款认领", eventDesc = "回款认领删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> deleteRefundClaim(@RequestParam("refundClaimId") Long refundClaimId) {
        // The service's Boolean is wrapped as success either way, so callers must read the data
        // value, not the response status, to learn the outcome of the deletion.
        return ApiResponse.success(crmRefundClaimService.deleteRefundClaim(refundClaimId));
    }
}
