/*
 * Serves product-based opportunity statistics under /opportunityStatistics through a single POST
 * endpoint. The JSON body is bound to OpportunityStatisticsDto and passed unchanged to
 * IOpportunityStatisticsService. The controller adds no logic or state beyond wrapping the
 * returned view object with ApiResponse.success.
 */
package com.garnedor.crm.core.opportunity.external.contoller;

import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityStatisticsService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStatisticsVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商机统计管理
 * </p>
 *
 */
@Api(tags = "商机统计管理")
@RestController
@RequestMapping("/opportunityStatistics")
public class OpportunityStatisticsController{

    @Resource
    private IOpportunityStatisticsService opportunityStatisticsService;

    @PostMapping("/statisticsByProduct")
    @ApiOperation(value = "根据产品统计商机信息", notes = "根据产品统计商机信息")
    public ApiResponse<OpportunityStatisticsVo> statisticsByProduct(@RequestBody @ApiParam(value = "商机统计dto") OpportunityStatisticsDto dto) {
        // Whatever the service returns, including null, is wrapped without any check, so the
        // handling of empty input is left to the service.
        OpportunityStatisticsVo opportunityStatisticsVo = this.opportunityStatisticsService.statisticsByProduct(dto);
        return ApiResponse.success(opportunityStatisticsVo);
    }
}
