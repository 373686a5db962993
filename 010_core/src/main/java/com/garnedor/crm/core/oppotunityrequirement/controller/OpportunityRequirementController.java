/*
 * Exposes opportunity-requirement operations as REST endpoints under the opportunityRequirement
 * path. These cover listing an opportunity's requirements and candidate products, fetching the
 * form template for adding or editing, saving, checking whether a requirement can be added, paging
 * the operation log, and exporting. Each handler binds its input, either the required
 * opportunityId query parameter or a JSON body, and passes it unchanged to the injected
 * requirement service. The service's result is returned as the response body. No handler checks or
 * transforms input itself. Every handler carries an audit-log annotation; only the save endpoint
 * is logged as an update event, and all others are logged as queries.
 */
package com.garnedor.crm.core.oppotunityrequirement.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.oppotunityrequirement.dto.OpportunityRequirementDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqFormQueryDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqRecordDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.SaveOpportunityReqDto;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementRecordEntity;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.oppotunityrequirement.service.IRequirementRecordService;
import com.garnedor.crm.core.oppotunityrequirement.vo.CanAddReqVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.OpportunityProductReqListVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ReqFormQueryGroupVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.RequirementListVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述: 商机需求表 前端控制器
 *
 */
@RestController
@RequestMapping("opportunityRequirement")
public class OpportunityRequirementController {

    @Resource
    private IOpportunityRequirementService opportunityRequirementService;

    @Resource
    private IRequirementRecordService requirementRecordService;


    /**
     * <p>
     * 查询需求列表
     * </p>
     *
     * @param opportunityId 商机id
     * @return 需求列表
     */
    @GetMapping("/requirementList")
    @ApiOperation(value = "商机需求列表", notes = "商机需求列表")
    @AuditLog(moduleName = "商机需求", eventDesc = "列表查询", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<RequirementListVo>> requirementList(@RequestParam("opportunityId") Long opportunityId){
        // Spring rejects the request before this line if opportunityId is absent or not a number,
        // because @RequestParam is required by default. The service's ApiResponse is returned as
        // is.
        return opportunityRequirementService.requirementList(opportunityId);
    }

    /**
     * <p>
     * 查询商机对应的产品列表
     * </p>
     *
     * @param opportunityId 商机id
     * @return 商机对应的产品列表
     */
    @GetMapping("/selectOpportunityProductReqList")
    @ApiOperation(value = "商机新增需求产品选择列表", notes = "商机新增需求产品选择列表")
    @AuditLog(moduleName = "商机需求", eventDesc = "查询商机新增需求产品选择列表", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityProductReqListVo>> selectOpportunityProductReqList(@RequestParam("opportunityId") Long opportunityId){
        // Uses the same opportunityId binding as requirementList. Per its operation description,
        // the list feeds product selection when a requirement is being added.
        return opportunityRequirementService.selectOpportunityProductReqList(opportunityId);
    }

    /**
     * <p>
     * 查询需求模板新增
     * </p>
     *
     * @param reqFormQueryDto 模板查询入参
     * @return 需求模板新增
     */
    @PostMapping("/selectReqTemplatAdd")
    @ApiOperation(value = "商机需求新增获取模板", notes = "商机需求新增获取模板")
    @AuditLog(moduleName = "商机需求", eventDesc = "商机需求新增获取模板", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ReqFormQueryGroupVo>> selectReqTemplatAdd(@RequestBody ReqFormQueryDto reqFormQueryDto){
        // The add and edit template endpoints take the same ReqFormQueryDto but call separate
        // service methods, so each path can be changed without touching the other.
        return opportunityRequirementService.selectReqTemplatAdd(reqFormQueryDto);
    }


    /**
     * <p>
     * 查询需求模板编辑
     * </p>
     *
     * @param reqFormQueryDto 模板查询入参
     * @return 需求模板编辑
     */
    @PostMapping("/selectReqTemplatEdit")
    @ApiOperation(value = "商机需求编辑获取模板", notes = "商机需求编辑获取模板")
    @AuditLog(moduleName = "商机需求", eventDesc = "商机需求编辑获取模板", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ReqFormQueryGroupVo>> selectReqTemplatEdit(@RequestBody ReqFormQueryDto reqFormQueryDto){
        // Edit counterpart of selectReqTemplatAdd. The body is deserialized from JSON, and a
        // request without a body fails binding because @RequestBody is required by default.
        return opportunityRequirementService.selectReqTemplatEdit(reqFormQueryDto);
    }

    /**
     * 保存商机需求
     *
     * @param opportunityReqDto 保存商机需求入参实体
     * @return 保存是否成功
     */
    @PostMapping("/saveOrUpdateOpportunityReq")
    @ApiOperation(value = "商机需求保存", notes = "商机需求保存")
    @AuditLog(moduleName = "商机需求", eventDesc = "商机需求保存", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> saveOrUpdateOpportunityReq(@RequestBody SaveOpportunityReqDto opportunityReqDto){
        // The controller does not distinguish creating from updating; the whole DTO goes to one
        // service method, whose Boolean comes back wrapped in ApiResponse. This is the only audit
        // entry logged as UPDATE.
        return opportunityRequirementService.saveOrUpdateOpportunityReq(opportunityReqDto);
    }

    /**
     * 查询商机能否添加需求
     *
     * @param opportunityId 商机id
     * @return 能否添加需求
     */
    @GetMapping("/canAddReq")
    @ApiOperation(value = "查询商机能否添加需求", notes = "查询商机能否添加需求")
    @AuditLog(moduleName = "商机需求", eventDesc = "查询商机能否添加需求", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CanAddReqVo> canAddReq(@RequestParam("opportunityId") Long opportunityId){
        // Returns a CanAddReqVo for the given opportunity rather than a plain boolean, and it is
        // audited as a query.
        return opportunityRequirementService.canAddReq(opportunityId);
    }

    /**
     * 商机需求操作日志
     *
     * @param reqRecordDto 查询入参实体
     * @return 日志列表
     */
    @PostMapping("/selectReqRecord")
    @ApiOperation(value = "商机需求操作日志", notes = "商机需求操作日志")
    @AuditLog(moduleName = "商机需求", eventDesc = "商机需求操作日志", eventGrade =  AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<RequirementRecordEntity>> selectReqRecord(@RequestBody ReqRecordDto reqRecordDto){
        // Paging inputs travel inside ReqRecordDto. The page of RequirementRecordEntity rows is
        // returned directly, without mapping to a view object.
        return opportunityRequirementService.selectReqRecord(reqRecordDto);
    }

    /**
     * <p>
     * 导出商机需求
     * </p>
     *
     * @param response          HttpServletResponse
     * @param opportunityReqDto 导出商机需求入参实体
     * @return 导出结果
     */
    @PostMapping("/export")
    @ApiOperation(value = "导出商机需求", notes = "导出商机需求")
    @AuditLog(moduleName = "商机需求", eventDesc = "导出商机需求", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String export(HttpServletResponse response, @RequestBody OpportunityRequirementDto opportunityReqDto) {
        // Unlike the other handlers, this one returns a plain String rather than ApiResponse, and
        // the class is a RestController, so that string becomes the body. The servlet response is
        // handed to the service together with the filter DTO.
        return opportunityRequirementService.export(response, opportunityReqDto);
    }

}
