/*
 * Exposes the opportunity-product REST endpoints under the "opportunityProduct" path: a paged
 * query, a list by opportunity id, two bulk saves and a bulk delete. Each handler passes its
 * request body or parameter straight to OpportunityProductService and wraps whatever comes back in
 * ApiResponse.success. The controller keeps no state of its own besides the injected service, and
 * the handlers do not depend on each other or on any call order. Every handler carries an AuditLog
 * annotation tagged with the same module name and a query, insert or delete event type.
 */
package com.garnedor.crm.core.opportunityproduct.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunityproduct.dto.OpportunityProductDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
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
 * Swagger groups these endpoints under the tag given here, and RestController makes each return
 * value the response body.
 */
@Api(tags = {"商机产品管理"})
@RestController
@RequestMapping("opportunityProduct")
public class OpportunityProductController {

    // The only collaborator; all filtering, saving and deleting logic lives behind this service.
    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * 查询列表分页
     *
     * @param dto 商机产品dto
     * @return 分页结果
     */
    @PostMapping(value = "/select")
    @ApiOperation(value = "查询列表分页", notes = "查询列表分页")
    @AuditLog(moduleName = "商机产品管理", eventDesc = "商机产品管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityProduct>> selectCrmOpportunityProductList(@RequestBody @ApiParam(value = "商机产品dto") OpportunityProductDto dto) {
        // The service builds the Page from the dto alone; the controller adds no paging defaults
        // or checks of its own.
        Page<OpportunityProduct> page = opportunityProductService.selectCrmOpportunityProductList(dto);
        // The page is returned unchanged, including its record list and totals.
        return ApiResponse.success(page);
    }

    /**
     * 通过商机id查询商机产品列表
     *
     * @param opportunityId 商机id
     * @return 商机产品列表
     */
    @GetMapping(value = "list")
    @ApiOperation(value = "通过商机id查询商机产品列表", notes = "通过商机id查询商机产品列表")
    @AuditLog(moduleName = "商机产品管理", eventDesc = "商机产品管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<Map<String,Object>>> getOpportunityProductList(@RequestParam(value = "opportunityId") @ApiParam(value = "商机产品id") Long opportunityId) {
        // opportunityId is a required request parameter, so Spring rejects a request that omits it
        // before this line runs; each row is a map whose keys are chosen by the service.
        return ApiResponse.success(opportunityProductService.getOpportunityProductList(opportunityId));
    }

    /**
     * 保存
     *
     * @param opportunityProductList 商机产品集合
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping(value = "/add")
    @ApiOperation(value = "批量新增商机产品", notes = "批量新增商机产品")
    @AuditLog(moduleName = "商机产品管理", eventDesc = "商机产品管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addOpportunityProduct(@RequestBody @ApiParam(value = "商机产品集合") List<OpportunityProduct> opportunityProductList){
        // This endpoint always passes isPush as true and delOriginalProduct as false, so a caller
        // cannot change either flag here.
        return ApiResponse.success(opportunityProductService.saveOpportunityProduct(opportunityProductList,true, false));
    }

    /**
     * 保存
     *
     * @param opportunityProductList 商机产品集合
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping(value = "/addBatch")
    @ApiOperation(value = "批量新增商机产品", notes = "批量新增商机产品")
    @AuditLog(moduleName = "商机产品管理", eventDesc = "商机产品管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addOpportunityProductBatch(@RequestBody @ApiParam(value = "商机产品集合") List<OpportunityProduct> opportunityProductList){
        // This differs from /add only in the service method it calls; both endpoints share the
        // same ApiOperation text, so Swagger shows them with identical descriptions.
        return ApiResponse.success(opportunityProductService.saveOpportunityProductBatch(opportunityProductList,true));
    }

    /**
     * 删除
     *
     * @param dto 删除dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping(value = "/delete")
    @ApiOperation(value = "批量删除",notes = "批量删除")
    @AuditLog(moduleName = "商机产品管理", eventDesc = "商机产品管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteOpportunityProduct(@RequestBody @ApiParam(value = "商机产品dto") OpportunityProductDto dto ){
        // The service's boolean is wrapped in a success response, so a false result still reaches
        // the client as ApiResponse.success(false) and not as an error.
        return ApiResponse.success(opportunityProductService.deleteOpportunityProduct(dto));
    }

}
