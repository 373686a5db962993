/*
 * Serves lose-reason and winning-element analysis under /crm/index. Two endpoints return counts
 * and two return paged OpportunityEntity lists. All four bind a SalesStatisticsDto and delegate to
 * IOpportunityLoseWinAnalysisService. Unlike the other two analysis controllers, these handlers
 * carry no @AuditLog or Swagger annotations.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.service.IOpportunityLoseWinAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.LoseReasonCountVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.WinningElementsCountVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商机赢单/输单原因分析 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/crm/index")
public class OpportunityLoseWinAnalysisController {

    /**
     * The single injected service. Each endpoint forwards its body to it unchanged.
     */
    @Resource
    private IOpportunityLoseWinAnalysisService opportunityLoseWinAnalysisService;

    /**
     * Count of lost opportunities grouped by reason, wrapped in ApiResponse.success.
     */
    @PostMapping("/lose/count")
    public ApiResponse<List<LoseReasonCountVo>> loseReason(@RequestBody SalesStatisticsDto dto){
        return ApiResponse.success(opportunityLoseWinAnalysisService.loseReason(dto));
    }

    /**
     * Paged lost opportunities. The service returns OpportunityEntity objects, and they are
     * serialized directly without any view object.
     */
    @PostMapping("/lose/list")
    public ApiResponse<Page<OpportunityEntity>> lostList(@RequestBody SalesStatisticsDto dto){
        return ApiResponse.success(opportunityLoseWinAnalysisService.lostList(dto));
    }

    @PostMapping("/win/count")
    public ApiResponse<List<WinningElementsCountVo>> winElement(@RequestBody SalesStatisticsDto dto){
        // The winElement handler maps to the service's winningElements method, so the names differ
        // when tracing.
        return ApiResponse.success(opportunityLoseWinAnalysisService.winningElements(dto));
    }

    @PostMapping("/win/list")
    public ApiResponse<Page<OpportunityEntity>> winList(@RequestBody SalesStatisticsDto dto){
        // Paged won opportunities, the winning-side counterpart of lostList with the same input
        // and page type.
        return ApiResponse.success(opportunityLoseWinAnalysisService.winList(dto));
    }

}
