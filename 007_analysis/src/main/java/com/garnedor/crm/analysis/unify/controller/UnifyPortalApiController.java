/*
 * Exposes one POST endpoint under /unify/portal that reads a UnifyPortalAnalysisDto from the JSON
 * body, hands it unchanged to UnifyPortalApiService.portalProductContractAmount and wraps the
 * returned ProductContractAmountVo list in ApiResponse.success. The controller keeps no state
 * beyond the injected service, and @AuditLog tags each call as a query event of the unified portal
 * module.
 */
package com.garnedor.crm.analysis.unify.controller;

import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.service.UnifyPortalApiService;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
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
 * 统一门户 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/unify/portal")
@Api(tags = "公司统一门户")
public class UnifyPortalApiController {

    @Resource
    private UnifyPortalApiService unifyPortalApiService;

    /**
     * <p>
     * 产品销售概览
     * </p>
     *
     * @param dto 参数
     */
    @PostMapping("/protalProductAmountList")
    @ApiOperation(value = "产品销售概览", notes = "产品销售概览")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品销售概览",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductContractAmountVo>> portalProductContractAmount(@RequestBody UnifyPortalAnalysisDto dto) {
        // Nothing is checked or caught here: any list the service returns, empty included, becomes
        // a success response.
        return ApiResponse.success(unifyPortalApiService.portalProductContractAmount(dto));
    }

}
