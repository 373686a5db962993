/*
 * Exposes the customer-pool customer REST endpoints under "poolCustomer". The endpoints cover
 * operation rights, associative search, paged listing, claim counting and claiming without review.
 * Each handler passes its request straight to the injected IPoolCustomerService and wraps the
 * result in ApiResponse.success, with no logic of its own. Every endpoint also carries an AuditLog
 * annotation. The claim endpoint logs an UPDATE event and the rest log QUERY events. Exceptions
 * from the service are not caught here and leave the handler unchanged.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.CustomerClaimDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerAssociativeQueryDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.CustomerClaimVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.PoolCustomerVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公海池客户前端控制器
 * </p>
 */
@Api(tags = "客户公海池客户")
@RestController
@RequestMapping("poolCustomer")
public class PoolCustomerController {

    /**
     * 公海池客户表 服务类
     */
    @Resource
    private IPoolCustomerService customerPoolCustomerService;

    /**
     * 客户公海池权限
     *
     * @param customerPoolId 客户公海池ID
     * @param customerId 公海池客户ID
     * @return 客户公海池权限
     */
    @GetMapping("/operate")
    @ApiOperation(value = " 客户公海池权限", notes = "客户公海池权限")
    @AuditLog(moduleName = "客户公海池客户", eventDesc = "客户公海池权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> operate(@RequestParam @ApiParam("客户公海池ID") Long customerPoolId, @RequestParam @ApiParam("公海池客户ID") Long customerId) {
        // Both @RequestParam values are required by Spring's default, so a request missing either
        // is rejected before this line runs. The service's String result is returned as the
        // response payload unchanged.
        return ApiResponse.success(customerPoolCustomerService.operate(customerPoolId, customerId));
    }

    /**
     * 公海池客户智能检索查询条件
     *
     * @param dto dto
     * @return 公海池客户智能检索查询条件
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = " 公海池客户智能检索查询条件", notes = "公海池客户智能检索查询条件")
    @AuditLog(moduleName = "客户公海池客户", eventDesc = "公海池客户智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("dto") PoolCustomerAssociativeQueryDto dto) {
        // The body holds a keyword plus the already-selected filters. The service decides which
        // suggestion entries come back, and this line only wraps the list it returns.
        return ApiResponse.success(customerPoolCustomerService.associativeQuery(dto));
    }

    /**
     * 客户公海池客户列表
     *
     * @param dto dto
     * @return 客户公海池客户列表
     */
    @PostMapping("/customerList")
    @ApiOperation(value = " 客户公海池客户列表", notes = "客户公海池客户列表")
    @AuditLog(moduleName = "客户公海池客户", eventDesc = "客户公海池客户列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<PoolCustomerVo>> customerList(@RequestBody @ApiParam("dto") PoolCustomerDto dto) {
        // The same PoolCustomerDto type is used by getCustomerClaimCount. The service's
        // MyBatis-Plus Page, including its totals and records, is returned unchanged as the
        // payload.
        return ApiResponse.success(customerPoolCustomerService.customerList(dto));
    }

    /**
     * 查询客户中可直接领取客户数和需要审批客户数
     *
     * @param dto dto
     * @return 可直接领取客户数和需要审批客户数
     */
    @PostMapping("/getCustomerClaimCount")
    @ApiOperation(value = " 查询客户中可直接领取客户数和需要审批客户数", notes = "查询客户中可直接领取客户数和需要审批客户数")
    @AuditLog(moduleName = "客户公海池客户", eventDesc = "查询客户中可直接领取客户数和需要审批客户数", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerClaimVo> getCustomerClaimCount(@RequestBody @ApiParam("dto") PoolCustomerDto dto) {
        // The counts come back as one CustomerClaimVo built by the service from the same filter
        // DTO the list uses. The split into directly claimable and review-needed customers is
        // decided there.
        return ApiResponse.success(customerPoolCustomerService.getCustomerClaimCount(dto));
    }

    /**
     * 认领客户（无需审批）
     *
     * @param dto dto
     * @return 认领客户（无需审批）
     */
    @PostMapping("/claimCustomer")
    @ApiOperation(value = "认领客户（无需审批）", notes = "认领客户（无需审批）")
    @AuditLog(moduleName = "客户公海池客户", eventDesc = "认领客户（无需审批）", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> claimNoReview(@RequestBody @ApiParam("dto") CustomerClaimDto dto) {
        // This is the only endpoint here that changes data, which is why its audit event type is
        // UPDATE. The pool id and customer id list arrive in CustomerClaimDto.
        return ApiResponse.success(customerPoolCustomerService.claimNoReview(dto));
    }

}
