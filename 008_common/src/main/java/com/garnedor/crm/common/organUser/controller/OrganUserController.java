/*
 * Serves the organization and user picker: lazy loading of organization and role trees, loading a
 * tree for a given id and type, and keyword searches over organizations, users and roles, one of
 * them returning a grouped map. Every handler passes its request parameters to the single
 * IOrganUserService and returns the result inside ApiResponse.success without inspecting it, so an
 * empty result still reaches the client as a success. The two organization tree endpoints call the
 * same service method and differ only in the OrganUserConstant result type they pass. Every
 * endpoint carries an @AuditLog annotation with event type QUERY.
 */
package com.garnedor.crm.common.organUser.controller;

import com.garnedor.crm.common.constant.OrganUserConstant;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.crm.common.organUser.vo.RoleTreeVo;
import com.garnedor.crm.common.organUser.vo.SearchOrganUserRoleVo;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 选组织选人员组件
 * </p>
 *
 */
@RestController
@Api(tags = {"选组织选人员组件"})
@RequestMapping("/common/organAndUser")
public class OrganUserController {

    // The controller's only field; all endpoints delegate to this service, so the controller
    // itself keeps no request state.
    @Resource
    private IOrganUserService organUserService;

    /**
     * 懒加载组织结构树
     *
     * @param departmentId 上级id
     * @return ApiResponse<List < OrganUserTreeVo>>
     */
    @GetMapping("/lazyOrganUserTree")
    @ApiOperation(value = "懒加载组织结构树", notes = "懒加载组织结构树")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "懒加载组织结构树", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OrganUserTreeVo>> lazyOrganUserTree(@RequestParam("departmentId") @ApiParam("上级id") Long departmentId) {
        // Passes RESULT_TYPE_ORGAN to the shared lazyOrganUserTree method; getUsersByOrganUser
        // makes the same call with a different constant.
        List<OrganUserTreeVo> organUserTreeVoList = organUserService.lazyOrganUserTree(departmentId, OrganUserConstant.RESULT_TYPE_ORGAN);
        return ApiResponse.success(organUserTreeVoList);
    }


    /**
     * 根据组织获取用户列表
     *
     * @param departmentId 上级id
     * @return ApiResponse<List < OrganUserTreeVo>>
     */
    @GetMapping("/getUsersByOrganUser")
    @ApiOperation(value = "根据组织获取用户列表", notes = "根据组织获取用户列表")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "根据组织获取用户列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OrganUserTreeVo>> getUsersByOrganUser(@RequestParam("departmentId") @ApiParam("上级id") Long departmentId) {
        // Same service call as lazyOrganUserTree, but RESULT_TYPE_ORGAN_USER is passed instead.
        // The two endpoints differ only in this constant.
        List<OrganUserTreeVo> organUserTreeVoList = organUserService.lazyOrganUserTree(departmentId, OrganUserConstant.RESULT_TYPE_ORGAN_USER);
        return ApiResponse.success(organUserTreeVoList);
    }


    /**
     * 模糊搜索组织和人
     *
     * @param keyword 关键字
     * @return ApiResponse<List < SearchOrganUserRoleVo>>
     */
    @GetMapping("/searchOrganAndUser")
    @ApiOperation(value = "模糊搜索组织和人", notes = "模糊搜索组织和人")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "模糊搜索组织和人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SearchOrganUserRoleVo>> searchOrganAndUser(@RequestParam("keyword") @ApiParam("关键字") String keyword
            , @RequestParam(name = "struFid") @ApiParam("全主键ID") String struFid,
                                                                                          @RequestParam(name = "types", required = false) @ApiParam("类型 1-组织，2-人") String types) {
        // types is optional and arrives as one string, documented as 1 for organization and 2 for
        // person. keyword and struFid are required, so a request missing either is rejected by
        // Spring before the search runs.
        List<SearchOrganUserRoleVo> organUserTreeVoList = organUserService.searchOrganAndUserAndRole(keyword, struFid, types);
        return ApiResponse.success(organUserTreeVoList);
    }

    /**
     * 模糊搜索组织、人和角色
     *
     * @param keyword 关键字
     * @return ApiResponse<List < SearchOrganUserRoleVo>>
     */
    @GetMapping("/searchOrganAndUserAndRole")
    @ApiOperation(value = "模糊搜索组织、人和角色", notes = "模糊搜索组织、人和角色")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "模糊搜索组织、人和角色", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SearchOrganUserRoleVo>> searchOrganAndUserAndRole(@RequestParam("keyword") @ApiParam("关键字") String keyword
            , @RequestParam(name = "struFid") @ApiParam("全主键ID") String struFid,
                                                                                          @RequestParam(name = "types") List<String> types) {
        // Here types is a required list, so this call goes to the searchOrganAndUserAndRole
        // variant taking List<String> rather than the String one used by the previous endpoint.
        // keyword and struFid are handled the same way.
        List<SearchOrganUserRoleVo> organUserTreeVoList = organUserService.searchOrganAndUserAndRole(keyword, struFid, types);
        return ApiResponse.success(organUserTreeVoList);
    }

    /**
     * 模糊搜索人,按拼音首字母分组
     *
     * @param keyword 关键字
     * @return ApiResponse<Map < String, List < SearchOrganUserRoleVo>>>
     */
    @GetMapping("/searchUserGroupByPY")
    @ApiOperation(value = "模糊搜索人,按拼音首字母分组", notes = "模糊搜索人,按拼音首字母分组")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "模糊搜索组织和人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, List<SearchOrganUserRoleVo>>> searchUserGroupByPY(@RequestParam("keyword") @ApiParam("关键字") String keyword
            , @RequestParam(name = "struFid") @ApiParam("全主键ID") String struFid) {
        // Takes only keyword and struFid, with no types filter unlike the other searches. The map
        // from the service is returned unchanged, so its keys are whatever grouping strings the
        // service builds.
        Map<String, List<SearchOrganUserRoleVo>> organUserTreeVoListMap = organUserService.searchUserGroupByPY(keyword, struFid);
        return ApiResponse.success(organUserTreeVoListMap);
    }

    /**
     * 根据组织id获取树
     *
     * @param id 组织id
     * @param type 类型
     * @return ApiResponse<List < OrganUserTreeVo>>
     */
    @GetMapping("/getTreeById")
    @ApiOperation(value = "根据组织id获取树", notes = "根据组织id获取树")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "根据组织id获取树", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OrganUserTreeVo>> getTreeById(@RequestParam("id") @ApiParam("id") Long id, @RequestParam("type") @ApiParam("type") String type) {
        // Both id and type are required; type is forwarded as a raw string, so which values it
        // accepts is decided by getTreeById in the service.
        List<OrganUserTreeVo> organUserTreeVoList = organUserService.getTreeById(id, type);
        return ApiResponse.success(organUserTreeVoList);
    }

    /**
     * 懒加载角色树
     *
     * @param id id
     * @return ApiResponse<List < RoleTreeVo>>
     */
    @GetMapping("/lazyRoleTree")
    @ApiOperation(value = "懒加载角色树", notes = "懒加载角色树")
    @AuditLog(moduleName = "选组织选人员组件", eventDesc = "懒加载角色树", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<RoleTreeVo>> lazyRoleTree(@RequestParam(name = "id",required = false) @ApiParam("id") Long id) {
        // id is optional, so omitting it passes null to lazyRoleGroup, whereas departmentId in the
        // organization tree endpoints is required.
        List<RoleTreeVo> roleTreeList = organUserService.lazyRoleGroup(id);
        return ApiResponse.success(roleTreeList);
    }

}
