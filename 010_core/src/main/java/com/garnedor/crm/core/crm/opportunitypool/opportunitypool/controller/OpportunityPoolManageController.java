/*
 * Exposes the admin HTTP API for opportunity public pools under /crm/opportunityPoolManage:
 * creating, editing, reordering, listing, viewing and deleting pools, moving opportunities between
 * pools, releasing opportunities into a pool in bulk, and reading or switching whether the pool
 * feature is on. Each handler keeps no state and passes its request body unchanged to the single
 * injected IOpportunityPoolManageService. Where the service returns a plain value, the handler
 * wraps it in ApiResponse.success, so it reports success whenever the service returns normally.
 * Where the service returns an ApiResponse, the handler passes it through, letting the service
 * choose a success or failure payload. Method-level @AuditLog settings label each operation for
 * the audit log.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.controller;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolTransferDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.ReleaseToPublicPoolBatchDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.UpdateOrderNumDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolManageService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公海池
 * </p>
 */
@RestController
@AuditLog(moduleName = "商机公海池管理后台")
@RequestMapping(value = "/crm/opportunityPoolManage")
public class OpportunityPoolManageController {

    @Resource
    private IOpportunityPoolManageService poolManageService;

    /**
     * 新增公海池
     *
     * @param dto
     * @return ApiResponse<Long>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "新增", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/addOpportunityPool")
    public ApiResponse<Long> addOpportunityPool(@RequestBody OpportunityPoolDto dto) {
        // The service's Long result is wrapped as a success response; an exception thrown by the
        // service propagates instead of producing a response here.
        return ApiResponse.success(poolManageService.addOpportunityPool(dto));
    }

    /**
     * 修改公海池
     *
     * @param dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/updateOpportunityPool")
    public ApiResponse<String> updateOpportunityPool(@RequestBody OpportunityPoolDto dto) {
        // Same pattern as creation: the service's string result becomes the success payload.
        return ApiResponse.success(poolManageService.updateOpportunityPool(dto));
    }
    
    /**
     * 批量修改公海池优先级
     *
     * @param dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "批量修改优先级", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/updateOrderNum")
    public ApiResponse<String> updateOrderNum(@RequestBody UpdateOrderNumDto dto) {
        // The whole UpdateOrderNumDto goes to the service in one call, so the batch of priority
        // changes is applied there rather than item by item here.
        return ApiResponse.success(poolManageService.updateOrderNum(dto));
    }
    
    /**
     * 公海池列表查询
     *
     * @param dto
     * @return ApiResponse<Map<String,Object>>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "公海池列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectOpportunityPoolList")
    public ApiResponse<Map<String,Object>> selectOpportunityPoolList(@RequestBody OpportunityPoolDto dto) {
        // The service builds the result map, and its keys reach the client as they are.
        return ApiResponse.success(poolManageService.selectOpportunityPoolList(dto));
    }
    
    /**
     * 公海池信息详情查询
     *
     * @param dto
     * @return ApiResponse<OpportunityPoolVO>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "公海池详情查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectDetail")
    public ApiResponse<OpportunityPoolVO> selectDetail(@RequestBody OpportunityPoolDto dto) {
        // Takes the same OpportunityPoolDto as create and update; the service decides which fields
        // identify the pool to return.
        return ApiResponse.success(poolManageService.selectDetail(dto));
    }

    /**
     * 公海池商机转移
     *
     * @param dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "公海池商机转移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/opportunityPoolTransfer")
    public ApiResponse<String> opportunityPoolTransfer(@RequestBody OpportunityPoolTransferDto dto){
        // Transfer parameters arrive as an OpportunityPoolTransferDto, and the service's string
        // result is always reported as success.
        return ApiResponse.success(poolManageService.opportunityPoolTransfer(dto));
    }

    /**
     * 公海池删除
     *
     * @param dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "公海池删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("/opportunityPoolDelete")
    public ApiResponse<String> opportunityPoolDelete(@RequestBody OpportunityPoolDto dto){
        // Unlike the handlers above, this one returns the service's response without wrapping, so
        // the service may answer with a failure result.
        return poolManageService.opportunityPoolDelete(dto);
    }

    /**
     * 查询指定id商机池的商机数量和排除该id后的商机池列表
     *
     * @param dto
     * @return ApiResponse
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "查询指定id商机池的商机数量和排除该id后的商机池列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectCountAndNameList")
    public ApiResponse<Map<String,Object>> selectCountAndNameList(@RequestBody OpportunityPoolDto dto){
        // Also returned as the service built it; one map carries both the opportunity count for
        // the given id and the pool list that excludes that id.
        return poolManageService.selectCountAndNameList(dto);
    }

    /**
     * 查询排除指定id后的商机池列表
     *
     * @param dto
     * @return ApiResponse
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "查询排除指定id后的商机池列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectIdNameList")
    public ApiResponse selectIdNameList(@RequestBody OpportunityPoolDto dto){
        // The raw ApiResponse type leaves the payload unchecked, and whatever the service returns
        // is wrapped as success.
        return ApiResponse.success(poolManageService.selectIdNameList(dto));
    }

    /**
     * 批量释放商机到公海池
     *
     * @param dto
     * @return ApiResponse<String>
     */
    @PostMapping("/releaseToPublicPoolBatch")
    public ApiResponse<String> releaseToPublicPoolBatch(@RequestBody ReleaseToPublicPoolBatchDto dto){
        // This handler has no method-level @AuditLog of its own; the service returns the complete
        // response, including any failure.
        return poolManageService.releaseToPublicPool(dto);
    }

    /**
     * 查询公海池启用状态
     *
     * @return ApiResponse<Map<String,String>> 0-禁用 1-启用
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "查询商机公海池开启状态", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/opportunityPoolStatus")
    public ApiResponse<Map<String,String>> opportunityPoolStatus(){
        // The only GET handler and the only one without a request body; the status map, with 0 for
        // disabled and 1 for enabled, comes straight from the service.
        return poolManageService.opportunityPoolStatus();
    }

    /**
     * 修改公海池启用状态
     *
     * @param map 0-禁用 1-启用
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "商机公海池管理后台", eventDesc = "修改商机公海池开启状态", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/changePoolStatus")
    public ApiResponse<String> changePoolStatus(@RequestBody Map<String,String> map){
        // The body binds to a plain string map rather than a DTO, so key names and the 0/1 values
        // are not checked here and must match what the service reads.
        return poolManageService.changePoolStatus(map);
    }
}
