/*
 * Exposes the contract-change module over HTTP under one base path. Every endpoint hands its
 * request straight to the single injected CrmAgreementChangeService and adds no logic of its own.
 * Paging, submission into the approval flow, saving, rejection to the initial node,
 * previous-version and change-content lookups, search conditions, export and permission lookup all
 * run in that service. Every endpoint except export carries a method-level @AuditLog that records
 * the call as a query, insert or update event.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeAssociateQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeCrmagreementchangedataset1;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementProductChangeIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementChangeService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangePageVO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangeSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementProductChangeVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
 * 合同变更主子表 前端控制器
 * </p>
 *
 */
@RestController("operationsmanage.contractchange.crmagreementchange.CrmAgreementChangeController")
@RequestMapping("/operationsManage/contractChange/crmAgreementChange")
@AuditLog(moduleName = "合同变更主子表")
public class CrmAgreementChangeController {
    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeController.class);
    /**
     * Field-injected, and the only collaborator; every endpoint below delegates to it.
     */
    @Autowired
    private CrmAgreementChangeService crmAgreementChangeService;
    /**
     * <p>
     * 合同变更主子表 表格查询
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmAgreementChangePageVO> hussarQueryPage(@RequestBody Page<CrmAgreementChange> crmAgreementChangePage) {
        // The Page from the body is passed through unchanged, so current page and size come from
        // the client. The service's ApiResponse is returned as is.
        return crmAgreementChangeService.hussarQueryPage(crmAgreementChangePage);
    }
    
    /**
     * <p>
     * 合同变更主子表 表格查询
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmAgreementChangeCondition_1Page")
    public ApiResponse<CrmAgreementChangePageVO> hussarQuerycrmAgreementChangeCondition_1Page(@RequestBody CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        // Has the same response type as hussarQueryPage but takes a condition dataset as the body
        // instead of a bare Page, so filters travel with the request.
        return crmAgreementChangeService.hussarQuerycrmAgreementChangeCondition_1Page(crmagreementchangedataset1);
    }

    /**
     * <p>
     * 合同变更主子表 表单查询
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmAgreementChange> formQuery(@RequestParam("id") String id) {
        // The id arrives as a String query parameter and is passed on unparsed. Because
        // @RequestParam is required by default, Spring rejects a request without id before this
        // method runs.
        return crmAgreementChangeService.formQuery(id);
    }

    /**
     * <p>
     * 变更内容列表 子表分页查询
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "子表分页查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("crmAgreementProductChangeSlaveQuery")
    public ApiResponse<CrmAgreementChangeSlavePageVO<CrmAgreementProductChangeVO>> crmAgreementProductChangeSlaveQuery(@RequestBody CrmAgreementProductChangeIncrementDTO crmAgreementProductChangeIncrementDTO){
        // Pages the product change rows of one change record; the generic slave page VO is typed
        // to CrmAgreementProductChangeVO.
        return crmAgreementChangeService.crmAgreementProductChangeSlaveQuery(crmAgreementProductChangeIncrementDTO);
    }

    /**
     * The leading slash in the path makes no difference, because Spring joins it to the
     * class-level path the same way as the paths written without one.
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmAgreementChangeDto crmAgreementChangeDto) {
        // Returns the service's String response unchanged; initialNodeReject takes the same DTO
        // type.
        return crmAgreementChangeService.flowFormSubmit(crmAgreementChangeDto);
    }

    /**
     * <p>
     * 合同变更主子表 新增或修改
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmAgreementChange crmAgreementChange) {
        // Takes the entity itself as the body rather than a DTO, and the audit event is always
        // recorded as INSERT.
        return crmAgreementChangeService.insertOrUpdate(crmAgreementChange);
    }
    /**
     * 驳回至初始节点
     */

    @AuditLog(moduleName = "合同变更主子表", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/initialNodeReject")
    public ApiResponse<String> initialNodeReject(@RequestBody CrmAgreementChangeDto crmAgreementChangeDto){
        // Shares CrmAgreementChangeDto with flowFormSubmit, so a field added to that DTO reaches
        // both calls.
        return crmAgreementChangeService.initialNodeReject(crmAgreementChangeDto);
    }

    /**
     * <p>
     * 获取项目上一版本信息
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "获取项目上一版本信息", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("projectInfoOld")
    public ApiResponse<CrmAgreementChange> projectInfoOld(@RequestBody CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        // Only agreementId is read from the body and the other dataset fields are ignored; a body
        // without it passes null to the service.
        return crmAgreementChangeService.projectInfoOld(crmagreementchangedataset1.getAgreementId());
    }

    /**
     * <p>
     * 合同基本信息变更内容列表
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "合同基本信息变更内容列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("basicChangeContentList")
    public ApiResponse<?> basicChangeContentList(@RequestBody CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        // Reads only agreementChangeId from the same body type that productChangeContentList reads
        // a different key from.
        return crmAgreementChangeService.basicChangeContentList(crmagreementchangedataset1.getAgreementChangeId());
    }

    /**
     * <p>
     * 合同标的物变更内容列表
     * </p>
     */
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "合同标的物变更内容列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/productChangeContentList")
    public ApiResponse<?> productChangeContentList(@RequestBody CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        // Reads agreementProductChangeId, not agreementChangeId, although the body type matches
        // basicChangeContentList.
        return crmAgreementChangeService.productChangeContentList(crmagreementchangedataset1.getAgreementProductChangeId());
    }

    /**
     * 获取所有的关联查询条件
     */
    @PostMapping("associativeQuery")
    @ApiOperation(value = "订单变更智能检索查询条件", notes = "合同变更智能检索查询条件")
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "合同变更智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmAgreementChangeAssociateQueryDto crmAgreementChangeAssociateQueryDto) {
        // The service returns a bare list, which is wrapped here in ApiResponse.success. This
        // endpoint therefore only ever builds a success response, and errors reach the client as
        // exceptions.
        return ApiResponse.success(crmAgreementChangeService.associativeQuery(crmAgreementChangeAssociateQueryDto));
    }
    /**
     * <p>
     * 导出
     * </p>
     */
    @ApiOperation("导出")
    @PostMapping("export")
    public String export(HttpServletResponse response,@RequestBody CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1){
        // The service writes the export through the servlet response it is handed and returns a
        // String.
        return crmAgreementChangeService.export(response,crmagreementchangedataset1);
    }
    /**
     * A required Long query parameter; Spring rejects a missing or non-numeric agreementChangeId
     * before the method runs.
     */
    @GetMapping("operate")
    @AuditLog(moduleName = "合同变更主子表", eventDesc = "合同变更权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam("agreementChangeId") Long agreementChangeId) {
        // Wrapped in ApiResponse.success here, as in associativeQuery, rather than returning a
        // response built by the service.
        return ApiResponse.success(crmAgreementChangeService.operate(agreementChangeId));
    }

}
