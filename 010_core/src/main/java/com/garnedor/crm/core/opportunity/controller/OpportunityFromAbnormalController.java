/*
 * Exposes the opportunity-source anomaly list through five POST endpoints under
 * opportunity/abnormal. Each endpoint binds the same OpportunityFromAbnormalDto from the JSON body
 * and passes it unchanged to OpportunityFromAbnormalService. The service result is then wrapped in
 * ApiResponse.success. The operation notes describe checkExists as the pre-check before addManual,
 * but nothing here enforces that order.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.OpportunityFromAbnormalDto;
import com.garnedor.crm.core.opportunity.service.OpportunityFromAbnormalService;
import com.garnedor.crm.core.opportunity.vo.OpportunityFromAbnormalVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "商机来源判异")
@RestController
@RequestMapping("opportunity/abnormal")
public class OpportunityFromAbnormalController {

    @Resource
    private OpportunityFromAbnormalService opportunityFromAbnormalService;

    @PostMapping("/checkExists")
    @ApiOperation(value = "校验所选商机是否已存在判异清单", notes = "人工纳入前的前置校验")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机判异校验", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityFromAbnormalVo>> checkExists(@RequestBody @ApiParam("判异请求DTO") OpportunityFromAbnormalDto dto) {
        // Returns the matching records themselves, not a flag. An empty list still comes back as a
        // success response.
        List<OpportunityFromAbnormalVo> existList = opportunityFromAbnormalService.checkExists(dto);
        return ApiResponse.success(existList);
    }

    @PostMapping("/page")
    @ApiOperation(value = "分页查询判异清单", notes = "判异池主列表的双Tab分页查询")
    @AuditLog(moduleName = "商机判异", eventDesc = "查询判异清单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityFromAbnormalVo>> page(@RequestBody @ApiParam("判异请求DTO") OpportunityFromAbnormalDto dto) {
        // Paging and filter values travel in the DTO. The MyBatis-Plus Page from the service is
        // returned as is.
        Page<OpportunityFromAbnormalVo> page = opportunityFromAbnormalService.selectAbnormalPage(dto);
        return ApiResponse.success(page);
    }

    @PostMapping("/addManual")
    @ApiOperation(value = "人工批量纳入判异清单", notes = "校验通过后执行批量纳入")
    @AuditLog(moduleName = "商机判异", eventDesc = "人工纳入判异清单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addManual(@RequestBody @ApiParam("判异请求DTO") OpportunityFromAbnormalDto dto) {
        // count is the number of records the service reports as added. For example, 3 becomes
        // "成功纳入 3 条商机", and 0 is still returned as success.
        int count = opportunityFromAbnormalService.addManual(dto);
        return ApiResponse.success("成功纳入 " + count + " 条商机");
    }

    @PostMapping("/process")
    @ApiOperation(value = "批量处理判异记录", notes = "更新判异记录的处理状态")
    @AuditLog(moduleName = "商机判异", eventDesc = "判异记录处理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> process(@RequestBody @ApiParam("判异请求DTO") OpportunityFromAbnormalDto dto) {
        // The service's processed count is formatted the same way, so 2 becomes "成功处理 2 条记录", and
        // 0 is also reported as success.
        int count = opportunityFromAbnormalService.processAbnormal(dto);
        return ApiResponse.success("成功处理 " + count + " 条记录");
    }

    @PostMapping("/searchAll")
    @ApiOperation(value = "搜索全量商机(含公海)", notes = "人工纳入面板的关联商机搜索库，支持分页")
    @AuditLog(moduleName = "商机判异", eventDesc = "商机判异多条件搜索(含公海)", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityFromAbnormalVo>> searchAll(@RequestBody @ApiParam("判异请求DTO") OpportunityFromAbnormalDto dto) {
        // Paging comes from the DTO, as in page. The operation notes describe this search as
        // including the public pool.
        Page<OpportunityFromAbnormalVo> page = opportunityFromAbnormalService.searchAllOpportunities(dto);
        return ApiResponse.success(page);
    }
}
