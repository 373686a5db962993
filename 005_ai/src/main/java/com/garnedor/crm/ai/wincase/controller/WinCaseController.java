/*
 * Serves the win-case REST endpoints under the path "winCase", and every handler hands its input
 * straight to the injected IWinCaseService. Each call is recorded by @AuditLog under the same
 * module and description, with an event type of query, insert or delete. Some handlers wrap the
 * service's plain result in ApiResponse.success, while others return the ApiResponse the service
 * built, so for those the service decides success or failure. The controller keeps no state of its
 * own, and only insertOrUpdate catches exceptions.
 */
package com.garnedor.crm.ai.wincase.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.ai.wincase.dto.WinCaseQueryDto;
import com.garnedor.crm.ai.wincase.dto.WinCaseSaveDto;
import com.garnedor.crm.ai.wincase.service.IWinCaseService;
import com.garnedor.crm.ai.wincase.vo.WinCaseVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "案例")
@RestController
@RequestMapping("winCase")
public class WinCaseController{

    @Resource
    private IWinCaseService winCaseService;

    @PostMapping("/queryPage")
    @ApiOperation(value = "查询案例列表", notes = "查询案例列表")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<WinCaseVo>> queryPage(@RequestBody @ApiParam("案例dto") WinCaseQueryDto dto) {
        // Whatever page the service returns is wrapped as a success; an exception from the service
        // is not caught here and leaves this method unhandled.
        return ApiResponse.success(winCaseService.queryPage(dto));
    }

    @GetMapping("/selectDetail")
    @ApiOperation(value = "查询案例详细信息", notes = "查询案例详细信息")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WinCaseVo> selectDetail(@RequestParam Long caseId) {
        // caseId is a required request parameter, so a request without it is rejected before the
        // service is reached.
        return ApiResponse.success(winCaseService.selectDetail(caseId));
    }

    @GetMapping("/productList")
    @ApiOperation(value = "根据配置查询产品分类列表", notes = "根据配置查询产品分类列表")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Object> productCategoryList() {
        // The service's own ApiResponse is returned unchanged, so its status and message, not this
        // controller, decide whether the call reports success.
        return winCaseService.productCategoryList();
    }

    @GetMapping("/canAdd")
    @ApiOperation(value = "查询该商机是否可以案例入库", notes = "查询该商机是否可以案例入库")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<Map<String, Object>>> canAdd(@RequestParam("opportunityId") Long opportunityId) {
        // The service's list of column maps is always reported as a success, even when it is
        // empty.
        return ApiResponse.success(winCaseService.canAdd(opportunityId));
    }

    @GetMapping("/queryOpportunityInfo")
    @ApiOperation(value = "查询商机客户信息", notes = "查询商机客户信息")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WinCaseVo> queryOpportunityInfo(@RequestParam("opportunityId") Long opportunityId) {
        // Unlike canAdd, this returns a single view object built by the service for the given
        // opportunity id.
        return ApiResponse.success(winCaseService.queryOpportunityInfo(opportunityId));
    }

    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "新增或者修改案例", notes = "新增或者修改案例")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> insertOrUpdate(@RequestBody WinCaseSaveDto dto) {
        // This is the only handler that converts exceptions into a response, so save errors reach
        // the caller as a message instead of an unhandled error.
        try {
            return winCaseService.insertOrUpdate(dto);
        } catch (Exception e) {
            // Only the exception message is sent back; no stack trace is logged here, and a null
            // message yields a fail response with a null text.
            return ApiResponse.fail(e.getMessage());
        }
    }

    @PostMapping("/opportunityList")
    @ApiOperation(value = "查询当前登录用户权限范围内赢单并且关联了产品的商机", notes = "查询当前登录用户权限范围内赢单并且关联了产品的商机")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntity>> opportunityList(@RequestBody OpportunityDto dto) {
        // Passed through as built by the service, so paging and filtering of the opportunities
        // happen entirely there.
        return winCaseService.opportunityList(dto);
    }

    @PostMapping("/updateCaseTypeBatch")
    @ApiOperation(value = "批量修改案例类型", notes = "批量修改案例类型")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> updateCaseTypeBatch(@RequestBody WinCaseSaveDto dto) {
        // Reuses the save DTO as the batch payload, and the service returns the finished response.
        return winCaseService.updateCaseTypeBatch(dto);
    }

    @PostMapping("/delete")
    @ApiOperation(value = "删除", notes = "删除")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<String> delete(@RequestBody WinCaseSaveDto dto) {
        // Deletion takes its input from a JSON body rather than a request parameter, and the
        // service's response is returned as is.
        return winCaseService.delete(dto);
    }

    @GetMapping("/getWinCaseCount")
    @ApiOperation(value = "查询案例数量", notes = "查询案例数量")
    @AuditLog(moduleName = "案例管理", eventDesc = "案例管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String,Object>> getWinCaseCount() {
        // The count map from the service is wrapped as a success without any change.
        return ApiResponse.success(winCaseService.getWinCaseCount());
    }
}
