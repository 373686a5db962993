/*
 * Returns salesman profile scores from one POST endpoint, /salesmanScore/selectSalesmanScoreList.
 * The endpoint reads a JSON body and uses only its user id list. It asks ISalesmanScoreService for
 * one list of scores and returns that list inside ApiResponse.success. Each call is audited as a
 * service-level query event.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.garnedor.crm.analysis.intelligentanalysis.dto.SalesmanScoreDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreConfigService;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesmanScoreVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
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
 * 销售人员画像 前端控制器
 * </p>
 *
 */
@Api(tags = "销售人员画像")
@RestController
@RequestMapping("/salesmanScore")
public class SalesmanScoreController {

    @Resource
    private ISalesmanScoreConfigService salesmanScoreConfigService;
    /**
     * This service computes the scores returned by the endpoint below.
     */
    @Resource
    private ISalesmanScoreService salesmanScoreService;
    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * 获取销售人员画像得分
     */
    @PostMapping("/selectSalesmanScoreList")
    @ApiOperation(value = "获取销售人员画像得分", notes = "获取销售人员画像得分")
    @AuditLog(moduleName = "获取销售人员画像得分", eventDesc = "获取销售人员画像得分", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalesmanScoreVo>> selectSalesmanScoreList(@RequestBody SalesmanScoreDto dto) {
        // Spring rejects a request with no body before this method runs, because @RequestBody is
        // required by default. Fields other than the user id list are ignored here. A null or
        // empty list is passed on as it is, and what it yields is up to the service.
        return ApiResponse.success(salesmanScoreService.selectSalesmanScoreList(dto.getUserIdList()));
    }
}
