/*
 * Serves the /customerMerge REST endpoints for listing customers that are candidates for merging
 * and for merging them, and hands both steps to ICustomerMergeService. getList passes its optional
 * name and id filters straight through and wraps the result in a success response. merge turns the
 * service's integer result into a success or failure message, and reports a HussarCoreException's
 * message as a failure instead of letting it propagate. Each call is audit-logged, getList as a
 * query and merge as an update.
 */
package com.garnedor.crm.core.customer.controller;

import com.garnedor.crm.core.customer.dto.CustomerMergeDto;
import com.garnedor.crm.core.customer.service.ICustomerMergeService;
import com.garnedor.crm.core.customer.vo.CustomerMergeVo;
import com.garnedor.hussar.core.exception.HussarCoreException;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "合并客户管理")
@RestController
@RequestMapping("/customerMerge")
public class CustomerMergeController {

    @Resource
    private ICustomerMergeService customerMergeService;

    /**
     * 客户合并列表
     */
    @GetMapping("/getList")
    @ApiOperation(value = "获取需要合并客户列表", notes = "获取需要合并客户列表")
    @AuditLog(moduleName = "合并客户管理", eventDesc = "获取需要合并客户列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerMergeVo>> getList(@RequestParam(value = "customerName", required = false)String customerName,
                                                      @RequestParam(value = "customerIds", required = false)String customerIds) throws Exception {
        // Either filter may arrive as null because both are optional, and customerIds is forwarded
        // as one raw string.
        List<CustomerMergeVo> customerMergeVoList = customerMergeService.getList(customerName,customerIds);
        return ApiResponse.success(customerMergeVoList);
    }

    /**
     * 客户合并
     */
    @PostMapping("/merge")
    @ApiOperation(value = "合并客户", notes = "合并客户")
    @AuditLog(moduleName = "合并客户管理", eventDesc = "合并客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<List<CustomerMergeVo>> merge(@RequestBody CustomerMergeDto dto){
        try {
            int isSuccess = customerMergeService.merge(dto);
            // Any positive count means success, so a result of 1 returns 合并成功, while 0 or a
            // negative value falls through to 合并失败.
            if(isSuccess > 0){
                return ApiResponse.success("合并成功");
            }
            return ApiResponse.fail("合并失败");
        } catch (HussarCoreException e){
            // Only HussarCoreException is caught here, and its message becomes the failure text.
            // Any other exception leaves this method.
            return ApiResponse.fail(e.getMessage());
        }
    }

}
