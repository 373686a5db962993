/*
 * Exposes the business-process operations as POST endpoints under the "businessProcess" path. Each
 * handler takes the JSON request body, passes it unchanged to the injected
 * IBusinessProcessService, and wraps whatever the service returns in ApiResponse.success. The
 * handlers share no state apart from that service and need no particular call order. Every handler
 * carries an AuditLog annotation: reads are tagged as queries and writes as updates. The
 * controller catches no exceptions, so any failure in the service propagates out of the handler.
 */
package com.garnedor.crm.core.businessprocess.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.businessprocess.dto.BusinessProcessDto;
import com.garnedor.crm.core.businessprocess.model.BusinessProcess;
import com.garnedor.crm.core.businessprocess.service.IBusinessProcessService;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessInstVo;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.workflow.engine.bpm.processinst.dto.ProcessDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 表 前端控制器
 * </p>
 *
 */
@Api(tags = "crm业务流程管理")
@RestController
@RequestMapping("businessProcess")
public class BusinessProcessController {

    /**
     * 流程业务服务类
     */
    @Resource
    private IBusinessProcessService businessProcessService;

    /**
     * 列表查询
     *
     * @param dto 业务流程dto
     * @return ApiResponse<Page < BusinessProcessVo>> 业务流程列表分页
     */
    @PostMapping("/selectList")
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<BusinessProcessVo>> selectList(@RequestBody @ApiParam(value = "业务流程dto") BusinessProcessDto dto) {
        // The controller does no checks on dto; building the Page, including page number, size and
        // total, is left entirely to the service.
        Page<BusinessProcessVo> page = this.businessProcessService.selectBusinessProcessList(dto);
        // A service exception skips this line, so a success response is only built once a page has
        // actually been returned.
        return ApiResponse.success(page);
    }

    /**
     * 流程查询
     *
     * @param dto 业务流程dto
     * @return ApiResponse<BusinessProcessVo> 业务流程
     */
    @PostMapping("/selectBusinessProcess")
    @ApiOperation(value = "流程查询", notes = "流程查询")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<BusinessProcessVo> selectBusinessProcess(@RequestBody @ApiParam(value = "业务流程dto") BusinessProcessDto dto) {
        // Whatever the service returns, including null when nothing matches, is passed to success
        // unchanged.
        BusinessProcessVo businessProcessVo = this.businessProcessService.selectBusinessProcess(dto);
        return ApiResponse.success(businessProcessVo);
    }

    /**
     * 流程启用状态修改
     * @param businessProcess 业务流程
     * @return ApiResponse<Boolean> 是否成功
     */
    @PostMapping({"/update"})
    @ApiOperation(value = "流程启用状态修改", notes = "流程启用状态修改")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateBusinessProcess(@RequestBody @ApiParam(value = "业务流程") BusinessProcess businessProcess) {
    // The body binds straight onto the BusinessProcess entity, so every field the client sends
    // reaches the service, not only the enabled state. A false result is still wrapped in a
    // success response, so callers must read the Boolean itself.
    return ApiResponse.success(this.businessProcessService.updateBusinessProcess(businessProcess));
    }

    /**
     * 获取业务流程信息
     * @param dto 流程dto
     * @return ApiResponse<List<BusinessProcessInstVo>> 业务流程信息
     */
    @PostMapping({"/selectProcessInfo"})
    @ApiOperation(value = "获取业务流程信息", notes = "获取业务流程信息")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<BusinessProcessInstVo>> selectProcessInfo(@RequestBody ProcessDto dto) {
    // The body type is the workflow engine's ProcessDto and has no ApiParam annotation, so its
    // fields come only from that class.
    return ApiResponse.success(this.businessProcessService.selectProcessInfo(dto));
    }

    /**
     * 获取商机业务流程信息
     * @param dto 流程dto
     * @return ApiResponse<List<BusinessProcessInstVo>> 商机业务流程信息
     */
    @PostMapping({"/selectOpportunityProcessInfo"})
    @ApiOperation(value = "获取商机业务流程信息", notes = "获取商机业务流程信息")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<BusinessProcessInstVo>> selectOpportunityProcessInfo(@RequestBody ProcessDto dto) {
        // Takes the same input and returns the same result type as selectProcessInfo but calls a
        // separate service method, so the two lookups can differ without touching this controller.
        return ApiResponse.success(this.businessProcessService.selectOpportunityProcessInfo(dto));
    }

    /**
     * 售前支持流程回填更新商机产品目标画像匹配度画像
     * @return ApiResponse<Boolean> 是否成功
     */
    @PostMapping({"/updateOpportunityProduct"})
    @ApiOperation(value = "售前支持流程回填更新商机产品目标画像匹配度画像", notes = "售前支持流程回填更新商机产品目标画像匹配度画像")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateOpportunityProduct(@RequestBody Map<String, Object> map) {
        // The body is an untyped map, so the key names and value types it must carry are defined
        // only by the service; missing or misspelled keys are not caught here.
        return ApiResponse.success(this.businessProcessService.updateOpportunityProduct(map));
    }

    /**
     * 获取零代码流程任务id
     * @return ApiResponse<Long> 任务id
     */
    @PostMapping({"/getNoCodeTaskId"})
    @ApiOperation(value = "获取零代码流程任务id", notes = "获取零代码流程任务id")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Long> getNoCodeTaskId(@RequestBody Map<String, Object> map) {
        // The task id can come back null and is then sent inside a success response; the raw map
        // body is handed on with no checks.
        return ApiResponse.success(this.businessProcessService.getNoCodeTaskId(map));
    }

    /**
     * 更新商机产品目标画像匹配度画像
     * @param map 参数
     * @return ApiResponse<Boolean> 是否成功
     */
    @PostMapping({"/updateOpportunityProductProfile"})
    @ApiOperation(value = "更新商机产品目标画像匹配度画像", notes = "更新商机产品目标画像匹配度画像")
    @AuditLog(moduleName = "crm业务流程管理", eventDesc = "crm业务流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateOpportunityProductProfile(@RequestBody Map<String, Object> map) {
        // Same map-based contract as updateOpportunityProduct but a separate service method, so
        // the accepted keys of the two calls need not match.
        return ApiResponse.success(this.businessProcessService.updateOpportunityProductProfile(map));
    }
}
