/*
 * Exposes two HTTP endpoints under eim/ad that hand the client type string straight to AdService
 * and wrap whatever it returns in ApiResponse.success. getAdList returns the list of AdVo for that
 * client type. noShow asks the service to stop showing the ads for today and returns its Boolean.
 * The only state is the injected service, so the endpoints need no call order.
 */
package com.garnedor.crm.core.eim.controller;

import com.garnedor.crm.core.eim.service.AdService;
import com.garnedor.crm.core.eim.vo.AdVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 广告管理
 */
@Api(tags = "广告管理")
@RestController
@RequestMapping("eim/ad")
public class AdController {

    @Resource
    private AdService adService;

    /**
     * 查询广告集合
     *
     * @return
     */
    @GetMapping(value = "/getAdList")
    @ApiOperation(value = "查询掌上办公广告集合", notes = "查询掌上办公广告集合")
    @AuditLog(moduleName = "广告管理",eventDesc = "广告管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AdVo>> getAdList(@RequestParam("clientType") @ApiParam(value = "客户端类型,0：web，1:移动") String clientType) {
        // clientType is a required parameter but is not checked here, so any string (not only 0 or
        // 1) reaches the service; the list is returned unchanged inside the success envelope.
        return ApiResponse.success(this.adService.getAdList(clientType));
    }


    /**
     * 设置广告今日不显示
     *
     * @return
     */
    @PostMapping(value = "/noShow")
    @ApiOperation(value = "设置广告今日不显示", notes = "设置广告今日不显示")
    @AuditLog(moduleName = "广告管理",eventDesc = "广告管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> noShow(@RequestParam("clientType") @ApiParam(value = "客户端类型,0：web，1:移动") String clientType) {
        // The service's Boolean becomes the data of a success response, so a false result still
        // reaches the client wrapped as success.
        return ApiResponse.success(this.adService.setTodayNoShow(clientType));
    }


}
