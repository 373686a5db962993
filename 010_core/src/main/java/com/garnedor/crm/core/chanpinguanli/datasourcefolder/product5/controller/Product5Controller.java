/*
 * Exposes two HTTP endpoints under /chanpinguanli/datasourceFolder/product5 that pass Product5
 * data straight to Product5Service and return its ApiResponse unchanged. A POST to insertOrUpdate
 * reads the whole Product5 from the JSON request body. A GET to formQuery reads the record id from
 * the id query parameter. Each endpoint has its own audit annotation giving its event description
 * and type, in addition to the module name set on the class.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.controller;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.Product5;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.Product5Service;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品价格手册主子表5控制器
 * </p>
 */
@RestController("chanpinguanli.datasourcefolder.product5.Product5Controller")
@RequestMapping("/chanpinguanli/datasourceFolder/product5")
@AuditLog(moduleName = "产品价格手册主子表5")
@Api(tags = "产品价格手册主子表5控制器")
public class Product5Controller {
    /**
     * <p>
     * 日志记录
     * </p>
     */
    private static final Logger logger = LoggerFactory.getLogger(Product5Controller.class);

    /**
     * <p>
     * 产品价格手册数据表Service
     * </p>
     */
    @Autowired
    private Product5Service product5Service;

    /**
     * 数据源文件夹--产品价格手册主子表5--主子表5：产品价格手册新增/编辑
     *
     * @param product5
     * @return
     */
    @AuditLog(moduleName = "产品价格手册主子表5", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody Product5 product5) {
        // No checks run here: the deserialized body, with any fields the client left out set to
        // null, goes to the service, and the service's response is returned as is.
        return product5Service.insertOrUpdate(product5);
    }

    /**
     * 数据源文件夹--产品价格手册主子表5--主子表5：产品价格手册表单查询
     *
     * @return
     */
    @AuditLog(moduleName = "产品价格手册主子表5", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<Product5> formQuery(@RequestParam("id") String id) {
        // @RequestParam marks id as required by default, so a request without it fails before this
        // method runs. A request with an empty value such as ?id= still reaches the service, with
        // an empty string.
        return product5Service.formQuery(id);
    }
}
