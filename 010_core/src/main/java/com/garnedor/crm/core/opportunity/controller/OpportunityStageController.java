/*
 * Receives stage-rule check requests for opportunities and forwards them to
 * OpportunityStageService, which builds the complete response.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.garnedor.crm.core.opportunity.dto.OpportunityStageCheckDto;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商机阶段天数表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("hussarApi/opportunity/stage")
public class OpportunityStageController {
    /**
     * The service, not this controller, builds the ApiResponse for applyRules.
     */
    @Resource
    private OpportunityStageService opportunityStageService;


    @PostMapping("/applyRules")
    public ApiResponse<List<Map<String, Object>>> applyRules(@RequestBody OpportunityStageCheckDto dto) {
        // The service's ApiResponse is returned unchanged, including its status and its list of
        // maps, so no success wrapping happens here.
        return opportunityStageService.applyRules(dto);
    }
}
