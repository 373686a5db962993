/*
 * Lets clients save a batch of frequently used entries and read them back, either filtered by an
 * optional type string or combined with organization and role data for a list of types. Each
 * handler hands its input to ICommonUseService and wraps the result in ApiResponse.
 */
package com.garnedor.crm.common.organUser.controller;

import com.garnedor.crm.common.organUser.dto.CommonUseDto;
import com.garnedor.crm.common.organUser.service.ICommonUseService;
import com.garnedor.crm.common.organUser.vo.CommonUseVo;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 常用
 * </p>
 *
 */
@RestController
@Api(tags = {"常用"})
@RequestMapping("/common/organAndUser/commonUse")
public class CommonUseController {

    // Injected by @Resource; this is the controller's only field, so every endpoint depends on it
    // being present.
    @Resource
    private ICommonUseService commonUseService;

    /**
     * 新增常用
     *
     * @param commonUseList 常用实体列表
     * @return ApiResponse<String>
     */
    @PostMapping("/addCommonUse")
    @ApiOperation(value = "常用", notes = "新增常用")
    @AuditLog(moduleName = "常用", eventDesc = "新增常用", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addCommonUse(@RequestBody @ApiParam("常用实体") List<CommonUseDto> commonUseList) {
        // Only a count above zero counts as success, so 0 from the service gives the failure
        // message while, say, 3 gives the success message.
        int isSuccess = commonUseService.addCommonUse(commonUseList);
        if (isSuccess > 0) {
            return ApiResponse.success("新增成功");
        } else {
            return ApiResponse.fail("新增失败");
        }
    }

    /**
     * 查询常用
     *
     * @return ApiResponse<List < CommonUseVo>>
     */
    @GetMapping("/listCommonUse")
    @ApiOperation(value = "常用", notes = "查询常用")
    public ApiResponse<List<CommonUseVo>> listCommonUse(@RequestParam(name = "types", required = false) String types) {
        // types is optional, so it is null when the query parameter is omitted; it is passed on as
        // a single string, unlike the list-bound parameter of the next endpoint.
        List<CommonUseVo> commonUseList = commonUseService.listCommonUse(types);
        return ApiResponse.success(commonUseList);
    }


    /**
     * 查询常用
     *
     * @return ApiResponse<List < CommonUseVo>>
     */
    @GetMapping("/listCommonUseAndOrganAndRole")
    @ApiOperation(value = "常用", notes = "查询常用")
    public ApiResponse<List<CommonUseVo>> listCommonUseAndOrganAndRole(@RequestParam(name = "types") List<String> types) {
        // types is required and bound as a List<String>, so types=a,b or two repeated types
        // parameters give two elements; a request without it is rejected by Spring before this
        // line runs.
        List<CommonUseVo> commonUseList = commonUseService.listCommonUseAndOrganAndRole(types);
        return ApiResponse.success(commonUseList);
    }

}
