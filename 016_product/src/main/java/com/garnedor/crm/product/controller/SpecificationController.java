/*
 * Handles product specification requests under /productSpecification: turning the specification
 * master switch on or off, listing specifications for a product, and checking whether
 * specifications may be deleted. The switch and delete-check handlers pass through the service's
 * own ApiResponse, while the listing wraps the service's map in ApiResponse.success. Every handler
 * is audited under the same module name and description.
 */
package com.garnedor.crm.product.controller;

import com.garnedor.crm.product.dto.SpecificationDto;
import com.garnedor.crm.product.service.ISpecificationService;
import com.garnedor.crm.product.service.ISpecificationTypeService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desrciption: 产品规格管理
 */
@Api(tags = "产品规格管理")
@RestController
@RequestMapping("/productSpecification")
public class SpecificationController {

    @Resource
    private ISpecificationService specificationService;

    @Resource
    private ISpecificationTypeService specificationTypeService;

    /**
     * Mapped as GET although it is audited as UPDATE; configValue is required and forwarded as
     * given, with no comparison here against the "1"/"0" switch values in SpecificationConstant.
     */
    @GetMapping("/changeMainSwitch")
    @ApiOperation(value = "修改规格总开关", notes = "修改规格总开关")
    @AuditLog(moduleName = "产品规格管理", eventDesc = "产品规格管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> changeMainSwitch(@RequestParam("configValue") String configValue) {
        return specificationService.changeMainSwitch(configValue);
    }

    /**
     * The Java name differs from the /queryListByProductId path; the service builds the result map
     * and its keys, and this handler only wraps it.
     */
    @GetMapping("/queryListByProductId")
    @ApiOperation(value = "根据产品id查询列表", notes = "根据产品id查询列表")
    @AuditLog(moduleName = "产品规格管理", eventDesc = "产品规格管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String,Object>> querySpecificationList(@RequestParam("productId") Long productId) {
        Map<String,Object> map = specificationService.queryListByProductId(productId);
        return ApiResponse.success(map);
    }

    /**
     * Only checks and does not delete: the DTO carries the specifications to test, several at once
     * per the operation text, and the service's ApiResponse carries the verdict.
     */
    @PostMapping("/delCheck")
    @ApiOperation(value = "根据规格id(多条)查询是否可删除", notes = "根据规格id(多条)查询是否可删除")
    @AuditLog(moduleName = "产品规格管理", eventDesc = "产品规格管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> delCheck(@RequestBody SpecificationDto dto) {
        return specificationService.delCheck(dto);
    }

}
