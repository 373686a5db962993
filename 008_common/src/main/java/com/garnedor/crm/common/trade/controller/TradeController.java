/*
 * Serves the industry lookup over HTTP: a GET to /trade/treeList passes its keyword to the trade
 * service, and the result is wrapped in a success response. An audit log entry of query type is
 * recorded for each call.
 */
package com.garnedor.crm.common.trade.controller;

import com.garnedor.crm.common.trade.service.ITradeService;
import com.garnedor.crm.common.trade.vo.TradeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * (Trade)表控制层
 */
@RestController
@RequestMapping("/trade")
@Api(value = "行业")
public class TradeController {

    /**
     * 服务对象
     */
    @Resource
    private ITradeService tradeService;

    /**
     * 查询行业列表
     *
     * @return 查询结果
     */
    @GetMapping("/treeList")
    @ApiOperation(value = "查询行业列表" , notes = "查询行业列表")
    @AuditLog(moduleName = "行业", eventDesc = "行业", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType =  AuditEventType.QUERY)
    public ApiResponse<List<TradeVo>> treeList(@RequestParam(value = "keyword") String keyword) {
        // Because keyword is a required request parameter, a request without it is rejected before
        // this method runs. An empty value reaches the service as an empty string, and the service
        // then answers with null data.
        return ApiResponse.success(tradeService.treeList(keyword));
    }

}
