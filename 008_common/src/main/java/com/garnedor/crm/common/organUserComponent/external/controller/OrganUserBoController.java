/*
 * Exposes one GET endpoint for the organisation/person picker. It loads one level of a tree under
 * a given department at a time. Two request flags are folded into a two-character code that
 * selects a method of IOrganUserService and a result type, and the list that method returns is
 * wrapped in ApiResponse.success.
 */
package com.garnedor.crm.common.organUserComponent.external.controller;

import com.garnedor.crm.common.constant.OrganUserConstant;
import com.garnedor.crm.common.organUserComponent.service.IOrganUserService;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组织与用户
 */
@RestController
@Api(tags = {"选组织选人员组件"})
@RequestMapping("/common/organAndUser")
public class OrganUserBoController {

    @Resource
    private IOrganUserService organUserService;

    @GetMapping("/getUsersByOrganUserPermission")
    @ApiOperation(value = "根据组织获取用户列表(加权限筛选)", notes = "根据组织获取用户列表(加权限筛选)")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "根据组织获取用户列表(加权限筛选)", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OrganUserTreeVo>> getUsersOrOrganUserOrPermission(
            @RequestParam("departmentId") @ApiParam(value = "上级id") Long departmentId,
            @RequestParam("hasPermission") @ApiParam(value = "是否走权限") Integer hasPermission,
            @RequestParam(name = "types", required = false) @ApiParam(value = "类型 1-组织，2-人") String types){
        // The first character of caseType records the permission choice: "1" means filter by
        // permission and "0" means do not. Only null or 0 turns filtering off, so any other
        // number, such as 2, counts as on.
        String caseType = "1";
        if (hasPermission == null || hasPermission == 0) {
            caseType = "0";
        }
        // The second character records the result type. An empty or missing types value, or "1",
        // gives organisations only ("0"). Any other value, such as "2" or "1,2", gives
        // organisations plus users ("1"). For example, hasPermission=1 with types="2" gives "11".
        if (StringUtil.isEmpty(types) || "1".equals(types)) {
            caseType += "0";
        } else {
            caseType += "1";
        }
        List<OrganUserTreeVo> organUserTreeVoList = null;
        // The two flags always produce one of the four codes handled below. The code picks either
        // the plain or the permission-filtered lazy tree, together with either RESULT_TYPE_ORGAN
        // or RESULT_TYPE_ORGAN_USER.
        switch (caseType) {
            case "00":
                organUserTreeVoList = organUserService.lazyOrganUserTree(departmentId, OrganUserConstant.RESULT_TYPE_ORGAN);
                break;
            case "01":
                organUserTreeVoList = organUserService.lazyOrganUserTree(departmentId, OrganUserConstant.RESULT_TYPE_ORGAN_USER);
                break;
            case "10":
                organUserTreeVoList = organUserService.lazyOrganUserTreePermission(departmentId, OrganUserConstant.RESULT_TYPE_ORGAN);
                break;
            case "11":
                organUserTreeVoList = organUserService.lazyOrganUserTreePermission(departmentId, OrganUserConstant.RESULT_TYPE_ORGAN_USER);
                break;
            default:
                break;
        }
        return ApiResponse.success(organUserTreeVoList);
    }
}
