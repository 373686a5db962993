/*
 * Exposes contract change operations over HTTP under /contract/crmAgreementChange, with each
 * handler handing its input straight to a service and returning that service's result. Form query,
 * flow submission, rejection to the previous node, insert-or-update, delete and the basic change
 * content list all go to the change task service. Only the paged list query goes to the change
 * service. Every handler carries an AuditLog event that names the action and its event type, and
 * no state is shared between requests beyond the injected services.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.controller;

import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangePaDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangeTaskDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeService;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeTaskService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;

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
 * 合同变更表控制器
 * </p>
 */
@RestController("contract.crmagreementchange.CrmAgreementChangeController")
@AuditLog(moduleName = "合同变更表")
@RequestMapping("/contract/crmAgreementChange")
public class CrmAgreementChangeController extends HussarBaseController<CrmAgreementChange, CrmAgreementChangeService> {
    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeController.class);
    /**
     * This is the task service behind every form, workflow, edit and delete endpoint here; the
     * list query is the one exception.
     */
    @Autowired
    private CrmAgreementChangeTaskService crmAgreementChangeTaskService;
    /**
     * This service is called only by the paged list query.
     */
    @Autowired
    private CrmAgreementChangeService crmAgreementChangeService;
    /**
     * 表单查询
     *
     * @param id
     * @return ApiResponse<CrmAgreementChangeTask>
     */
    @AuditLog(moduleName = "合同变更表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmAgreementChangeTask> formQuery(@RequestParam("id")String id){
        // The id is passed as the raw query string, and the service's ApiResponse is returned
        // unchanged, with no checks or wrapping added here.
        return crmAgreementChangeTaskService.formQuery(id);
    }

    /**
     * 流程表单提交
     *
     * @param  crmAgreementChangeTaskDto 合同变更任务dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "合同变更表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmAgreementChangeTaskDto crmAgreementChangeTaskDto){
        // The JSON body is bound to the task DTO and forwarded whole. The audit records this as an
        // UPDATE event.
        return crmAgreementChangeTaskService.flowFormSubmit(crmAgreementChangeTaskDto);
    }

    /**
     * 驳回至上一节点
     *
     * @param  crmAgreementChangeTaskDto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "合同变更表", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmAgreementChangeTaskDto crmAgreementChangeTaskDto){
        // This handler takes the same DTO type as flowFormSubmit. It passes only the DTO, so which
        // node counts as previous is left to the service call.
        return crmAgreementChangeTaskService.prevNodeReject(crmAgreementChangeTaskDto);
    }

    /**
     * WEB列表查询
     *
     * @param  crmAgreementChangePaDto 合同变更pa dto
     * @return ApiResponse<CrmAgreementChangePageVO>
     */
    @AuditLog(moduleName = "合同变更", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/hussarQueryList")
    public ApiResponse<CrmAgreementChangePageVO> hussarQueryList(@RequestBody CrmAgreementChangePaDto crmAgreementChangePaDto){
        // This is the only handler that uses the change service. The filter DTO goes in, and a
        // page VO from the operations-manage package comes back.
        return crmAgreementChangeService.hussarQueryList(crmAgreementChangePaDto);
    }

    /**
     * 插入或更新
     *
     * @param  crmAgreementChangeTask
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "合同变更", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmAgreementChangeTask crmAgreementChangeTask){
        // This handler takes the task entity itself rather than a DTO. Whether it inserts or
        // updates is left to the service, yet the audit always records INSERT.
        return crmAgreementChangeTaskService.insertOrUpdate(crmAgreementChangeTask);
    }

    /**
     * 删除数据
     *
     * @param  id
     * @return ApiResponse<Boolean>
     */
    @GetMapping("/deleteData")
    @ApiOperation(value = "删除",notes = "删除")
    @AuditLog(moduleName = "合同变更", eventDesc = "删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> deleteData(@RequestParam("id") String id) {
        // Unlike the other handlers, the service returns a plain boolean, which is wrapped here
        // with ApiResponse.success. A false result therefore still comes back as a success
        // response that carries false. Deletion is reached by GET and audited as UPDATE.
        return ApiResponse.success(crmAgreementChangeTaskService.deleteData(id));
    }

    /**
     * 基本信息变更内容列表
     *
     * @param  crmAgreementChangeTask
     * @return ApiResponse<?>
     */
    @AuditLog(moduleName = "合同变更表", eventDesc = "合同基本信息变更内容列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/basicChangeContentList")
    public ApiResponse<?> basicChangeContentList(@RequestBody CrmAgreementChangeTask crmAgreementChangeTask){
        // Only the agreementChangeId is read from the posted task, so any other fields in the body
        // are ignored by this handler.
        return crmAgreementChangeTaskService.basicChangeContentList(crmAgreementChangeTask.getAgreementChangeId());
    }
}
