/*
 * Service contract for opportunity stages: generic MyBatis-Plus CRUD plus one rule-checking
 * operation.
 */
package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunity.dto.OpportunityStageCheckDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

public interface OpportunityStageService extends IService<OpportunityStage> {

    /**
     * Takes the check input as a DTO and returns untyped key-value maps inside the platform
     * ApiResponse wrapper.
     */
    ApiResponse<List<Map<String , Object>>> applyRules(OpportunityStageCheckDto opportunityStageCheckDto);

}
