/*
 * Serves opportunity records over HTTP: listing and statistics, create and delete, transfer and
 * distribution, duplicate and suspected-match lookups, import and export, stage changes,
 * suspension and activation. Each handler binds the request, hands it to one of three injected
 * services and returns what comes back, so every rule about data, rights and stages lives in those
 * services. Most handlers wrap the service result with ApiResponse.success, a few return an
 * ApiResponse built by the service itself, and the export and template handlers write through the
 * servlet response. The controller holds no state beyond the injected services and enforces no
 * order between calls, such as saving with /edit before advancing a stage.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.opportunity.dto.ChangeOpportunityStageDto;
import com.garnedor.crm.core.opportunity.dto.ImproveCreateContactDto;
import com.garnedor.crm.core.opportunity.dto.ImproveCreateCustomerDto;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityAssociativeQueryDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.ImproveOpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityImportAndExportService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.vo.OpportunityAttributeRepeatVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRecordNecessaryInfo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.hussar.common.base.PageInfo;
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
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * All paths below are relative to "opportunity"; as a RestController, every return value is
 * written as the response body rather than resolved as a view, including the plain String results
 * of the export handlers.
 */
@Api(tags = "商机管理")
@RestController
@RequestMapping("opportunity")
public class OpportunityController {

    @Resource
    private OpportunityService opportunityService;

    /**
     * Used only by the three handlers that turn a suspected opportunity into a formal one and
     * create its customer and contact.
     */
    @Resource
    private ImproveOpportunityService improveOpportunityService;

    @Resource
    private OpportunityImportAndExportService opportunityImportAndExport;

    /**
     * 查询商机列表
     *
     * @param dto 商机筛选信息
     * @return 商机列表
     */
    @PostMapping("/selectCrmOpportunityList")
    @ApiOperation(value = "查询商机列表", notes = "查询商机列表")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectCrmOpportunityList(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // The service returns a typed page, but the method signature exposes a raw Page, so the
        // element type is not carried into the declared response type.
        Page<OpportunityEntity> page = opportunityService.selectCrmOpportunityList(dto);
        return ApiResponse.success(page);
    }

    /**
     * 查询商机统计计划列表
     *
     * @param dto 商机筛选信息
     * @return 商机统计计划列表
     */
    @PostMapping("/selectOpportunityAnalysisList")
    @ApiOperation(value = "查询商机统计计划列表", notes = "查询商机统计计划列表")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectOpportunityAnalysisList(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Same filter DTO as the plain list but a different service query; the reply has the same
        // raw Page shape.
        Page<OpportunityEntity> page = opportunityService.selectOpportunityAnalysisList(dto);
        return ApiResponse.success(page);
    }

    /**
     * 商机阶段数据统计
     *
     */
    @PostMapping("/selectOpportunityAnalysisSum")
    @ApiOperation(value = "商机阶段数据统计", notes = "商机阶段数据统计")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public Object selectOpportunityAnalysisSum(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // The sum comes back as an untyped Object and is wrapped as-is, so its JSON shape is
        // whatever the service builds; the handler itself is also declared to return Object rather
        // than ApiResponse.
        Object result = opportunityService.selectOpportunityAnalysisSum(dto);
        return ApiResponse.success(result);
    }

    /**
     * 新增商机
     *
     * @param opportunityEntityDto 商机信息
     * @return
     */
    @PostMapping("/add")
    @ApiOperation(value = "新增商机", notes = "新增商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> addOpportunity(@RequestBody @ApiParam("商机dto") OpportunityEntityDto opportunityEntityDto) {
        // Returns the Long the service gives for the new record inside a success wrapper; the DTO
        // is passed on without any checks here.
        return ApiResponse.success(opportunityService.addOpportunity(opportunityEntityDto));
    }

    /**
     * 根据id删除商机
     *
     * @param dto 需要删除的商机主键id
     * @return
     */
    @PostMapping("/deleteCrmOpportunityByIds")
    @ApiOperation(value = "删除商机", notes = "删除商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCrmOpportunityByIds(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Only the id list is read from the DTO; any other fields the client sends are ignored.
        // The Boolean from updateDelFlagByIds is returned inside the success wrapper.
        return ApiResponse.success(opportunityService.updateDelFlagByIds(dto.getOpportunityIds()));
    }

    /**
     * 转移商机
     *
     * @param dto 商机dto集合
     * @return
     */
    @PostMapping("/opportunityTransfer")
    @ApiOperation(value = "转移商机", notes = "转移商机，支持批量")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> opportunityTransfer(@RequestBody @ApiParam("商机dto集合") List<OpportunityDto> dto) {
        // The whole list goes to the service in one call, so a batch of, say, three DTOs yields
        // one TransferBatchResultVo for all three rather than three separate replies.
        return ApiResponse.success(opportunityService.opportunityTransferBatch(dto));
    }

    /**
     * 根据联系人id查询商机
     *
     * @param dto 查询商机dto
     * @return
     */
    @PostMapping("/selectOpportunityByContact")
    @ApiOperation(value = "根据联系人id查询商机", notes = "根据联系人id查询商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectOpportunityByContact(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // The declared return type is a raw ApiResponse, so the page travels with no declared
        // element type.
        Page<OpportunityEntity> page = opportunityService.selectOpportunityByContact(dto);
        return ApiResponse.success(page);
    }

    /**
     * 查询商机阶段信息
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectStageInfo")
    @ApiOperation(value = "查询商机阶段信息", notes = "查询商机阶段信息")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectStageInfo(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Each map in the list is one row as the service builds it; its keys are not fixed by this
        // controller.
        List<Map<String, Object>>list = opportunityService.selectStageInfo(dto);
        return ApiResponse.success(list);
    }

    /**
     * 根据商机组id查询商机阶段
     * @param dto
     * @return
     */
    @PostMapping("/selectStageByGroup")
    @ApiOperation(value = "根据商机组id查询商机阶段", notes = "根据商机组id查询商机阶段")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectStageByGroupId(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // The list of stages is wrapped as returned, with no filtering or sorting here.
        List<OpportunityStage> list = opportunityService.selectStageByGroupId(dto);
        return ApiResponse.success(list);
    }

    /**
     * 导出商机方法
     *
     * @param response 响应值
     * @param dto      商机筛选信息
     * @return
     */
    @PostMapping("/export")
    @ApiOperation(value = "导出商机", notes = "导出商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String marketingActivityExport(HttpServletResponse response, @RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Unlike most handlers the String result is not wrapped in ApiResponse; the service
        // receives the servlet response so it can write the export into it.
        return opportunityService.opportunityExport(response, dto);
    }

    /**
     * 下载导出商机模板
     *
     * @param response 响应值
     * @return
     */
    @RequestMapping("/exportTemplate")
    @ApiOperation(value = "下载导出商机模板", notes = "下载导出商机模板")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public String marketingActivityExportTemplate(HttpServletResponse response) {
        // @RequestMapping with no method attribute matches any HTTP method, unlike the PostMapping
        // handlers around it; the service writes to the response and its String result is returned
        // unwrapped.
        return opportunityService.opportunityExportTemplate(response);
    }

    /**
     * 商机导入
     *
     * @param file 上传的文件
     * @return
     */
    @PostMapping("/import")
    @ApiOperation(value = "商机导入", notes = "商机导入")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<String> opportunityImport(@RequestBody @ApiParam("文件类") MultipartFile file) {
        // The uploaded file goes straight to the import service, and the String it returns becomes
        // the data of a success response.
        return ApiResponse.success(opportunityImportAndExport.opportunityImport(file));
    }

    /**
     * 下载导入商机模板
     * @param response 响应对象
     */
    @PostMapping("importTemplate")
    @ApiOperation(value = "下载线索导入模板", notes = "下载线索导入模板")
    @AuditLog(moduleName = "线索管理", eventDesc = "下载线索导入模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void opportunityImportTemplate(@ApiParam("服务器响应类") HttpServletResponse response) {
        // With a void return and an HttpServletResponse parameter, Spring treats the response as
        // handled by the method, so what the service writes is the whole reply. The path has no
        // leading slash, which Spring resolves the same as "/importTemplate".
        opportunityImportAndExport.opportunityImportTemplate(response);
    }

    /**
     * 获取部门树
     *
     *
     * @return
     */
    @PostMapping("/opportunityTissueTree")
    public Object opportunityTissueTree() {
        // The parent id is fixed here, so every caller gets the tree from the same root and cannot
        // choose another. This handler has neither ApiOperation nor AuditLog, so it is not listed
        // in Swagger and not audited.
        String sParentId = "11";
        // The tree comes back as an untyped Object and is wrapped as-is.
        Object result = opportunityService.opportunityTissueTree(sParentId);

        return ApiResponse.success(result);
    }

    /**
     * 获取商机详情
     *
     * @param opportunityId 商机ID
     * @return
     */
    @GetMapping("detail")
    @ApiOperation(value = "获取商机详情", notes = "获取商机详情")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OpportunityEntityVo> getOpportunityDetail(@RequestParam("opportunityId") @ApiParam("商机id") Long opportunityId) {
        // opportunityId is a required request parameter, so a request without it is rejected by
        // Spring before this line runs.
        return ApiResponse.success(opportunityService.getOpportunityDetail(opportunityId));
    }

    /**
     * 判断当前用户是否有操作权限
     *
     * @param opportunityId 商机id
     * @return
     */
    @GetMapping("operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("opportunityId") @ApiParam("商机id") Long opportunityId) {
        // Only the opportunity id is passed on; the controller sends nothing about the current
        // user.
        return ApiResponse.success(opportunityService.opportunityOperate(opportunityId));
    }

    /**
     * 根据商机名称查找重复商机列表
     *
     * @param dto 商机名称
     * @return
     */
    @PostMapping("/opportunityRepeatList")
    @ApiOperation(value = "根据商机名称查找重复商机列表", notes = "根据商机名称查找重复商机列表")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityRepeatVO>> selectOpportunityRepeatList(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Returns the full list of matches with no paging, unlike the suspectedList handlers
        // further down.
        return ApiResponse.success(opportunityService.selectOpportunityRepeatList(dto));
    }

    /**
     * 根据商机名称查重
     *
     * @param dto 商机名称
     * @return 查重结果
     */
    @PostMapping("/opportunityCheckRepeat")
    @ApiOperation(value = "根据商机名称查重", notes = "根据商机名称查重，toastMsg 消息 ，allowSaving 是否允许保存")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CheckRepeat> opportunityCheckRepeat(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // The check result is wrapped as a success even when it reports a duplicate, so the client
        // has to read the CheckRepeat itself to decide whether to save.
        return ApiResponse.success(opportunityService.opportunityCheckRepeat(dto));
    }

    /**
     * 线索转换根据客户id查询客户下的商机
     *
     * @param dto 商机dto
     * @return
     */
    @PostMapping("/selectRepeatOpportunityList")
    @ApiOperation(value = "线索转换根据客户id查询客户下的商机", notes = "线索转换根据客户id查询客户下的商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityEntity>> selectRepeatOpportunityList(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Returns whole entities rather than the repeat VO used by the name-based lookup, so every
        // entity field reaches the client.
        return ApiResponse.success(opportunityService.selectRepeatOpportunityList(dto));
    }

    /**
     * 根据客户名称查询疑似商机
     *
     * @param customerName 客户名称
     * @return
     */
    @GetMapping("/selectSuspectedOpportunityByCustomerName")
    @ApiOperation("根据客户名称查询疑似商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CheckRepeat> selectSuspectedOpportunityByCustomerName(@RequestParam("customerName") @ApiParam("客户名称") String customerName) {
        // GET with a required query parameter; the name is passed as received, with no trimming or
        // blank check here.
        return ApiResponse.success(opportunityService.selectSuspectedOpportunityByCustomerName(customerName));
    }

    /**
     * 根据手机号查询疑似商机
     *
     * @param mobilePhone 手机号
     * @return
     */
    @GetMapping("/selectSuspectedOpportunityByMobilePhone")
    @ApiOperation("根据手机号查询疑似商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CheckRepeat> selectSuspectedOpportunityByTelephone(@RequestParam("mobilePhone") @ApiParam("手机号") String mobilePhone) {
        // The mobilePhone query value is passed unchanged to the phone-based lookup; it is
        // required, so a missing value fails before this line.
        return ApiResponse.success(opportunityService.selectSuspectedOpportunityByMobilePhone(mobilePhone));
    }

    /**
     * 根据客户名称查询疑似商机集合
     *
     * @param pageInfo     分页参数
     * @param customerName 客户名称
     * @return
     */
    @GetMapping("/suspectedListByName")
    @ApiOperation("根据客户名称查询疑似商机集合")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityRepeatVO>> suspectedOpportunityListByName(@ApiParam("分页信息") PageInfo pageInfo,
                                                                             @RequestParam("customerName") @ApiParam("客户名称") String customerName) {
        // PageInfo has no annotation, so Spring binds its fields from query parameters;
        // customerName is required, so omitting it fails with a 400 before any paging happens.
        return ApiResponse.success(opportunityService.suspectedOpportunityListByName(pageInfo, customerName));
    }

    /**
     * 根据手机号查询疑似商机集合
     *
     * @param pageInfo    分页参数
     * @param mobilePhone 手机号
     * @return
     */
    @GetMapping("/suspectedListByPhone")
    @ApiOperation("根据手机号查询疑似商机集合")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityRepeatVO>> suspectedOpportunityListByPhone(@ApiParam("分页信息") PageInfo pageInfo,
                                                                              @RequestParam("mobilePhone") @ApiParam("手机号") String mobilePhone) {
        // Same binding as the name-based list: page fields come from query parameters and
        // mobilePhone is required.
        return ApiResponse.success(opportunityService.suspectedOpportunityListByPhone(pageInfo, mobilePhone));
    }

    /**
     * 商机智能检索查询条件
     *
     * @param data 商机名称，手机号，客户名称
     * @return
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "商机智能检索查询条件", notes = "商机智能检索查询条件")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("商机dto") OpportunityAssociativeQueryDto data) {
        // Delegates to associativeQueryNew; the suggestion list is wrapped unchanged.
        return ApiResponse.success(opportunityService.associativeQueryNew(data));
    }

    /**
     * 根据负责人ID查询待跟进/跟进中商机数量
     *
     * @param chargePersonId 负责人ID
     * @return
     */
    @GetMapping("/selectFollowCount")
    @ApiOperation("根据负责人ID查询待跟进/跟进中商机数量")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Long> selectFollowCount(@RequestParam("chargePersonId") @ApiParam("负责人Id") Long chargePersonId) {
        // The count for the given charge person comes back as a Long; the id is required.
        return ApiResponse.success(opportunityService.selectFollowCount(chargePersonId));
    }

    /**
     * 疑似商机转为正式商机
     *
     * @param dto 疑似商机dto
     * @return
     */
    @PostMapping("/improveOpportunity")
    public ApiResponse<Boolean> improveOpportunity(@RequestBody ImproveOpportunityDto dto) {
        // From here through checkRecordContact no handler carries AuditLog, so these writes leave
        // no audit entry through that annotation; the Boolean from the improve service is wrapped
        // as success.
        return ApiResponse.success(improveOpportunityService.improveOpportunity(dto));
    }

    /**
     * 同步创建客户联系人
     *
     * @param dto 疑似商机dto
     * @return 创建的客户
     */
    @PostMapping("/createCustomerAndContact")
    public ApiResponse<CustomerEntity> createCustomerAndContact(@RequestBody ImproveCreateCustomerDto dto) {
        // Returns the CustomerEntity built by the improve service inside a success wrapper.
        return ApiResponse.success(improveOpportunityService.improveCustomerContact(dto));
    }

    /**
     * 创建联系人
     *
     * @param dto 联系人
     * @return
     */
    @PostMapping("/createContact")
    public ApiResponse<ContactEntity> createContact(@RequestBody ImproveCreateContactDto dto) {
        // Returns the ContactEntity built by the improve service inside a success wrapper.
        return ApiResponse.success(improveOpportunityService.createContact(dto));
    }

    /**
     * 批量将商机分配给其他负责人
     *
     * @param dtos 需要分配的商机dto集合
     * @return 分配结果
     */
    @PostMapping("/opportunityDistribute")
    public ApiResponse<TransferBatchResultVo> opportunityDistribute(@RequestBody List<OpportunityDto> dtos) {
        // As with transfer, one call handles the whole list and a single TransferBatchResultVo
        // reports the outcome for the batch.
        return ApiResponse.success(opportunityService.opportunityDistributeBatch(dtos));
    }

    /**
     * 批量变更商机所属部门
     *
     * @param dto 商机集合
     * @return 变更结果
     */
    @PostMapping("/opportunityChangeDeptBatch")
    public ApiResponse<String> opportunityChangeDeptBatch(@RequestBody DeptChangeBatchDto dto) {
        // The service builds the ApiResponse itself, so any failure status or message it sets
        // reaches the client unchanged instead of being forced into success.
        return opportunityService.opportunityChangeDeptBatch(dto);
    }

    /**
     * 商机批量变更所属部门为负责人所属部门
     *
     * @param dto 商机集合
     * @return 变更结果
     */
    @PostMapping("/opportunityChangeDeptByChargePersonBatch")
    @ApiOperation(value = "商机批量变更所属部门为负责人所属部门", notes = "商机批量变更所属部门为负责人所属部门")
    public ApiResponse<String> opportunityChangeDeptByChargePersonBatch(@RequestBody DeptChangeBatchDto dto) {
        // Also returns the service's own ApiResponse; unlike the previous handler it is listed in
        // Swagger, but it is still not audited.
        return opportunityService.opportunityChangeDeptByChargePersonBatch(dto);
    }

    /**
     * 根据代理id查询商机列表
     *
     * @param dto 商机筛选信息
     * @return 商机列表
     */
    @PostMapping("/selectOpportunityListByAgentId")
    public ApiResponse<Page<OpportunityEntity>> selectOpportunityListByAgentId(@RequestBody OpportunityDto dto) {
        // Both the page and its ApiResponse come from the service, so any error it reports passes
        // through as-is.
        return opportunityService.selectOpportunityListByAgentId(dto);
    }

    /**
     * 是否存在必须录入联系人的记录
     * @param dto
     * @return
     */
    @PostMapping("/checkRecordContact")
    public ApiResponse<Map<String,Object>> checkRecordContact(@RequestBody OpportunityDto dto) {
        // The service decides both the response status and the map contents; the keys are not
        // fixed here.
        return opportunityService.checkRecordContact(dto);
    }

    /**
     * 判断当前商机流程是否有操作权限
     *
     * @param opportunityId 商机id
     * @return
     */
    @GetMapping("operateProcessState")
    @ApiOperation(value = "判断当前商机流程是否有操作权限", notes = "判断当前商机流程是否有操作权限")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String,Object>> isOperateProcessState(@RequestParam("opportunityId") @ApiParam("商机id") Long opportunityId) {
        // Returns the map the service builds for the given opportunity; the id is required.
        return ApiResponse.success(opportunityService.isOperateProcessState(opportunityId));
    }

    /**
     * 更新最新跟进人
     * @return
     */
    @PostMapping("updateLastTrackPerson")
    @ApiOperation(value = "更新最新跟进人", notes = "更新最新跟进人")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> updateLastTrackPerson() {
        // Takes no input, so the scope of the update is not limited by request data and is chosen
        // entirely by the service.
        return ApiResponse.success(opportunityService.updateLastTrackPerson());
    }

    /**
     * 阶段推进前信息保存
     * @param map
     * @return
     */
    @PostMapping("/edit")
    @ApiOperation(value = "商机阶段推进前信息保存", notes = "商机阶段推进前信息保存")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Object> editOpportunity(@RequestBody Map<String,Object> map) {
        // The body is bound to an untyped map rather than a DTO, so no field names or types are
        // checked at binding; the service reads the keys and builds the response.
        return opportunityService.editOpportunity(map);
    }

    /**
     * 商机阶段推进
     * @param dto
     * @return
     */
    @PostMapping("/changeOpportunityStage")
    @ApiOperation(value = "商机阶段推进", notes = "商机阶段推进")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String > changeOpportunityStage(@RequestBody ChangeOpportunityStageDto dto) {
        // The service's ApiResponse is returned directly, so a refused stage change can arrive
        // with a non-success status.
        return opportunityService.changeOpportunityStage(dto);
    }

    /**
     * 商机阶段推进---成功
     * @param dto
     * @return
     */
    @PostMapping("/changeOpportunityStageWin")
    @ApiOperation(value = "商机阶段推进-成功", notes = "商机阶段推进-成功")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String > changeOpportunityStageWin(@RequestBody ChangeOpportunityStageDto dto) {
        // Same DTO and passthrough as the general stage change, but routed to the winning outcome.
        return opportunityService.changeOpportunityStageWin(dto);
    }

    /**
     * 商机阶段推进---失败
     * @param dto
     * @return
     */
    @PostMapping("/changeOpportunityStageLose")
    @ApiOperation(value = "商机阶段推进-失败", notes = "商机阶段推进-失败")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String > changeOpportunityStageLose(@RequestBody ChangeOpportunityStageDto dto) {
        // Same DTO and passthrough as the general stage change, but routed to the losing outcome.
        return opportunityService.changeOpportunityStageLose(dto);
    }

    /**
     * 挂起商机
     *
     * @param dto 商机dto
     * @return
     */
    @PostMapping("/opportunityPend")
    @ApiOperation(value = "挂起商机", notes = "挂起商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "挂起商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> opportunityPend(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Unless the service throws, the reply is a success wrapper around the returned String, so
        // any refusal must be read from that string.
        return ApiResponse.success(opportunityService.opportunityPend(dto));
    }

    /**
     * 激活商机
     *
     * @param dto 商机dto
     * @return
     */
    @PostMapping("/opportunityActivate")
    @ApiOperation(value = "激活商机", notes = "激活商机")
    @AuditLog(moduleName = "商机管理", eventDesc = "激活商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> opportunityActivate(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Mirrors suspension: the String from the service is wrapped as success unless the service
        // throws.
        return ApiResponse.success(opportunityService.opportunityActivate(dto));
    }

    /**
     * 商机分配重复列表
     *
     * @param dto 商机dto
     * @return
     */
    @PostMapping("/opportunityAttributeRepeat")
    @ApiOperation(value = "商机分配重复列表", notes = "商机分配重复列表")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机分配重复列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityAttributeRepeatVo>> opportunityAttributeRepeat(@RequestBody @ApiParam("商机dto") OpportunityDto dto) {
        // Returns the full list of repeats for the DTO, with no paging.
        return ApiResponse.success(opportunityService.opportunityAttributeRepeat(dto));
    }

    /**
     * 获取跟进记录所需商机信息
     *
     * @param opportunityId 商机ID
     * @return
     */
    @GetMapping("getRecordNecessaryInfo")
    @ApiOperation(value = "获取跟进记录所需商机信息", notes = "获取跟进记录所需商机信息")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OpportunityRecordNecessaryInfo> getRecordNecessaryInfo(@RequestParam("opportunityId") @ApiParam("商机id") Long opportunityId) {
        // Returns the info object the service builds for this opportunity; the id is required.
        return ApiResponse.success(opportunityService.getRecordNecessaryInfo(opportunityId));
    }

    /**
     * 判断商机团队成员是否包含售前人员
     * @param opportunityId 商机ID
     * @return
     */
    @GetMapping("getPreSaleSupport")
    @ApiOperation(value = "判断商机团队成员是否包含售前人员", notes = "判断商机团队成员是否包含售前人员")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> getPreSaleSupport(@RequestParam("opportunityId") @ApiParam("商机id") Long opportunityId) {
        // The Boolean is wrapped in success either way, so a false result is not reported as an
        // error.
        return ApiResponse.success(opportunityService.getPreSaleSupport(opportunityId));
    }

    /**
     * 产品需求填写查询赢单商机案例（id+名称）
     * @param dto 商机
     * @return
     */
    @PostMapping("selectWinOpportunityForReq")
    @ApiOperation(value = "产品需求填写查询赢单商机案例（id+名称）", notes = "产品需求填写查询赢单商机案例")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Map<String, Object>>> selectWinOpportunityForReq(@RequestBody OpportunityDto dto) {
        // Each page row is a map as built by the service; this handler does no filtering of its
        // own.
        return ApiResponse.success(opportunityService.selectWinOpportunityForReq(dto));
    }


}
