/*
 * Exposes opportunity list queries to other modules under /global/opportunity. Both endpoints take
 * the same OpportunityDto body and delegate to one service method, selectCrmOpportunityList. The
 * only difference between them is the boolean flag they pass. The resulting page is wrapped in a
 * success ApiResponse, and each call is audited as a query.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.GlobalOpportunityService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 给其他模块提供调用接口
 */
@Api(tags = "商机为其他模块提供接口")
@RestController
@RequestMapping("/global/opportunity")
public class GlobalOpportunityController {

    /**
     * Both endpoints share this single service; the boolean passed to it is the only thing that
     * separates their behaviour.
     */
    @Resource
    private GlobalOpportunityService opportunityService;

    /**
     * 查询商机列表(不进行权限筛选)
     *
     * @param dto 商机对象
     * @return Page<OpportunityEntity>
     */
    @PostMapping(value = "/listNoPermission")
    @ApiOperation(value = "查询商机列表(不进行权限筛选)", notes = "查询商机列表(不进行权限筛选)")
    @AuditLog(moduleName = "商机为其他模块提供接口", eventDesc = "商机为其他模块提供接口", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> listNoPermission(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Passing false is the only difference from listByPermission; any filtering the flag
        // controls happens inside the service.
        Page<OpportunityEntity> page = opportunityService.selectCrmOpportunityList(dto, false);
        // The response is declared with the raw Page type, so callers receive the page contents
        // without the OpportunityEntity type in the signature.
        return ApiResponse.success(page);
    }

    /**
     * 查询商机列表(进行权限筛选)
     *
     * @param dto 商机对象
     * @return Page<OpportunityEntity>
     */
    @PostMapping(value = "/listByPermission")
    @ApiOperation(value = "查询商机列表(进行权限筛选)", notes = "查询商机列表(进行权限筛选)")
    @AuditLog(moduleName = "商机为其他模块提供接口", eventDesc = "商机为其他模块提供接口", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> listByPermission(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Passing true asks the service to apply its permission filtering to the same query that
        // listNoPermission runs unfiltered.
        Page<OpportunityEntity> page = opportunityService.selectCrmOpportunityList(dto, true);
        return ApiResponse.success(page);
    }

}
