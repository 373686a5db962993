/*
 * Exposes a POST endpoint that reads the JSON request body into a map. It passes the map unchanged
 * to the competitor analysis API service and wraps that service's result in a success ApiResponse.
 * Nothing is validated here, so checks on the map's keys are left to the service.
 */
package com.garnedor.crm.core.competitoranalysis.external.controller;

import com.garnedor.crm.core.api.competitoranalysis.service.ICompetitorAnalysisAPIService;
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
 * 对外提供的竞争对手分析接口
 *
 */
@Api(tags = "竞争对手对外接口")
@RestController
@RequestMapping("/competitorAnalysisApi")
public class CompetitorAnalysisApiController {

    @Resource
    ICompetitorAnalysisAPIService competitorAnalysisAPIService;

    @PostMapping("/updateCompetitorAnalysis")
    @ApiOperation(value = "LIMS回填新增竞争对手分析", notes = "LIMS回填新增竞争对手分析")
    public ApiResponse<Object> updateCompetitorAnalysis(@RequestBody Map<String,Object> map){
        return ApiResponse.success(competitorAnalysisAPIService.updateCompetitorAnalysis(map));
    }
}
