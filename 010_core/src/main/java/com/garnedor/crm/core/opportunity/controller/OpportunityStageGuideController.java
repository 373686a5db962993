/*
 * Serves read-only stage guidance data for the opportunity progression flow. One endpoint returns
 * the guides for a single stage ID, and the other returns every guide as view objects. Both wrap
 * the service's result in a success ApiResponse.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.garnedor.crm.core.opportunity.model.OpportunityStageGuide;
import com.garnedor.crm.core.opportunity.service.OpportunityStageGuideService;
import com.garnedor.crm.core.opportunity.vo.OpportunityGuideVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商机推进流程指引控制器
 */
@RestController
@RequestMapping("opportunity/stage/guide")
public class OpportunityStageGuideController {
    /**
     * Both read endpoints delegate to this service and add nothing but the response wrapper.
     */
    @Resource
    private OpportunityStageGuideService opportunityStageGuideService;

    /**
     * 根据阶段id查询阶段指引弹出框
     *
     * @param stageId stageId
     */
    @GetMapping("list")
    public ApiResponse<List<OpportunityStageGuide>> getGuideListByStageId(@RequestParam("stageId") Long stageId) {
        // The required stageId is bound as a Long, so a missing or non-numeric value is rejected
        // by Spring before the service is called.
        return ApiResponse.success(opportunityStageGuideService.getGuideListByStageId(stageId));
    }

    /**
     * 查询阶段指引弹出框
     *
     */
    @GetMapping("listAll")
    public ApiResponse<List<OpportunityGuideVo>> getGuideList() {
        // There is no filter parameter; whatever list the service returns is sent back as a
        // success response.
        return ApiResponse.success(opportunityStageGuideService.getGuideList());
    }
}
