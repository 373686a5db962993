/*
 * Exposes operations-support queries and one update over HTTP under /yyzc. Each endpoint passes
 * its request body or opportunityId parameter straight to YyzcService and wraps the result with
 * ApiResponse.success, adding no logic of its own. Every endpoint is recorded through AuditLog as
 * a service-level event, typed as a query except for the contract-amount update.
 */
package com.garnedor.crm.core.yyzc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.product.dto.YyzcProductDto;
import com.garnedor.crm.core.product.vo.YyzcProductVo;
import com.garnedor.crm.core.yyzc.dto.YyzcDto;
import com.garnedor.crm.core.yyzc.dto.YyzcOpportunityDto;
import com.garnedor.crm.core.yyzc.service.YyzcService;
import com.garnedor.crm.core.yyzc.vo.AssociatedBiddingVo;
import com.garnedor.crm.core.yyzc.vo.AssociatedContractVo;
import com.garnedor.crm.core.yyzc.vo.YyzcOpportunityVo;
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
 * 运营支撑接口类
 * </p>
 */
@Api(tags = "运营支撑")
@RestController
@RequestMapping("/yyzc")
public class YyzcController {

    /**
     * The only collaborator; all data access and business rules for these endpoints live behind
     * it.
     */
    @Resource
    private YyzcService yyzcService;

    /**
     * 获取产品列表
     *
     * @param yyzcProductDto
     * @return 产品列表
     */
    @PostMapping("/product/list")
    @ApiOperation(value = "获取产品列表", notes = "获取产品列表")
    @AuditLog(moduleName = "对外提供接口-运营支撑", eventDesc = "获取产品列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<YyzcProductVo>> getProducts(@RequestBody @ApiParam(value = "运营支撑dto") YyzcProductDto yyzcProductDto) {

        // Returns a paged product list; paging and filters come from the posted YyzcProductDto,
        // and the page is wrapped without changes.
        Page<YyzcProductVo> temp = yyzcService.getProducts(yyzcProductDto);
        return ApiResponse.success(temp);
    }


    /**
     * 获取客户列表
     *
     * @param yyzcCustomerDto
     * @return 客户信息列表
     */
    @PostMapping("/customer/list")
    @ApiOperation(value = "获取客户列表", notes = "获取客户列表")
    @AuditLog(moduleName = "对外提供接口-运营支撑", eventDesc = "获取客户列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<YyzcCustomerVo>> getCustomers(@RequestBody @ApiParam(value = "运营支撑dto") YyzcCustomerDto yyzcCustomerDto) {
        // Paged customer list from a YyzcCustomerDto; unlike /getCustomerList below, it returns a
        // Page and is audited under the external-interface module with its own event description.
        return ApiResponse.success(yyzcService.getCustomers(yyzcCustomerDto));
    }
    /**
     * 查询商机列表
     *
     * @param yyzcDto
     * @return 商机列表
     */
    @PostMapping("/getOpportunityList")
    @ApiOperation(value = "获取商机列表", notes = "获取商机列表")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<YyzcOpportunityVo>> getOpportunityList(@RequestBody @ApiParam(value = "运营支撑dto") YyzcDto yyzcDto) {

        // Returns an unpaged list filtered by the posted YyzcDto, in contrast to
        // /allOpportunityList, which takes a YyzcOpportunityDto and returns a Page.
        return ApiResponse.success(yyzcService.getOpportunityList(yyzcDto));
    }

    /**
     * 查询所有商机列表
     *
     * @param dto
     * @return 商机分页列表
     */
    @PostMapping("/allOpportunityList")
    @ApiOperation(value = "获取商机列表", notes = "获取商机列表(无权限限制)")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<YyzcOpportunityVo>> allOpportunityList(@RequestBody YyzcOpportunityDto dto) {
        // Its API notes describe this listing as having no permission restriction; the controller
        // itself applies no check either way.
        return ApiResponse.success(yyzcService.allOpportunityList(dto));
    }

    /**
     * 修改商机合同金额
     *
     * @param yyzcDto
     * @return 是否成功
     */
    @PostMapping("/updateOpportunityContractAmount")
    @ApiOperation(value = "更新商机合同金额", notes = "更新商机合同金额")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateOpportunityContractAmount(@RequestBody @ApiParam(value = "运营支撑dto") YyzcDto yyzcDto) {
        // The only write endpoint here, audited as UPDATE; the service's Boolean is wrapped as is,
        // so a false result still arrives inside a success response.
        return ApiResponse.success(yyzcService.updateOpportunityContractAmount(yyzcDto));
    }

    /**
     * 校验商机状态
     *
     * @param yyzcDto
     * @return 商机信息
     */
    @PostMapping("/getOpportunityStageById")
    @ApiOperation(value = "校验商机状态", notes = "校验商机状态")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<YyzcOpportunityVo> getOpportunityStageById(@RequestBody @ApiParam(value = "运营支撑dto") YyzcDto yyzcDto) {

        // The service decides which YyzcDto fields pick the opportunity; the endpoint returns the
        // service's YyzcOpportunityVo unchanged for the caller to inspect.
        return ApiResponse.success(yyzcService.getOpportunityStageById(yyzcDto));
    }

    /**
     * 获取客户列表
     *
     * @param yyzcDto
     * @return 客户列表
     */
    @PostMapping("/getCustomerList")
    @ApiOperation(value = "获取客户列表", notes = "获取客户列表")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<YyzcCustomerVo>> getCustomerList(@RequestBody @ApiParam(value = "运营支撑dto") YyzcDto yyzcDto) {
        // Unpaged customer list from the shared YyzcDto, audited with the same generic module and
        // description as the opportunity endpoints.
        return ApiResponse.success(yyzcService.getCustomerList(yyzcDto));
    }

    /**
     * 获取投标信息
     *
     * @param opportunityId
     * @return 投标信息列表
     */
    @GetMapping("/getAssociatedBiddingList")
    @ApiOperation(value = "获取投标信息", notes = "获取投标信息")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociatedBiddingVo>> getAssociatedBiddingList(@RequestParam("opportunityId") @ApiParam(value = "商机id") Long opportunityId) {

        // GET with a required opportunityId query parameter, e.g.
        // /yyzc/getAssociatedBiddingList?opportunityId=42; Spring rejects the request before
        // reaching here if the parameter is missing or not a number.
        return ApiResponse.success(yyzcService.getAssociatedBiddingList(opportunityId));
    }

    /**
     * 获取合同信息
     *
     * @param opportunityId
     * @return 合同信息列表
     */
    @GetMapping("/getAssociatedContractList")
    @ApiOperation(value = "获取合同信息", notes = "获取合同信息")
    @AuditLog(moduleName = "运营支撑", eventDesc = "运营支撑", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociatedContractVo>> getAssociatedContractList(@RequestParam("opportunityId") @ApiParam(value = "商机id") Long opportunityId) {

        // Same shape as the bidding lookup: the opportunityId query parameter is required, and the
        // service's contract list is returned unchanged.
        return ApiResponse.success(yyzcService.getAssociatedContractList(opportunityId));
    }

}
