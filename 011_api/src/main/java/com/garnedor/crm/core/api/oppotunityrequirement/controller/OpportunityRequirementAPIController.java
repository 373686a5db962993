/*
 * Exposes two opportunity-requirement read endpoints under /api/opportunityRequirement/. Both hand
 * their input straight to the injected IOpportunityRequirementAPIService and return its
 * ApiResponse unchanged, so any filtering, template lookup or error wrapping happens in that
 * service. The AuditLog annotation on each method records the call as a query-type event under the
 * 商机需求 module.
 */
package com.garnedor.crm.core.api.oppotunityrequirement.controller;

import com.garnedor.crm.core.api.oppotunityrequirement.dto.ReqFormQueryAPIDto;
import com.garnedor.crm.core.api.oppotunityrequirement.service.IOpportunityRequirementAPIService;
import com.garnedor.crm.core.api.oppotunityrequirement.vo.ReqFormQueryGroupAPIVo;
import com.garnedor.crm.core.api.oppotunityrequirement.vo.RequirementListAPIVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商机需求(OpportunityRequirement)对外表控制层
 *
 */

@RestController
@RequestMapping("/api/opportunityRequirement/")
public class OpportunityRequirementAPIController {
    /**
     * 商机需求服务对象
     */
    @Autowired
    private IOpportunityRequirementAPIService opportunityRequirementService;

    /**
    * @descrption: 查询商机下需求列表
    * @param opportunityId 商机id
    * @return List<RequirementListAPIVo>
    */
    @GetMapping("/requirementList")
    @ApiOperation(value = "商机需求列表",notes = "商机需求列表")
    @AuditLog(moduleName = "商机需求", eventDesc = "列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<RequirementListAPIVo>> requirementList(@RequestParam("opportunityId") Long opportunityId) {
        // The opportunityId request parameter is required by Spring's default, so a request
        // without it is rejected before this method runs, and the id reaches the service as given.
        return opportunityRequirementService.requirementList(opportunityId);
    }

    /**
     * 商机需求编辑获取模板
     *
     * @param dto
     */
    @PostMapping("/selectReqTemplatEdit")
    @ApiOperation(value = "商机需求编辑获取模板", notes = "商机需求编辑获取模板")
    @AuditLog(moduleName = "商机需求", eventDesc = "商机需求编辑获取模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ReqFormQueryGroupAPIVo>> selectReqTemplatEdit(@RequestBody ReqFormQueryAPIDto dto) {
        // The JSON body is bound to ReqFormQueryAPIDto without validation, so templateId or
        // requirementId may arrive null and the service must handle that.
        return opportunityRequirementService.selectReqTemplatEdit(dto);
    }
}
