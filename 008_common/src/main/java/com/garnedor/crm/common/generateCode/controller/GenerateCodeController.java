/*
 * Exposes POST /generateCode/autoGenerateCode. It reads the prefix entry of the JSON body as a
 * code-rule identifier and returns the code from IGenerateCodeService in a success ApiResponse, or
 * a failure response when prefix is missing or empty.
 */
package com.garnedor.crm.common.generateCode.controller;

import com.garnedor.crm.common.generateCode.service.IGenerateCodeService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 描述：编码控制器层
 * </p>
 *
 */
@RestController
@RequestMapping("/generateCode")
@Api("编码")
public class GenerateCodeController {

    @Resource
    private IGenerateCodeService generateCodeService;

    /**
     * 自动生成编码
     *
     * @param paramMap 参数，prefix为编码规则
     * @return 生成的编码
     */
    @PostMapping("/autoGenerateCode")
    @ApiOperation("自动生成编码")
    public ApiResponse<String> autoGenerateCode(@RequestBody Map<String, Object> paramMap) {
        // The prefix may be any JSON type and is passed on through toString, so a numeric 5
        // becomes the rule "5". A body without prefix fails here instead of reaching the service.
        if (null != paramMap.get("prefix") && !ToolUtil.isEmpty(paramMap.get("prefix"))) {
            return ApiResponse.success(generateCodeService.getNumber(paramMap.get("prefix").toString()), "编码生成成功");
        } else {
            return ApiResponse.fail("参数不能为空！");
        }
    }
}
