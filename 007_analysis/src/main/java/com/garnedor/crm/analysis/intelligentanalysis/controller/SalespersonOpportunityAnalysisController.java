/*
 * Serves two POST endpoints under /salespersonOppoAnalysis that read a
 * SalespersonOpportunityAnalysisDto from the JSON body. Each endpoint passes that body unchanged
 * to the injected analysis service and wraps whatever the service returns in ApiResponse.success.
 * Both endpoints carry an audit annotation that logs the call as a query event. The controller
 * holds no state of its own besides the service reference, so neither endpoint needs to be called
 * before the other.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonOpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.SalespersonOpportunityAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonOpportunityAnalysisVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 销售人员商机分析 前端控制器
 * </p>
 */
@Api(tags = "智能分析-销售人员商机分析")
@RestController
@RequestMapping("/salespersonOppoAnalysis")
public class SalespersonOpportunityAnalysisController {

    @Resource
    private SalespersonOpportunityAnalysisService analysisService;


    /**
     * 销售人员商机分析
     *
     * @param dto
     * @return
     */

    @PostMapping("/salespersonOppoAnalysis")
    @ApiOperation(value = "销售人员商机分析", notes = "销售人员商机分析")
    @AuditLog(moduleName = "智能分析-销售人员商机分析",
            eventDesc = "销售人员商机分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalespersonOpportunityAnalysisVo>> salespersonOppoAnalysis(@RequestBody SalespersonOpportunityAnalysisDto dto) {

        // The service's list of per-salesperson results is wrapped without any check. If the
        // service throws, no error response is built here and the exception leaves the method as
        // is.
        return ApiResponse.success(analysisService.salespersonOppoAnalysis(dto));
    }
    /**
     * 销售人员商机分析弹窗（商机跟进/本周跟进 ）
     * @param dto
     * @return
     */
    @PostMapping("/oppoAnalysisPopUp")
    @ApiOperation(value = "销售人员商机分析弹窗（商机跟进-本周跟进）", notes = "销售人员商机分析弹窗（商机跟进-本周跟进）")
    @AuditLog(moduleName = "智能分析-销售人员商机分析弹窗（商机跟进-本周跟进）",
            eventDesc = "销售人员商机分析弹窗（商机跟进-本周跟进）", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntity>> oppoAnalysisPopUp(@RequestBody SalespersonOpportunityAnalysisDto dto) {
        // The same request DTO type as the main analysis drives this popup query. The service
        // builds the MyBatis-Plus Page of opportunity entities, and it is returned as a success
        // without inspection.
        return ApiResponse.success(analysisService.oppoAnalysisPopUp(dto));
    }
}
