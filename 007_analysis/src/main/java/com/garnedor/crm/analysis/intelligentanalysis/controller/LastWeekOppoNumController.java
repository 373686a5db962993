/*
 * Triggers the service to store last week's opportunity count via /lastWeek/save and replies with
 * a fixed success message.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.garnedor.crm.analysis.intelligentanalysis.service.ILastWeekOppoNumService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 上周商机数存储
 * </p>
 *
 */
@RestController
@RequestMapping("lastWeek")
public class LastWeekOppoNumController {


    @Resource
    private ILastWeekOppoNumService lastWeekOppoNumService;

    @RequestMapping("/save")
    public ApiResponse<String> addLastWeekOppoNum(){
        lastWeekOppoNumService.saveLastWeekOppoNum();
        // Reached only if the save call returns normally; an exception skips this message.
        return ApiResponse.success("执行成功");
    }
}
