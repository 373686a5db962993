/*
 * Serves drill-down popups for sales-target figures under /opportunitySalesKPI. Both POST
 * endpoints take the same SalesKPIDto body and differ only in which IOpportunitySalesKPIService
 * query they call and in the row type of the returned page. The controller keeps no state and does
 * no checks; it only wraps each page with ApiResponse.success.
 */
package com.garnedor.crm.core.opportunity.external.contoller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.external.service.IOpportunitySalesKPIService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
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
 * <p>
 * 销售目标商机接口 前端控制器
 * </p>
 */
@Api(tags = "销售目标商机接口")
@RestController
@RequestMapping("/opportunitySalesKPI")
public class OpportunitySalesKPIController {


    @Resource
    private IOpportunitySalesKPIService opportunitySalesKPIService;


    @PostMapping("/selectOpportunityList")
    @ApiOperation(value = "穿透弹窗查询商机列表", notes = "穿透弹窗查询商机列表")
    public ApiResponse<Page<OpportunityEntity>> selectOpportunityList(@RequestBody SalesKPIDto dto) {
        // The page rows are the persistence entity OpportunityEntity itself, so every mapped
        // column of that entity is serialized to the client.
        return ApiResponse.success(opportunitySalesKPIService.selectOpportunityList(dto));
    }


    @PostMapping("/selectOpportunityProductList")
    @ApiOperation(value = "穿透弹窗查询产品列表", notes = "穿透弹窗查询产品列表")
    public ApiResponse<Page<OpportunityEntityVo>> selectOpportunityProductList(@RequestBody SalesKPIDto dto) {
        // This call uses the same filter object as the opportunity list but returns rows of
        // OpportunityEntityVo, so one SalesKPIDto can drive both popup lists.
        return ApiResponse.success(opportunitySalesKPIService.selectOpportunityProductList(dto));
    }
}
