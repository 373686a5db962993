/*
 * REST controller under /customerSalesKPI that serves the customer query for the sales-target
 * drill-down popup. A SalesKPIDto posted as JSON goes to ICustomerSalesKPIService, which returns a
 * MyBatis-Plus Page of CustomerEntity, and the controller wraps that page in ApiResponse.success.
 * The @AuditLog annotation also records each call as a query event in the system log.
 */
package com.garnedor.crm.core.customer.external.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customer.external.service.ICustomerSalesKPIService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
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

/**
 * @ClassName CustomerSalesKPIController
 * @Description 销售目标客户接口
 */
@Api(tags = "销售目标客户接口")
@RestController
@RequestMapping("/customerSalesKPI")
public class CustomerSalesKPIController {
    /**
     * Holds the query logic; the controller adds only the success wrapper and the audit
     * annotation.
     */
    @Resource
    private ICustomerSalesKPIService customerSalesKPIService;

    /**
     * 销售目标客户查询
     * @param dto 查询条件
     * @return 客户列表
     */
    @PostMapping(value = "/selectCustomerList")
    @ApiOperation(value = "销售目标穿透弹窗客户查询", notes = "销售目标穿透弹窗客户查询")
    @AuditLog(moduleName = "销售目标客户", eventDesc = "销售目标客户", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectCustomerList(@RequestBody SalesKPIDto dto) {
        // An exception thrown by the service propagates out of this method instead of producing an
        // ApiResponse here, while a normal result is always wrapped as success.
        return ApiResponse.success(customerSalesKPIService.selectCustomerList(dto));
    }
}
