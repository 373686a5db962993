/*
 * Exposes POST /report/statistics, which reads a JSON ReportDto from the request body. It returns
 * the ReportService result unchanged: an ApiResponse carrying the report text, or the failure
 * response the service produces when the user is not found.
 */
package com.garnedor.crm.core.report.controller;

import com.garnedor.crm.core.report.dto.ReportDto;
import com.garnedor.crm.core.report.service.ReportService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 周报管理 前端控制器
 * </p>
 */
@Api(tags = "周报管理")
@RestController
@RequestMapping("/report")
public class ReportController {

    @Resource
    private ReportService reportService;

    /**
     * 周报统计
     *
     * @return 周报文本内容
     */
    @PostMapping("/statistics")
    public ApiResponse<String> reportStatistics(@RequestBody ReportDto reportDto) {
        return reportService.reportStatistics(reportDto);
    }


}
