/*
 * Exposes contract records over HTTP under one path prefix. It covers paged and filtered table
 * queries, single-record form lookup, workflow save, submit and reject, and actions such as
 * archiving, voiding, conversion to a formal contract or an order, contract number checks and
 * Excel import. Each endpoint hands its request body or parameter straight to the injected service
 * and keeps no state beyond that service reference. Responses take three forms: some pass the
 * service's own ApiResponse through unchanged, some wrap a plain service value in
 * ApiResponse.success, and archiving builds its own success or fail message. Every endpoint except
 * the Excel import carries a method-level audit annotation naming the event recorded.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.CrmAgreementPageVO;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.PerformanceStatusVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.QualityAmountRateVo;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 合同流程主子表
 */
@RestController("operationsmanage.contract.crmagreement.CrmAgreementController")
@RequestMapping("/operationsManage/contract/crmAgreement")
@AuditLog(moduleName = "合同流程主子表")
public class CrmAgreementController {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementController.class);

    /**
     * The only collaborator. Spring injects it by field, so a controller built with new would hold
     * null here and every endpoint would fail on its first call.
     */
    @Autowired
    private CrmAgreementService crmAgreementService;

    /**
     * 表格分页查询
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmAgreementPageVO> hussarQueryPage(@RequestBody Page<CrmAgreement> page) {
        // The client supplies the whole MyBatis-Plus Page, so page number and size come from the
        // request body. The service's ApiResponse is returned as is, with no wrapping here.
        return crmAgreementService.hussarQueryPage(page);
    }

    /**
     * 按条件分页查询
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmAgreementCondition_1Page")
    public ApiResponse<CrmAgreementPageVO> hussarQuerycrmAgreementCondition_1Page(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // Returns the same response type as the unfiltered page query, but filter values and
        // paging travel inside the dataset DTO instead of a Page object.
        return crmAgreementService.hussarQuerycrmAgreementCondition_1Page(crmagreementdataset1);
    }

    /**
     * 查询排序的方法
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page")
    public ApiResponse<CrmAgreementPageVO> hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // Takes the same DTO as the Condition_1Page endpoint, so a client switches between the two
        // by path alone. Any difference in the result is decided by the service method called
        // here.
        return crmAgreementService.hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page(crmagreementdataset1);
    }

    /**
     * 表单查询的方法
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmAgreement> formQuery(@RequestParam("id") String id) {
        // The id is a String query parameter, unlike the Long agreementId used by the action
        // endpoints below. @RequestParam is required by default, so Spring rejects a request
        // without id before this method runs.
        return crmAgreementService.formQuery(id);
    }

    /**
     * 表格默认查询的方法
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmAgreementPageVO> hussarQuery() {
        // Accepts no input, so any filter and paging applied to this default query are fixed
        // inside the service.
        return crmAgreementService.hussarQuery();
    }

    /**
     * 手动提交
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmAgreementDto crmAgreementDto) {
        // Mapped with a leading slash while the query paths have none. Spring joins both forms to
        // the class prefix the same way, so either style resolves under
        // /operationsManage/contract/crmAgreement.
        return crmAgreementService.flowFormSubmit(crmAgreementDto);
    }

    /**
     * 表单保存
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "保存流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/flowFormSaveStart")
    public ApiResponse<ResultProcessVO> flowFormSaveStart(@RequestBody CrmAgreementDto crmAgreementDto) {
        // Returns ResultProcessVO rather than a String, the only workflow endpoint here with an
        // object payload. Like the other workflow calls, it passes the service response through
        // unchanged.
        return crmAgreementService.flowFormSaveStart(crmAgreementDto);
    }

    /**
     * 新增或修改合同流程主子表
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmAgreement crmAgreement) {
        // Binds the plain entity rather than the DTO used by the workflow endpoints, so only
        // entity fields reach the service. The choice between insert and update is left to the
        // service.
        return crmAgreementService.insertOrUpdate(crmAgreement);
    }

    /**
     * 驳回到上一节点
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmAgreementDto crmAgreementDto) {
        // Uses the same DTO as submit. The two reject endpoints differ only in the service method
        // they call.
        return crmAgreementService.prevNodeReject(crmAgreementDto);
    }

    /**
     * 驳回到初始节点
     */
    @AuditLog(moduleName = "合同流程主子表", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/initialNodeReject")
    public ApiResponse<String> initialNodeReject(@RequestBody CrmAgreementDto crmAgreementDto) {
        return crmAgreementService.initialNodeReject(crmAgreementDto);
    }

    /**
     * 合同管理智能检索查询条件
     *
     * @param dto 查询实体
     * @return 智能检索结果列表
     */
    @PostMapping("associativeQuery")
    @ApiOperation(value = "合同管理智能检索查询条件", notes = "合同管理智能检索查询条件")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同管理智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmAgreementAssociativeQueryDto dto) {
        // From here on, the service returns raw values and this controller wraps them with
        // ApiResponse.success. No exception is caught here, so a service exception propagates out
        // of the method rather than becoming a fail response.
        return ApiResponse.success(this.crmAgreementService.associativeQuery(dto));
    }

    /**
     * 批量删除
     * @param crmagreementdataset1
     */
    @PostMapping("deleteBatch")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @AuditLog(moduleName = "合同管理", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> deleteBatch(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1){
        // The service's Boolean is wrapped as a success payload. A false result therefore still
        // arrives as a successful response, and callers must read the value itself.
        return ApiResponse.success(crmAgreementService.deleteBatch(crmagreementdataset1));
    }

    /**
     * 权限管理
     * @param agreementId
     */
    @GetMapping("operate")
    @ApiOperation(value = "权限管理", notes = "权限管理")
    @AuditLog(moduleName = "合同管理", eventDesc = "权限管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam("agreementId") @ApiParam("合同ID")Long agreementId){
        // agreementId binds to Long, so a non-numeric value fails conversion in Spring and this
        // method is never entered.
        return ApiResponse.success(crmAgreementService.operate(agreementId));
    }

    /**
     * 查询履约情况
     * @param agreementId
     */
    @GetMapping("selectPerformanceStatus")
    @ApiOperation(value = "查询履约情况", notes = "查询履约情况")
    @AuditLog(moduleName = "合同管理", eventDesc = "查询履约情况", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<PerformanceStatusVo> selectPerformanceStatus(@RequestParam("agreementId") @ApiParam("合同ID")Long agreementId){
        return ApiResponse.success(crmAgreementService.selectPerformanceStatus(agreementId));
    }

    /**
     * 合同归档
     * @param agreementId
     */
    @PostMapping("pigeonhole")
    @ApiOperation(value = "合同归档", notes = "合同归档")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同归档", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> pigeonhole(@RequestParam("agreementId") @ApiParam("合同ID")Long agreementId){
        // Unlike the other Boolean actions, this result is turned into a message here instead of
        // being returned as data.
        Boolean isSuccess= crmAgreementService.pigeonhole(agreementId);
        // True gives a success response with the archive-success text, and false falls through to
        // the fail response below.
        if(isSuccess) {

            return ApiResponse.success("归档成功");
        }
        // The one failure response built in this controller. Callers learn that archiving failed
        // from a fail response, not from a Boolean payload.
        return ApiResponse.fail("归档失败");
    }

    /**
     * 合同作废
     * @param agreementId
     */
    @GetMapping("agreementAbandon")
    @ApiOperation(value = "合同作废", notes = "合同作废")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同作废", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> agreementAbandon(@RequestParam("agreementId") @ApiParam("合同ID") Long agreementId) {
        // The service's Boolean is wrapped as success, the same as in the formal-contract
        // conversion below.
        return ApiResponse.success(crmAgreementService.agreementAbandon(agreementId));
    }

    /**
     * 转正式合同
     * @param agreementId
     */
    @GetMapping("transferNormal")
    @ApiOperation(value = "转正式合同", notes = "转正式合同")
    @AuditLog(moduleName = "合同管理", eventDesc = "转正式合同", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> transferNormal(@RequestParam("agreementId") @ApiParam("合同ID") Long agreementId) {
        return ApiResponse.success(crmAgreementService.transferNormal(agreementId));
    }

    /**
     * 闭口合同转订单
     * @param crmagreementdataset1
     */
    @PostMapping("transferOrder")
    @ApiOperation(value = "闭口合同转订单", notes = "闭口合同转订单")
    @AuditLog(moduleName = "合同管理", eventDesc = "闭口合同转订单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> transferOrder(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // Takes the full dataset DTO rather than an id, so the service reads whatever contract
        // fields it needs from the request body.
        return ApiResponse.success(crmAgreementService.transferOrder(crmagreementdataset1));
    }

    /**
     * 判断闭口合同是否可以转订单
     * @param crmagreementdataset1
     */
    @PostMapping("judgeTransferOrder")
    @ApiOperation(value = "判断闭口合同是否可以转订单", notes = "判断闭口合同是否可以转订单")
    @AuditLog(moduleName = "合同管理", eventDesc = "判断闭口合同是否可以转订单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> judgeTransferOrder(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // Takes the same request body as transferOrder but only returns the service's Boolean
        // answer. A client can therefore call it before attempting the conversion.
        return ApiResponse.success(crmAgreementService.judgeTransferOrder(crmagreementdataset1));
    }

    /**
     * 查询质保金比例
     * @param crmagreementdataset1
     */
    @PostMapping("selectQualityAmountRate")
    @ApiOperation(value = "查询质保金比例", notes = "查询质保金比例")
    @AuditLog(moduleName = "合同管理", eventDesc = "查询质保金比例", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<List<QualityAmountRateVo>> selectQualityAmountRate(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1){
        // The list is wrapped as is, so an empty list still arrives as a success response.
        return ApiResponse.success(crmAgreementService.selectQualityAmountRate(crmagreementdataset1));
    }

    /**
     * 合同编号查重
     * @param crmagreementdataset1
     */
    @PostMapping("agreementNumberRepeat")
    @ApiOperation(value = "合同编号查重", notes = "合同编号查重")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同编号查重", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> agreementNumberRepeat(@RequestBody CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // The Boolean is wrapped as data, and the service decides what true and false mean for a
        // duplicate number.
        return ApiResponse.success(crmAgreementService.agreementNumberRepeat(crmagreementdataset1));
    }

    /**
     * 导入Excel
     */
    @PostMapping ("importexcel")
    public Object importexcel(@RequestBody MultipartFile file) throws Exception {
        // Declared to return Object and throw Exception. The response body is therefore whatever
        // the service returns, and any failure leaves this method unchanged.
        return crmAgreementService.importexcel(file);
    }

}
