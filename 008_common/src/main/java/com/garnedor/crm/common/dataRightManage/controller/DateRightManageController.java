/*
 * Exposes CRM data-right settings over HTTP. Both endpoints take JSON bodies, delegate to the
 * data-right service and wrap its result in an ApiResponse. The audit annotation records each call
 * as a query or an insert.
 */
package com.garnedor.crm.common.dataRightManage.controller;

import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.dataRightManage.dto.DataRightDto;
import com.garnedor.crm.common.dataRightManage.service.IDataRightManageService;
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
 * @Description 数据权限管理类
 */
@Api(tags = "Crm数据权限")
@RestController
@RequestMapping("/dataRight/manage")
public class DateRightManageController {

    @Resource
    private IDataRightManageService dataRightPermissionService;

    /**
     * 根据角色查询crm数据权限列表
     *
     * @param dto
     * @return
     */
    @PostMapping("/list")
    @ApiOperation(value = "根据角色查询crm数据权限列表", notes = "根据角色查询crm数据权限列表")
    @AuditLog(moduleName = "Crm数据权限", eventDesc = "根据角色查询crm数据权限列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<DataRightVO>> list(@RequestBody DataRightDto dto){
        // The service's list is passed through unchanged, so an empty list still comes back as a
        // success.
        return ApiResponse.success(dataRightPermissionService.listByRoleId(dto));
    }

    /**
     * 保存crm数据权限
     *
     * @param dtoList
     * @return
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存crm数据权限", notes = "保存crm数据权限")
    @AuditLog(moduleName = "Crm数据权限", eventDesc = "保存crm数据权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> save(@RequestBody List<DataRightDto> dtoList){
        // The service returns an int count. The save counts as successful only when that count is
        // above zero.
        int isSuccess = dataRightPermissionService.saveOrUpdate(dtoList);
        // A count of zero or less, as the service reports it, gives the failure message. The
        // response still returns normally, so clients must read the body to see the result.
        if(isSuccess > 0){
            return ApiResponse.success("保存成功");
        }
        // No exception is thrown here, and the failure carries only a fixed message, not the
        // cause.
        return ApiResponse.fail("保存失败");
    }

}
