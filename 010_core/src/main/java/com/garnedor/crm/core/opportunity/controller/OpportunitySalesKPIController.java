/*
 * Serves the two drill-down lists of the sales-target view as POST endpoints under
 * /opportunitySalesKPI. Each endpoint takes a SalesKPIDto JSON body and passes it to the injected
 * service. It wraps the returned MyBatis-Plus Page in ApiResponse.success. Paging defaults and
 * filter preparation happen in the service.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.IOpportunitySalesKPIService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  销售目标-商机控制器
 */
@Api(tags="销售目标商机接口")
@RestController
@RequestMapping("/opportunitySalesKPI")
public class OpportunitySalesKPIController {

    @Resource
    private IOpportunitySalesKPIService opportunitySalesKPIService;

    //穿透弹窗-商机列表
    @PostMapping("/selectOpportunityList")
    @ApiOperation(value = "穿透弹窗查询商机列表",notes = "穿透弹窗查询商机列表")
    public ApiResponse<Page<OpportunityEntity>> selectOpportunityList(@RequestBody SalesKPIDto dto) {
        // Returns one page of opportunity entities matching the filters in the body.
        return ApiResponse.success(opportunitySalesKPIService.selectOpportunityList(dto));
    }

    //穿透弹窗-产品列表
    @PostMapping("/selectOpportunityProductList")
    @ApiOperation(value = "穿透弹窗查询产品列表",notes = "穿透弹窗查询产品列表")
    public ApiResponse<Page<OpportunityEntityVo>> selectOpportunityProductList(@RequestBody SalesKPIDto dto) {
        // Same filter body as the opportunity list, but the result is a page of
        // OpportunityEntityVo rows.
        return ApiResponse.success(opportunitySalesKPIService.selectOpportunityProductList(dto));
    }

}
