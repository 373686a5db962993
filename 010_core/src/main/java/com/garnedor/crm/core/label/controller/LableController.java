/*
 * Exposes label management over HTTP under /label. The endpoints page and list labels, create,
 * edit, disable, reorder and delete them, attach labels through a SaveLabelDto, check whether
 * labels are in use, report an operate value and set permissions in batch. Each handler makes
 * exactly one call to the injected LabelService and wraps what it returns in ApiResponse.success,
 * so all rules and persistence sit behind the service. Every handler also carries an AuditLog
 * annotation under the same module name, with QUERY, INSERT, UPDATE or DELETE chosen per endpoint.
 * The controller keeps no state besides the service reference.
 */
package com.garnedor.crm.core.label.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dto.BatchLabelPermissionDto;
import com.garnedor.crm.core.label.dto.DeleteLabelDto;
import com.garnedor.crm.core.label.dto.LabelDto;
import com.garnedor.crm.core.label.dto.SaveLabelDto;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.crm.core.label.vo.LabelVo;
import com.garnedor.hussar.common.base.PageInfo;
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
 * 标签
 * 前端控制器
 * </p>
 */

@Api(tags = "标签管理")
@RestController
@RequestMapping("/label")
public class LableController {

    @Resource
    private LabelService labelService;
    @GetMapping("/list")
    @ApiOperation(value = "根据分组id获取标签分页列表", notes = "根据分组id获取标签分页列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<Page<LabelVo>> selectLabelList(@ApiParam("分页信息") PageInfo pageInfo,
                                                 @ApiParam("标签dto") LabelDto labelDto) {
        // Neither argument has @RequestBody, so Spring fills PageInfo and LabelDto from the GET
        // request's query parameters. The MyBatis-Plus Page that the service builds is returned as
        // is, with its records and totals.
        return ApiResponse.success(labelService.selectLabelList(pageInfo,labelDto));
    }

    @PostMapping("/addLabel")
    @ApiOperation(value = "新增标签", notes = "新增标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.INSERT)
    public ApiResponse<String> addLabel(@RequestBody @ApiParam("标签dto")LabelDto labelDto) {
        // The service returns a String. It goes to the two-argument success overload with an empty
        // second argument, not to the single-argument form that most handlers here use.
        return ApiResponse.success(labelService.addLabel(labelDto),"");
    }
    @PostMapping("/updateLabel")
    @ApiOperation(value = "修改标签", notes = "修改标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.UPDATE)
    public ApiResponse<String> updateLabel(@RequestBody @ApiParam("标签dto") LabelDto labelDto) {
        // Takes the same JSON LabelDto body as addLabel, and the service's String result is
        // wrapped the same way with an empty second argument.
        return ApiResponse.success(labelService.updateLabel(labelDto),"");
    }

    @PostMapping("/disable")
    @ApiOperation(value = "设置标签是否禁用", notes = "设置标签是否禁用")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.UPDATE)
    public ApiResponse<Boolean> disable(@RequestBody @ApiParam("标签dto") LabelDto labelDto) {
        // Takes the whole LabelDto as a JSON body. The service decides which of its fields set the
        // disabled state, and its Boolean result is returned directly.
        return ApiResponse.success(labelService.disable(labelDto));
    }

    @PostMapping("/moveLabel")
    @ApiOperation(value = "移动标签顺序", notes = "移动标签顺序")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.UPDATE)
    public ApiResponse<Boolean> moveLabel(@RequestParam @ApiParam("标签id") Long labelId,
                                                   @RequestParam @ApiParam("是否上移") Boolean isUp) {
        // Although this is a POST, both values come from required request parameters, not from a
        // body. Spring rejects a call that omits labelId or isUp, or whose values do not convert
        // to Long and Boolean, before the service runs. Example:
        // /label/moveLabel?labelId=7&isUp=true.
        return ApiResponse.success(labelService.moveLabel(labelId,isUp));
    }

    @GetMapping("/listByModuleId")
    @ApiOperation(value = "根据模块id获取标签列表", notes = "根据模块id获取标签列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>> listByModuleId(@RequestParam @ApiParam("模块id") String moduleId,
                                                          @RequestParam(required = false,value = "searchKey") @ApiParam("关键字") String searchKey) {
        // searchKey is optional, so it reaches the service as null when the client leaves it out.
        // moduleId is required and is passed on as a String.
        return ApiResponse.success(labelService.listByModuleId(moduleId,searchKey));
    }

    @GetMapping("/listByModuleIdForSelect")
    @ApiOperation(value = "根据模块id获取标签列表，下拉框筛选用", notes = "根据模块id获取标签列表，下拉框筛选用")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<List<LabelVo>> listByModuleIdForSelect(@RequestParam @ApiParam("模块id") String moduleId) {
        // Passes null for the service's last two arguments, so only moduleId comes from the
        // request here. The result is a flat list of LabelVo, not the LabelGroupVo list that
        // listByModuleId returns.
        return ApiResponse.success(labelService.listByModuleIdForSelect(moduleId,null,null));
    }

    @GetMapping("/listByBusinessId")
    @ApiOperation(value = "根据业务id获取标签列表", notes = "根据业务id获取标签列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<List<LabelVo>> listByBusinessId(@RequestParam @ApiParam("模块id") String moduleId,
                                                       @RequestParam @ApiParam("业务id") Long businessId) {
        // Both parameters are required. businessId must parse as a Long, and it goes to the
        // service together with moduleId.
        return ApiResponse.success(labelService.listByBusinessId(moduleId,businessId));
    }

    @PostMapping("/saveLabel")
    @ApiOperation(value = "用户打标签", notes = "用户打标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<Boolean> userSaveLabel(@RequestBody @ApiParam("打标签实体dto") SaveLabelDto labelDto) {
        // The body binds to SaveLabelDto rather than LabelDto, and the service's Boolean result is
        // returned directly.
        return ApiResponse.success(labelService.userSaveLabel(labelDto));
    }

    @GetMapping("/isOperate")
    @ApiOperation(value = "标签权限", notes = "标签权限")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<Integer> isOperate() {
        // Takes no input, so the service computes the Integer from its own context rather than
        // from request data. The value is passed back unchanged.
        return ApiResponse.success(labelService.isOperate());
    }

    @PostMapping("/isUsed")
    @ApiOperation(value = "标签是否已使用", notes = "标签是否已使用")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<String> isUsedByLabelId(@RequestBody @ApiParam("标签id") List<Long> labelIds) {
        // The body is a bare JSON array of ids, for example [3, 5]. The service's String answer
        // goes into the two-argument success call with the fixed message 查询成功.
        return ApiResponse.success(labelService.isUsedByLabelId(labelIds),"查询成功");
    }

    @PostMapping("/batchPermission")
    @ApiOperation(value = "批量设置标签权限", notes = "批量设置标签权限")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.UPDATE)
    public ApiResponse<Boolean> BatchLabelPermission(@RequestBody @ApiParam("集合权限dto") BatchLabelPermissionDto labelPermissionDto) {
        // All the permission settings arrive in one BatchLabelPermissionDto body and reach the
        // service in a single call.
        return ApiResponse.success(labelService.BatchLabelPermission(labelPermissionDto));
    }
    @GetMapping("/formQuery")
    @ApiOperation(value = "编辑标签回显", notes = "编辑标签回显")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<LabelVo> formQuery(@RequestParam @ApiParam("标签id") Long labelId) {
        // labelId is a required parameter parsed as a Long, and the LabelVo from the service is
        // returned to fill the edit form.
        return ApiResponse.success(labelService.formQuery(labelId));
    }
    @PostMapping("/delLabel")
    @ApiOperation(value = "删除标签", notes = "删除标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.DELETE)
    public ApiResponse<Boolean> userDelLabel(@RequestBody DeleteLabelDto deleteLabelDto) {
        // The only endpoint audited with the DELETE type. The DeleteLabelDto body goes to the
        // service's deleteLabel, and its Boolean result is returned.
        return ApiResponse.success(labelService.deleteLabel(deleteLabelDto));
    }

}
