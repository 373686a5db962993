/*
 * Exposes one POST endpoint that hands the SalesKPIDto from the request body to
 * ILeadSalesKPIService and wraps the returned page of Leads in ApiResponse.success. All filtering
 * and paging defaults are applied in the service, not here.
 */
package com.garnedor.crm.core.leads.external.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.leads.external.service.ILeadSalesKPIService;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "销售目标线索接口")
@RestController
@RequestMapping("/leadSalesKPI")
public class LeadSalesKPIController {

    @Resource
    private ILeadSalesKPIService leadSalesKPIService;

    @PostMapping("/selectLeadList")
    @ApiOperation(value = "销售目标穿透弹窗线索查询", notes = "销售目标穿透弹窗线索查询")
    @AuditLog(moduleName = "销售目标线索", eventDesc = "销售目标线索", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Leads>> selectLeadList(@RequestBody SalesKPIDto dto) {
        // There is no error branch, so any page the service returns, including an empty one, is
        // reported as success, while exceptions propagate up to the framework.
        return ApiResponse.success(leadSalesKPIService.selectLeadList(dto));
    }
}
