/*
 * Serves the public-pool lead endpoints under leadsOrigin: paged list, detail, abandon,
 * reactivate, add, distribute, claim and associative search. Every handler is a POST that reads a
 * JSON body, passes it unchanged to LeadsOriginService and wraps the returned value in
 * ApiResponse.success, so checks, paging and state changes are all done in the service. Each
 * handler also carries an AuditLog tag whose event type matches its kind: QUERY for the list,
 * detail and search reads, UPDATE for abandon, reactivate, distribute and claim, and INSERT for
 * add.
 */
package com.garnedor.crm.core.leads.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.leads.dto.LeadsOriginAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.service.LeadsOriginService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公海线索 前端控制器
 * </p>
 */
@Api(tags = "公海线索管理")
@RestController
@RequestMapping("leadsOrigin")
public class LeadsOriginController {

    @Resource
    private LeadsOriginService leadsOriginService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    /**
     * <p>
     * 公海线索列表查询
     * </p>
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectCrmLeadsOriginList")
    @ApiOperation(value = "公海线索列表查询", notes = "公海线索列表查询")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<LeadsOrigin>> selectCrmLeadsOriginList(@RequestBody @ApiParam(value = "公海线索dto") LeadsOriginDto dto) {
        // The result is a MyBatis-Plus Page, so the response carries the records together with
        // paging metadata; the mapper's list query takes both a Page and this same dto.
        return ApiResponse.success(leadsOriginService.selectCrmLeadsOriginList(dto));
    }

    /**
     * <p>
     * 公海线索详情页查询（web端）
     * </p>
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectCrmLeadsOriginListDetails")
    @ApiOperation(value = "公海线索详情页查询（web端）", notes = "公海线索详情页查询（web端）")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索详情页查询（web端）", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<LeadsOrigin> selectCrmLeadsOriginListDetails(@RequestBody @ApiParam(value = "公海线索dto") LeadsOriginDto dto) {
        // Uses the same LeadsOriginDto type as the list query; which fields pick the single record
        // is decided by the service.
        return ApiResponse.success(leadsOriginService.selectCrmLeadsOriginListDetails(dto));
    }

    /**
     * <p>
     * 公海线索废弃
     * </p>
     *
     * @param dto
     * @return
     */
    @PostMapping("/abandonedLeadsOrigin")
    @ApiOperation(value = "公海线索废弃", notes = "公海线索废弃")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索废弃", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> abandonedLeadsOrigin(@RequestBody @ApiParam(value = "线索dto") LeadsOriginDto dto) {
        // The Boolean from the service is wrapped as success even when false, so callers must
        // check the data value to see whether the abandon took effect.
        return ApiResponse.success(leadsOriginService.abandonedLeadsOrigin(dto));
    }

    /**
     * <p>
     * 废弃公海线索激活
     * </p>
     *
     * @param dto
     * @return
     */
    @PostMapping("/abandonedLeadsOriginActivated")
    @ApiOperation(value = "废弃公海线索激活", notes = "废弃公海线索激活")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "废弃公海线索激活", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> abandonedLeadsOriginActivated(@RequestBody @ApiParam(value = "线索dto集合") LeadsOriginDto dto) {
        // Delegates to activatedLeadsOrigin, the reverse of abandonedLeadsOrigin, and like it
        // returns a Boolean that is always wrapped as success.
        return ApiResponse.success(leadsOriginService.activatedLeadsOrigin(dto));
    }

    /**
     * <p>
     * 公海线索新增
     * </p>
     *
     * @param dto
     * @return
     */
    @PostMapping("/add")
    @ApiOperation(value = "公海线索新增", notes = "公海线索新增")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索新增", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> addLeadsOrigin(@RequestBody @ApiParam(value = "公海线索dto") LeadsOriginDto dto) {
        // Returns the Long the service produces for the added record; the dto is forwarded as-is
        // with no checks here.
        return ApiResponse.success(leadsOriginService.addLeadsOrigin(dto));
    }

    /**
     * <p>
     * 公海线索分配
     * </p>
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "公海线索分配", notes = "公海线索分配")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索分配", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/distribute")
    public ApiResponse<String> distribute(@RequestBody @ApiParam(value = "公海线索dto") LeadsOriginDto dto) {
        // The String outcome text comes straight from the service, so any per-lead messages or
        // failures are reported inside data rather than as an error response.
        return ApiResponse.success(leadsOriginService.distribute(dto));
    }

    /**
     * <p>
     * 公海线索认领
     * </p>
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "公海线索认领", notes = "公海线索认领")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索认领", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/claim")
    public ApiResponse<String> claim(@RequestBody @ApiParam(value = "公海线索dto") LeadsOriginDto dto) {
        // Same shape as distribute: the service's String is returned inside a success envelope and
        // the audit event is UPDATE.
        return ApiResponse.success(leadsOriginService.claim(dto));
    }

    /**
     * <p>
     * 公海线索智能检索查询条件
     * </p>
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "公海线索智能检索查询条件", notes = "公海线索智能检索查询条件")
    @AuditLog(moduleName = "公海线索管理", eventDesc = "公海线索智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/associativeQuery")
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "公海线索dto") LeadsOriginAssociativeQueryDto dto) {
        // Takes its own dto type rather than LeadsOriginDto and returns the shared
        // AssociativeQueryVo list type, with the search itself done by leadsOriginService.
        return ApiResponse.success(leadsOriginService.associativeQuery(dto));
    }
}
