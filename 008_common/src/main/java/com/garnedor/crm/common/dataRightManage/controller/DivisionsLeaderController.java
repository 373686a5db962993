/*
 * Serves per-user lookups for supervising leaders, who are linked to the departments they oversee.
 * The deptListByUser and save endpoints read and write those department links through the
 * divisions-leader service. The other three endpoints ask the data-right service for the same
 * user's data rights, function list and button resources. Every endpoint reads a JSON body and
 * wraps the service result in an ApiResponse. None of the endpoints depends on another being
 * called first.
 */
package com.garnedor.crm.common.dataRightManage.controller;

import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.service.IDataRightManageService;
import com.garnedor.crm.common.dataRightManage.service.IDivisionsLeaderService;
import com.garnedor.hussar.authorization.permit.model.SysRoleFunctions;
import com.garnedor.hussar.authorization.permit.model.SysRoleResource;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 分管领导类
 */
@Api(tags = "分管领导设置")
@RestController
@RequestMapping("/divisionsLeader")
public class DivisionsLeaderController {

    /**
     * Owns the stored leader-to-department links that deptListByUser and save read and write.
     */
    @Resource
    private IDivisionsLeaderService divisionsLeaderService;

    /**
     * Resolves a user's data rights, functions and resources. The same service backs the
     * role-based data-right controller.
     */
    @Resource
    private IDataRightManageService dataRightManageService;

    /**
     * 根据用户查询用户分管部门
     *
     * @param dto
     * @return
     */
    @PostMapping("/deptListByUser")
    @ApiOperation(value = "根据用户查询用户分管部门", notes = "根据用户查询用户分管部门")
    @AuditLog(moduleName = "分管领导", eventDesc = "根据用户查询用户分管部门", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<DeptVo>> deptListByUser(@RequestBody DivisionsLeaderDto dto){
        // The department list comes straight from the service, so an empty result is still
        // reported as success.
        return ApiResponse.success(divisionsLeaderService.deptListByUser(dto));
    }

    /**
     * 保存用户的分管部门
     *
     * @param dtoList
     * @return
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存用户的分管部门", notes = "保存用户的分管部门")
    @AuditLog(moduleName = "分管领导", eventDesc = "保存用户的分管部门", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> save(@RequestBody List<DivisionsLeaderDto> dtoList){
        // The whole list of department links goes to the service in one call, which reports an int
        // count.
        int isSuccess = divisionsLeaderService.save(dtoList);
        // Only a count above zero counts as saved. Zero or a negative count falls through to the
        // failure reply.
        if(isSuccess > 0){
            return ApiResponse.success("保存成功");
        }
        // The failure is returned in a normal response with a fixed message, not thrown, so
        // callers cannot tell why the save failed.
        return ApiResponse.fail("保存失败");
    }

    /**
     * 根据用户查询用户数据权限
     *
     * @param dto
     * @return
     */
    @PostMapping("/dataRightListByUser")
    @ApiOperation(value = "根据用户查询用户数据权限", notes = "根据用户查询用户数据权限")
    @AuditLog(moduleName = "分管领导", eventDesc = "根据用户查询用户数据权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<DataRightVO>> dataRightListByUser(@RequestBody DivisionsLeaderDto dto){
        // The DivisionsLeaderDto chooses the user here, whereas the role-based list endpoint takes
        // a DataRightDto.
        return ApiResponse.success(dataRightManageService.dataRightListByUser(dto));
    }

    /**
     * 根据用户查询用户功能列表
     *
     * @param dto
     * @return
     */
    @PostMapping("/functionListByUser")
    @ApiOperation(value = "根据用户查询用户功能列表", notes = "根据用户查询用户功能列表")
    @AuditLog(moduleName = "分管领导", eventDesc = "根据用户查询用户功能列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SysRoleFunctions>> functionListByUser(@RequestBody DivisionsLeaderDto dto){
        // Returns the platform's SysRoleFunctions records as the service gives them, with no
        // filtering or mapping in this layer.
        return ApiResponse.success(dataRightManageService.functionListByUser(dto));
    }

    /**
     * 根据用户查询用户按钮资源
     *
     * @param dto
     * @return
     */
    @PostMapping("/resourceListByUser")
    @ApiOperation(value = "根据用户查询用户按钮资源", notes = "根据用户查询用户按钮资源")
    @AuditLog(moduleName = "分管领导", eventDesc = "根据用户查询用户按钮资源", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SysRoleResource>> resourceListByUser(@RequestBody DivisionsLeaderDto dto){
        // Button-level resources come back as SysRoleResource records. These are finer-grained
        // than the function list from functionListByUser, but come from the same service.
        return ApiResponse.success(dataRightManageService.resourceListByUser(dto));
    }

}
