/*
 * Exposes team-member operations as POST endpoints under the teammeber path, each taking a JSON
 * body and delegating to the team member service. Most handlers wrap the service result in a
 * success response. The batch opportunity endpoint returns the service's own response object
 * instead, and the modify-power update chooses success or fail from the service's boolean. All
 * handlers except that batch endpoint carry an audit log annotation that tags the event as query,
 * insert, update or delete.
 */
package com.garnedor.crm.core.teammeber.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 团队成员管理信息表、用于录入团队成员管理信息 前端控制器
 * </p>
 *
 */
@Api(tags = {"团队成员管理"})
@RestController
@RequestMapping("teammeber")
public class TeamMeberController {
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private OpportunityService opportunityService;

    /**
     * 查询团队成员列表
     *
     * @param dto 团队成员dto
     * @return 团队成员列表
     */

    @PostMapping("/selectTeamMeberList")
    @ApiOperation(value = "查询团队成员列表", notes = "查询团队成员列表")
    @AuditLog(moduleName = "团队成员管理", eventDesc = "团队成员管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectTeamMeberList(@RequestBody @ApiParam("团队成员dto") TeamMeberDto dto) {
        // The page size is overwritten to 300 whatever the client sent, so each list request
        // returns at most 300 members per page, while the other DTO fields pass through unchanged.
        dto.setSize(300);
        Page<TeamMeberEntity> page = teamMeberService.selectTeamMeberList(dto);
        return ApiResponse.success(page);
    }

    /**
     * 查询团队成员列表详情
     *
     * @param dto 团队成员dto
     * @return 团队成员
     */

    @PostMapping("/selectTeamMeberDetails")
    @ApiOperation(value = "查询团队成员列表详情", notes = "查询团队成员列表详情")
    @AuditLog(moduleName = "团队成员管理", eventDesc = "团队成员管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<TeamMeberEntity> selectTeamMeberDetails(@RequestBody @ApiParam("团队成员dto") TeamMeberDto dto) {
        // The whole DTO is passed on, and the service decides which of its fields select the
        // member.
        TeamMeberEntity details = teamMeberService.selectTeamMeberDetails(dto);
        return ApiResponse.success(details);
    }


    /**
     * 保存
     *
     * @param map 团队成员map
     * @return 是否保存成功
     */
    @PostMapping("/addCrmTeamMeber")
    @ApiOperation(value = "保存", notes = "保存")
    @AuditLog(moduleName = "团队成员管理", eventDesc = "团队成员管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addCrmTeamMeber (@RequestBody @ApiParam("团队成员map") Map<String,Object> map){
        // The raw map goes straight to the service's combined member-and-group save, so key names
        // and value types are checked only there. The boolean is wrapped as a success response
        // whether it is true or false, so callers must read the data value.
        return ApiResponse.success(teamMeberService.addCrmTeamMemberAndGroup(map));
    }
    /**
     * 保存
     *
     * @param map 团队成员map
     * @return 批量添加结果
     */

    @PostMapping("/addOpportunityTeamMebers")
    public ApiResponse<TransferBatchResultVo> addOpportunityTeamMebers(@RequestBody Map<String,Object> map){
        // Returns the service's ApiResponse unchanged, so both the success or failure status and
        // the batch result are set by the service. This endpoint has no audit log or Swagger
        // annotation.
        return  teamMeberService.addOpportunityTeamMebers(map);
    }
    /**
     * 保存
     *
     * @param teamMeberEntity 团队成员实体
     * @return 是否保存成功
     */
    @PostMapping("/saveCrmTeamMeber")
    @ApiOperation(value = "保存", notes = "保存")
    @AuditLog(moduleName = "团队成员管理", eventDesc = "团队成员管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> saveCrmTeamMeber(@RequestBody @ApiParam("团队成员实体") TeamMeberEntity teamMeberEntity){
        // The boolean save result is wrapped in a success response either way, so callers must
        // inspect the data value to know whether the save worked.
        return ApiResponse.success(teamMeberService.saveCrmTeamMeber(teamMeberEntity));
    }

    /**
     * 逻辑删除（移除团队成员）
     *
     * @param dto 团队成员dto
     * @return 是否删除成功
     */
    @PostMapping("/updateDelFlagByIds")
    @ApiOperation(value = "逻辑删除（移除团队成员）", notes = "逻辑删除（移除团队成员）")
    @AuditLog(moduleName = "团队成员管理", eventDesc = "团队成员管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> updateDelFlagByIds(@RequestBody @ApiParam("团队成员dto") TeamMeberDto dto) {
        // Only the DTO's ID list reaches the service, and any other DTO fields are ignored by this
        // endpoint.
        return ApiResponse.success(teamMeberService.updateDelFlagByIds(dto.getTeamMeberIds()));
    }

    /**
     * 更新修改权限
     *
     * @param dto 团队成员实体
     * @return 是否修改成功
     */
    @PostMapping(value = "/updateModifyPowerById")
    @ApiOperation(value = "更新修改权限", notes = "更新修改权限")
    @AuditLog(moduleName = "团队成员管理", eventDesc = "团队成员管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Object> updateModifyPowerById(@RequestBody @ApiParam("团队成员实体") TeamMeberEntity dto){
        // Unlike the other writes, a false result here becomes a fail response with a message. A
        // true result becomes a success response carrying a message string rather than the
        // boolean.
        if (teamMeberService.updateModifyPowerById(dto)) {
            return ApiResponse.success("更新修改权限成功");
        }
        return ApiResponse.fail("更新修改权限失败");
    }
}
