/*
 * Maps the bid form's HTTP endpoints under /bid/zcbid onto ZcbidService, with no logic of its own.
 * Workflow calls take a ZcbidDto bundling form data and task details, while insertOrUpdate takes a
 * bare Zcbid. Each handler's AuditLog annotation tags the call with an event grade and a query,
 * insert or update type. All but operate return the service's ApiResponse as is.
 */
package com.garnedor.crm.transaction.bid.zcbid.controller;

import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.bid.zcbid.dto.ZcbidDto;
import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.crm.transaction.bid.zcbid.service.ZcbidService;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * <p>
 * 投标表 前端控制器
 * </p>
 */

@RestController("bid.zcbid.ZcbidController")
@AuditLog(moduleName = "投标表")
@RequestMapping("/bid/zcbid")
public class ZcbidController extends HussarBaseController<Zcbid, ZcbidService> {

    private static final Logger logger = LoggerFactory.getLogger(ZcbidController.class);

    @Autowired
    private ZcbidService zcbidService;


    /**
     * 表单查询
     *
     * @param id 表单的id
     * @return 表单的formData
     */
    @AuditLog(moduleName = "投标表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<Zcbid> formQuery(@RequestParam("id") String id) {
        // The id is a required query parameter, so Spring rejects a request lacking it before the
        // service is called.
        return zcbidService.formQuery(id);
    }


    /**
     * 提交流程表单
     *
     * @param zcbidDto 投标流程架构
     */
    @AuditLog(moduleName = "投标表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody ZcbidDto zcbidDto) {
        // Passes the whole DTO, form data and task fields together, to the service unchanged.
        return zcbidService.flowFormSubmit(zcbidDto);
    }

    /**
     * 驳回至上一节点
     *
     * @param zcbidDto 投标流程架构
     */
    @AuditLog(moduleName = "投标表", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody ZcbidDto zcbidDto) {
        // Same DTO shape as submit; which fields choose the target node is left to the service.
        return zcbidService.prevNodeReject(zcbidDto);
    }


    /**
     * 保存流程表单
     * 流程发起
     *
     * @param zcbidDto 投标流程架构
     */
    @AuditLog(moduleName = "投标表", eventDesc = "保存流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/flowFormSaveStart")
    public ApiResponse<ResultProcessVO> flowFormSaveStart(@RequestBody ZcbidDto zcbidDto) {
        // Returns a ResultProcessVO rather than a string, and is audited as an insert, since this
        // call saves the form and starts the process.
        return zcbidService.flowFormSaveStart(zcbidDto);
    }


    /**
     * 关联表单插入或修改
     *
     * @param zcbid 更改或添加的投标表数据
     */
    @AuditLog(moduleName = "投标表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody Zcbid zcbid) {
        // Takes the bare entity, so no workflow fields travel with it; whether a row is inserted
        // or updated is decided in the service.
        return zcbidService.insertOrUpdate(zcbid);
    }

    /**
     * 获取操作列表
     *
     * @param bidId 合同id
     */
    @GetMapping("/operate")
    @ApiOperation(value = "权限管理", notes = "权限管理")
    @AuditLog(moduleName = "投标管理", eventDesc = "权限管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam(value = "bidId") @ApiParam(value = "合同ID") Long bidId) {
        // Wraps the service result in ApiResponse.success, so any normal return from the service
        // reports success; a bidId that does not parse as a Long is rejected by Spring before this
        // runs.
        return ApiResponse.success(zcbidService.operate(bidId));

    }


}
