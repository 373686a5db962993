/*
 * Accepts a success case record as a JSON request body on a single POST endpoint, passes it to the
 * injected service's insert method, and returns that method's boolean result wrapped in an
 * ApiResponse.
 */
package com.garnedor.crm.core.successcase.controller;

import com.garnedor.crm.core.successcase.model.OpportunitySuccessCase;
import com.garnedor.crm.core.successcase.service.OpportunitySuccessCaseService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机会成功案例表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("opportunitySuccessCase")
public class OpportunitySuccessCaseController {

    /**
     *  注入<code> OpportunitySuccessCaseService </code>对象
     */
    @Resource
    private OpportunitySuccessCaseService opportunitySuccessCaseService;

    /**
     * 新建成功案例信息对象
     * @param opportunitySuccessCase 成功案例信息对象
     * @return 插入结果
     */
    @PostMapping("/insert")
    public ApiResponse<Boolean> insertCrmOpportunitySuccessCase(@RequestBody OpportunitySuccessCase opportunitySuccessCase) {
        // The boolean goes to ApiResponse.success whatever its value, so the caller must check the
        // wrapped boolean itself, and no exception from the service is caught here.
        return ApiResponse.success(opportunitySuccessCaseService.insertCrmOpportunitySuccessCase(opportunitySuccessCase));
    }
}
