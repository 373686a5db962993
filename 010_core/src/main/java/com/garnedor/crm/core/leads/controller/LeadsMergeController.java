/*
 * Serves the two lead-merge endpoints under leadsMerge: a GET that returns the list of leads for a
 * given id string, and a POST that runs a merge from a JSON body. Both hand their input unchanged
 * to the injected merge service and wrap its result in ApiResponse.success, with no logic of their
 * own. Each carries an AuditLog tag, QUERY for the read and UPDATE for the merge.
 */
package com.garnedor.crm.core.leads.controller;

import com.garnedor.crm.core.leads.dto.LeadsMergeDto;
import com.garnedor.crm.core.leads.service.ILeadsMergeService;
import com.garnedor.crm.core.leads.vo.LeadsMergeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * 线索合并管理 前端控制器
 * </p>
 *
 */
@Api(tags = "线索合并管理")
@RestController
@RequestMapping("leadsMerge")
public class LeadsMergeController {

    @Resource
    private ILeadsMergeService leadsMergeService;

    /**
     * <p>
     * 获取需要合并线索列表
     * </p>
     *
     * @param leadsIds
     * @return
     */
    @GetMapping("/getList")
    @ApiOperation(value = "获取需要合并线索列表", notes = "获取需要合并线索列表")
    @AuditLog(moduleName = "合并线索管理", eventDesc = "获取需要合并线索列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LeadsMergeVo>> getList(@RequestParam("leadsIds") String leadsIds) throws Exception {
        // leadsIds is required by @RequestParam's default, so Spring rejects a request without it
        // before this runs; the string is not split or checked here, so any format rules live in
        // the service.
        List<LeadsMergeVo> leadsMergeVoList = leadsMergeService.getList(leadsIds);
        // An empty list is still wrapped as a success response.
        return ApiResponse.success(leadsMergeVoList);
    }

    /**
     * <p>
     * 合并线索
     * </p>
     *
     * @param dto
     * @return
     */
    @PostMapping("/merge")
    @ApiOperation(value = "合并线索", notes = "合并线索")
    @AuditLog(moduleName = "合并线索管理", eventDesc = "合并线索", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> merge(@RequestBody LeadsMergeDto dto) {
        // The service's Boolean is wrapped in success whatever its value, so a false result still
        // arrives as a successful response and callers must read the data field.
        return ApiResponse.success(leadsMergeService.merge(dto));
    }
}
