/*
 * Exposes two POST endpoints under /contactApi that take a free-form JSON map and hand it
 * unchanged to the contact API service. Both return whatever ApiResponse that service builds,
 * including null when it finds no usable user.
 */
package com.garnedor.crm.core.contact.external.controller;

import com.garnedor.crm.core.api.contact.service.IContactAPIService;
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
 * 联系人对外接口
 *
 */
@Api(tags = "联系人对外接口")
@RestController
@RequestMapping("/contactApi")
public class ContactApiController {

    @Resource
    private IContactAPIService contactAPIService;


    /**
     * 根据权限查询客户联系人列表
     *
     * @param body 入参
     * @return 查询结果
     */
    @PostMapping("/selectContactListByPermission")
    @ApiOperation(value = "根据权限查询客户联系人列表", notes = "根据权限查询客户联系人列表")
    public ApiResponse<Object> selectContactListByPermission(@RequestBody Map<String, Object> body) {
        // The raw map is passed through as is; keys such as userId, current, size and name are
        // read by the service, not validated here.
        return contactAPIService.selectContactListByPermission(body);
    }

    /**
     * 根据权限查询客户或者代理商联系人列表
     *
     * @param body 入参
     * @return 查询结果
     */
    @PostMapping("/selectCustomerAgentContact")
    @ApiOperation(value = "根据权限查询客户代理商联系人列表", notes = "根据权限查询客户代理商联系人列表")
    public ApiResponse<Object> selectCustomerAgentContact(@RequestBody Map<String, Object> body) {
        // Same pass-through; the service decides from customerId whether the caller wants customer
        // or agent contacts.
        return contactAPIService.selectCustomerAgentContact(body);
    }

}
