/*
 * REST controller under /customerApi with two POST endpoints. Each takes the JSON body as an
 * untyped map and passes it unchanged to ICustomerAPIService, returning whatever ApiResponse the
 * service builds. The controller does no validation or wrapping of its own, so the accepted keys
 * and the response shape are set entirely by the service.
 */
package com.garnedor.crm.core.customer.external.controller;

import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 客户对外接口
 *
 */
@Api(tags = "客户对外接口")
@RestController
@RequestMapping("/customerApi")
public class CustomerAPIController {

    @Resource
    private ICustomerAPIService customerAPIService;

    /**
     * 根据权限查询客户列表
     *
     * @param body 请求体
     * @return {@link ApiResponse }<{@link Object }>
     */
    @PostMapping("/selectCustomerListByPermission")
    @ApiOperation(value = "根据权限查询客户列表", notes = "根据权限查询客户列表")
    public ApiResponse<Object> selectCustomerListByPermission(@RequestBody Map<String,Object> body) {
        // The map passes through as-is; only the service reads its keys.
        return customerAPIService.selectCustomerListByPermission(body);
    }

    /**
     * 根据权限查询客户及代理商列表
     *
     * @param body 请求体
     * @return {@link ApiResponse }<{@link Object }>
     */
    @PostMapping("/selectCustomerAndAgentListByPermission")
    @ApiOperation(value = "根据权限查询客户&代理商列表", notes = "根据权限查询客户")
    public ApiResponse<Object> selectCustomerAndAgentListByPermission(@RequestBody Map<String,Object> body) {
        // Same pass-through as above, but sent to the service method that also covers agents.
        return customerAPIService.selectCustomerAndAgentListByPermission(body);
    }

}
