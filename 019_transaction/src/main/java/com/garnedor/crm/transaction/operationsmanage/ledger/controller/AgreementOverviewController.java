/*
 * Exposes one POST endpoint that reads agreementId from a JSON body map and passes it, as a
 * string, to the agreement overview service, whose response is returned unchanged.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.controller;

import com.garnedor.crm.transaction.operationsmanage.ledger.service.IAgreementOverviewService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 合同概览
 * </p>
 *
 */
@RestController
@Api(tags = "合同概览")
@RequestMapping("agreementOverview")
public class AgreementOverviewController {
    /**
     * 日志对象
     */
    private static final Logger log = LoggerFactory.getLogger(AgreementOverviewController.class);
    private static final Logger logger = LoggerFactory.getLogger(AgreementOverviewController.class);

    /**
     * 合同概览服务
     */
    @Resource
    private IAgreementOverviewService agreementOverviewService;

    /**
     * The path resolves to agreementOverview/detail under the class mapping.
     */
    @PostMapping("/detail")
    @ApiOperation(value = "合同概览")
    public ApiResponse<?> agreementOverview(@RequestBody Map<String, Object> map){

        // If agreementId is missing or empty, the endpoint returns a failure response and never
        // calls the service.
        if(ToolUtil.isEmpty(map.get("agreementId"))){
            return ApiResponse.fail("参数不能为空！");
        }

        // toString turns whatever JSON type arrived into text, so a numeric id 1024 is passed on
        // as "1024".
        return agreementOverviewService.agreementOverview(map.get("agreementId").toString());
    }

}
