/*
 * Exposes one read-only HTTP endpoint under /chanpinguanli/datasourceFolder/product1. A GET to
 * formQuery with an id parameter is recorded by the audit log as a query event. The call is passed
 * straight to Product1Service, and the service's ApiResponse is returned as the response body.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.controller;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.Product1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.Product1Service;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品价格手册主子表 前端控制器
 * </p>
 *
 */
@RestController("chanpinguanli.datasourcefolder.product1.Product1Controller")
@RequestMapping("/chanpinguanli/datasourceFolder/product1")
@AuditLog(moduleName = "产品价格手册主子表")
@Api(tags = "产品价格手册主子表控制器")
public class Product1Controller {
    /**
     * 日志管理器
     */
    private static final Logger logger = LoggerFactory.getLogger(Product1Controller.class);

    /**
     * 产品价格手册主子表服务类
     */
    @Autowired
    private Product1Service product1Service;
 

    /**
     * 产品价格手册主子表表单查询
     */
    @AuditLog(moduleName = "产品价格手册主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<Product1> formQuery(@RequestParam("id") String id)
    {
        // No checking or mapping happens here, so the service's response goes back as-is. Because
        // @RequestParam is required by default, Spring rejects a request without id before this
        // line runs.
        return product1Service.formQuery(id);
    }
}
