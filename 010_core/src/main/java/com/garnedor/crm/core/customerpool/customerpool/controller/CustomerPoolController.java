/*
 * Exposes the customer public-pool REST endpoints under /customerPool, covering the on/off switch,
 * listing and counting, create, edit, delete, reordering, transfer, the release-target list and
 * customer distribution. Each handler only unpacks the HTTP request (query parameter, JSON body or
 * raw map) and hands it to the injected ICustomerPoolService, which holds all business rules,
 * permission checks and persistence. The controller keeps no state of its own besides that service
 * reference. Every handler also carries an @AuditLog annotation, so each call is recorded under
 * the pool-management module with the event type given there.
 */
package com.garnedor.crm.core.customerpool.customerpool.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customerpool.customerpool.dto.CustomerPoolDto;
import com.garnedor.crm.core.customerpool.customerpool.dto.PoolTransferDto;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolService;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolAndCountVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolByOperateVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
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

/**
 * 客户公海池 控制器
 *
 */
@Api(tags = "客户公海池")
@RestController
@RequestMapping("/customerPool")
public class CustomerPoolController {

    /**
     *客户公海池 服务类
     */
    @Resource
    private ICustomerPoolService customerPoolService;

    /**
     * 客户公海池开关
     * @return ApiResponse<String>
     */
    @GetMapping("/customerPoolSwitch")
    @ApiOperation(value = "客户公海池开关", notes = "客户公海池开关")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> customerPoolSwitch(@RequestParam("switchFlag")
            @ApiParam(value = "开关标识") String switchFlag) {
        // The required switchFlag query parameter is passed through as a raw string, and the
        // service decides which values turn the pool on or off; a request without it is rejected
        // by Spring before this line runs.
        return customerPoolService.customerPoolSwitch(switchFlag);
    }

    /**
     * 客户公海池列表
     * @return ApiResponse<Page<CustomerPoolVo>>
     */
    @PostMapping("/selectList")
    @ApiOperation(value = "客户公海池列表", notes = "客户公海池列表")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerPoolVo>> selectList(@RequestBody @ApiParam(value = "dto") CustomerPoolDto dto) {
        // The service builds the whole ApiResponse, including the MyBatis-Plus Page, so paging
        // values in the dto are interpreted there rather than here.
        return customerPoolService.selectList(dto);
    }

    /**
     * 查询成员包含当前登录用户的所有公海池列表（有权限的）
     * @param dto CustomerPoolDto
     * @return ApiResponse<Page<CustomerPoolByOperateVo>>
     */
    @PostMapping("/poolList")
    @ApiOperation(value = "查询成员包含当前登录用户的所有公海池", notes = "查询成员包含当前登录用户的所有公海池")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "查询成员包含当前登录用户的所有公海池",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerPoolByOperateVo>> poolList(@RequestBody @ApiParam(value = "开关标识") CustomerPoolDto dto) {
        // Unlike the neighbouring handlers, the service returns a bare Page here, so the
        // controller wraps it with ApiResponse.success itself; any failure inside the service
        // surfaces as an exception rather than as an error response built by the service.
        return ApiResponse.success(customerPoolService.poolList(dto));
    }

    /**
     * 公海池客户计数
     * @param dto CustomerPoolDto
     * @return ApiResponse<CustomerPoolAndCountVo>
     */
    @PostMapping("/selectPoolCustomerCount")
    @ApiOperation(value = "公海池客户计数", notes = "公海池客户计数")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerPoolAndCountVo> getPoolCustomerCount(@RequestBody @ApiParam(value = "dto")
                                                                        CustomerPoolDto dto) {
        // The count and the pool data come back together in one CustomerPoolAndCountVo, so the
        // caller needs a single round trip for both.
        return customerPoolService.getPoolCustomerCount(dto);
    }

    /**
     * 新增客户公海池
     * @param dto  CustomerPoolDto
     * @return ApiResponse<String>
     */
    @PostMapping("/addCustomerPool")
    @ApiOperation(value = "新增客户公海池", notes = "新增客户公海池")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addCustomerPool(@RequestBody @ApiParam(value = "dto")
                                                                        CustomerPoolDto dto) {
        // Validation of the new pool, such as required fields or duplicates, happens in the
        // service, which reports the outcome in the returned ApiResponse.
        return customerPoolService.addCustomerPool(dto);
    }

    /**
     *  编辑查询详情
     * @param dto  CustomerPoolDto
     * @return ApiResponse<CustomerPoolVo>
     */
    @PostMapping("/formQuery")
    @ApiOperation(value = " 编辑查询详情", notes = "编辑查询详情")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerPoolVo> formQuery(@RequestBody CustomerPoolDto dto) {
        // Loads the stored pool for the edit form; the same CustomerPoolDto type used for create
        // and edit carries the key that selects the record.
        return customerPoolService.formQuery(dto);
    }

    /**
     *  修改客户公海池
     * @param dto  CustomerPoolDto
     * @return ApiResponse<String>
     */
    @PostMapping("/changeCustomerPool")
    @ApiOperation(value = " 修改客户公海池", notes = "修改客户公海池")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> changeCustomerPool(@RequestBody @ApiParam(value = "dto")
                                                  CustomerPoolDto dto) {
        // The edit uses the same dto shape as the create endpoint, and the service decides which
        // fields are applied to the existing pool.
        return customerPoolService.changeCustomerPool(dto);
    }

    /**
     *  删除客户公海池
     * @param dto  CustomerPoolDto
     * @return ApiResponse<String>
     */
    @PostMapping("/delCustomerPool")
    @ApiOperation(value = " 删除客户公海池", notes = "删除客户公海池")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<String> delCustomerPool(@RequestBody @ApiParam(value = "dto")
                                                  CustomerPoolDto dto) {
        // Only the dto is forwarded; any cleanup of customers still held in the pool is up to the
        // service.
        return customerPoolService.delCustomerPool(dto);
    }

    /**
     *  修改排序
     * @param map  包含 configFlag 与 orderList
     * @return ApiResponse<String>
     */
    @PostMapping("/changeOrder")
    @ApiOperation(value = " 修改排序", notes = "修改排序")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<String> changeOrder(@RequestBody Map<String,Object> map) {
        // The body is read as an untyped map, so a missing configFlag key yields null, and a
        // non-string value throws ClassCastException before the service is reached.
        String configFlag = (String) map.get("configFlag");
        // The cast is unchecked, so nothing here verifies the element type of the list; a missing
        // orderList key is forwarded to the service as null.
        List<CustomerPoolDto> orderList = (List<CustomerPoolDto>) map.get("orderList");
        // Both values go to the service as a pair, so the new order is applied in the context of
        // the given configFlag.
        return customerPoolService.changeOrder(configFlag, orderList);
    }

    /**
     *  转移
     * @param dto  PoolTransferDto
     * @return ApiResponse<String>
     */
    @PostMapping("/transfer")
    @ApiOperation(value = "转移", notes = "转移")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> transfer(@RequestBody PoolTransferDto dto) {
        // PoolTransferDto carries the transfer request in its own dto type, separate from the pool
        // dto, and the service performs the actual move.
        return customerPoolService.transfer(dto);
    }

    /**
     * 查询可释放到的公海列表
     * @return ApiResponse<List<CustomerPoolVo>>
     */
    @GetMapping("/selectableReleaseList")
    @ApiOperation(value = "查询可释放到的公海列表", notes = "查询可释放到的公海列表（有权限限制）")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerPoolVo>> selectableReleaseList() {
        // Takes no input, so the list of pools a customer may be released into depends only on the
        // logged-in user, which the service resolves.
        return customerPoolService.selectableReleaseList();
    }

    /**
     * 分配客户
     * @param dto PoolCustomerDto
     * @return ApiResponse<String>
     */
    @PostMapping("/distribute")
    @ApiOperation(value = "分配客户", notes = "分配客户")
    @AuditLog(moduleName = "客户公海池管理", eventDesc = "客户公海池管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> distribute(@RequestBody PoolCustomerDto dto) {
        // Distribution takes a PoolCustomerDto from the pool-customer module rather than a pool
        // dto, since it acts on customers inside a pool; the service applies the assignment and
        // builds the response.
        return customerPoolService.distribute(dto);
    }
}
