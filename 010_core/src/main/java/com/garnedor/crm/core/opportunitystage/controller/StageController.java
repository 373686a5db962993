/*
 * Exposes the opportunity stage-process endpoints under the "stage" path, each handing its
 * parameters straight to the injected IStageProcessService. Some handlers wrap the service's plain
 * result in ApiResponse.success. Others return the ApiResponse the service already built, so their
 * outcomes come back in whatever shape the service chose. Every handler except the stage-ID lookup
 * at the end is recorded with an AuditLog entry typed as query, update or delete.
 */
package com.garnedor.crm.core.opportunitystage.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.opportunitystage.dto.StageProcessDto;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.opportunitystage.vo.ProcessSelectionVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessVo;
import com.garnedor.crm.core.opportunitystage.vo.TaskFiledVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商机阶段流程管理控制器
 */
@Api(tags = {"商机阶段流程管理"})
@RestController
@RequestMapping("stage")
public class StageController {
    // The only collaborator: every endpoint delegates to it, and the controller keeps no state of
    // its own.
    @Resource
    private IStageProcessService stageProcessService;


    /** 查询阶段流程列表
     * @param dto 封装的参数
     */
    @PostMapping("/selectStageProcessList")
    @ApiOperation(value = "查询阶段流程列表", notes = "查询阶段流程列表")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<StageProcessVo>> selectStageProcessList(@RequestBody StageProcessDto dto) {
        // Paging and filter data travel in the request body DTO, and the service's response is
        // passed on unchanged.
        return stageProcessService.selectStageProcessList(dto);
    }

    /**
     * 查询阶段流程详情
     */
    @GetMapping("/selectStageProcessDetail")
    @ApiOperation(value = "查询阶段流程详情", notes = "查询阶段流程详情")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<StageProcessVo> selectStageProcessDetail(@RequestParam("id")Long id) {
        // Looks up one process by its ID. The service returns the bare VO, which is wrapped as a
        // success here.
        return ApiResponse.success(stageProcessService.selectStageProcessDetail(id));
    }
    // Returns the same response type as the detail by ID, but the process is found from an
    // opportunity ID instead, under the shorter opptyId path.
    @GetMapping("/selectProcessDetailByOpptyId")
    @ApiOperation(value = "查询阶段流程详情", notes = "查询阶段流程详情")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<StageProcessVo> selectProcessDetailByOpportunityId(@RequestParam("opportunityId") Long opportunityId) {
        return ApiResponse.success(stageProcessService.selectProcessDetailByOpportunityId(opportunityId));
    }

    @PostMapping("/saveStageProcess")
    @ApiOperation(value = "保存或修改", notes = "保存或修改")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> saveStageProcess(@RequestBody StageProcessDto dto) {
        // Per its API description this handles both save and modify. The service builds the
        // response itself.
        return stageProcessService.saveStageProcess(dto);
    }

    // The parameters arrive as stageId, moduleId, processId but are passed on with processId
    // first, so keep that order in step if either signature changes. The API notes give "0" for
    // unused and "1" for used.
    @GetMapping("/checkStageUse")
    @ApiOperation(value = "阶段是否使用校验", notes = "0未使用，1已使用")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> checkDelete(@RequestParam("stageId") Long stageId,@RequestParam("moduleId") String moduleId,@RequestParam("processId")  Long processId){
        return ApiResponse.success(stageProcessService.checkStageUse(processId, stageId, moduleId));
    }
    @GetMapping("/delProcess")
    @ApiOperation(value = "删除阶段流程", notes = "删除阶段流程")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<String> delProcess(@RequestParam("processId")Long processId,@RequestParam("moduleId")String moduleId) {
        // Deletes by process ID within a module and is reached with GET. The service's own
        // response is returned.
        return stageProcessService.delProcess(processId, moduleId);
    }


    @GetMapping("/processListForSelection")
    @ApiOperation(value = "选择时的流程列表", notes = "选择时的流程列表")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<StageProcessVo>> processListForSelection(@RequestParam("moduleId")String moduleId) {
        // Both the list of processes offered for selection in one module and its response wrapper
        // come from the service.
        return stageProcessService.processListForSelection(moduleId);
    }

    @GetMapping("/getTaskField")
    @ApiOperation(value = "查询任务要用的字段", notes = "查询任务要用的字段")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, List<TaskFiledVo>>> getTaskField(@RequestParam("moduleId")String moduleId) {
        // Task fields come grouped in a map keyed by string, each key holding a list of field VOs.
        return stageProcessService.getTaskField(moduleId);
    }

    @GetMapping("/changePublishStatus")
    @ApiOperation(value = "修改启用状态", notes = "修改启用状态")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> changePublishStatus(@RequestParam("status")String status,@RequestParam("processId")Long processId){
        // The status is passed on as the raw query string, with no check here on its allowed
        // values.
        return stageProcessService.changePublishStatus(status,processId);
    }

    @PostMapping("/getStageMergeListByModule")
    @ApiOperation(value = "获取阶段接口带合并", notes = "获取阶段接口带合并")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<StageMergeListVo>> getStageMergeListByModule(@RequestBody StageMergeListDto dto) {
        // Module and filter data come in the body. The service returns the merged stage list,
        // which is wrapped as a success.
        return ApiResponse.success(stageProcessService.getStageMergeListByModule(dto));
    }

    @GetMapping("/opportunityProcessUsed")
    @ApiOperation(value = "查询阶段流程详情", notes = "查询阶段流程详情")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProcessSelectionVo>> opportunityProcessUsed() {
        // Takes no parameters and lists the processes used by opportunities as selection VOs.
        return ApiResponse.success(stageProcessService.opportunityProcessUsed());
    }

    @GetMapping("/completedStage")
    @ApiOperation(value = "获取成交阶段", notes = "获取成交阶段")
    @AuditLog(moduleName = "商机阶段流程管理", eventDesc = "商机阶段流程管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityStageVo>> completedStage(){
        // Takes no parameters and returns the stages the service treats as completed deals.
        return ApiResponse.success(stageProcessService.completedStage());
    }
    @PostMapping("/getStageIdByStageNameValue")
    @ApiOperation(value = "根据阶段名字典值获取阶段id", notes = "根据阶段名字典值获取阶段id")
    public ApiResponse<List<Long>> getStageIdByStageNameValue(@RequestBody List<String> stageNameValueList){
        // Turns a body list of stage-name dictionary values into a plain list of stage IDs from
        // the service.
        return ApiResponse.success(stageProcessService.getStageIdByStageNameValue(stageNameValueList));
    }
}
