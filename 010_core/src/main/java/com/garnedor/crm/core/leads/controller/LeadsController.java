/*
 * Serves the lead REST endpoints under the "leads" path and passes almost every request straight
 * to LeadsService, usually wrapping the returned value in ApiResponse.success. Most handlers carry
 * an AuditLog annotation naming the module, the event text and the event type. A few handlers add
 * logic of their own. The phone duplicate check and the recheck turn counts into fail or success
 * messages. Export builds a LeadsDto from request parameters. addLeads first stores a JSON copy of
 * the submitted lead through OpportunityMapper, and highSeasImport maps the service's result
 * string to success or failure. insertOrUpdate and the two department-change handlers return the
 * service's own ApiResponse unchanged, and the only state shared across requests is the three
 * injected beans.
 */
package com.garnedor.crm.core.leads.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.dto.LeadsAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leads.vo.LeadsRepeatDetailVo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunityproduct.vo.OpportunityProductVo;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.os.sdk.common.utils.JsonUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 线索表 前端控制器
 * </p>
 *
 */
@Api(tags = "线索管理")
@RestController
@RequestMapping("leads")
public class LeadsController {

    /**
     * Service that nearly every handler delegates to; the controller adds no caching or state of
     * its own around it.
     */
    @Resource
    private LeadsService leadsService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    /**
     * Used only by addLeads, to store the raw JSON of a submitted lead before the lead itself is
     * created.
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * 查询线索列表
     *
     * @param dto 查询条件
     * @return 线索列表
     */
    @PostMapping("/selectCrmLeadsList")
    @ApiOperation(value = "查询数据列表", notes = "查询数据列表")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "查询数据列表",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Leads>> selectCrmLeadsList(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Returns the service's page as is; the same service method also backs the /check
        // duplicate test, so changing its filtering changes duplicate detection too.
        return ApiResponse.success(leadsService.selectCrmLeadsList(dto));
    }

    /**
     * 查询线索分析统计列表
     *
     * @param dto 查询条件
     * @return 线索列表
     */
    @PostMapping("/selectLeadsAnalysisList")
    @ApiOperation(value = "查询线索统计分析列表", notes = "查询线索统计分析列表")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "查询线索统计分析列表",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntity>> selectLeadsAnalysisList(@RequestBody @ApiParam(value = "商机dto") OpportunityDto dto) {
        // Takes an OpportunityDto and returns a page typed as OpportunityEntity rather than Leads,
        // so callers get opportunity-shaped rows from this lead endpoint.
        return ApiResponse.success(leadsService.selectLeadsAnalysisList(dto));
    }

    /**
     * 线索详情页查询（web端）
     *
     * @param dto 查询条件
     * @return 线索详情
     */
    @PostMapping("/selectCrmLeadsListDetails")
    @ApiOperation(value = "线索详情页查询（web端）", notes = "线索详情页查询（web端）")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索详情页查询（web端）",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Leads> selectCrmLeadsListDetails(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Web variant of the detail lookup; it calls a different service method from the mobile
        // endpoint below, even though both take the same LeadsDto.
        return ApiResponse.success(leadsService.selectCrmLeadsListDetails(dto));
    }

    /**
     * 线索详情页查询（移动端）
     *
     * @param dto 查询条件
     * @return 线索详情
     */
    @PostMapping("/selectCrmLeadsDetails")
    @ApiOperation(value = "线索详情页查询（移动端）", notes = "线索详情页查询（移动端）")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索详情页查询（移动端）",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Leads> selectCrmLeadsDetails(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Mobile variant of the detail lookup, kept separate from the web one so the two can
        // return different detail content.
        return ApiResponse.success(leadsService.selectCrmLeadsDetails(dto));
    }

    /**
     * 线索删除
     *
     * @param dto 线索id集合
     * @return 删除结果
     */
    @PostMapping("/updateDelFlagByLeadsIds")
    @ApiOperation(value = "线索删除", notes = "线索删除")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索删除",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> updateDelFlagByLeadsIds(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Only the leadsIds list from the body reaches the service, so any other field sent in the
        // LeadsDto is ignored by this endpoint.
        return ApiResponse.success(leadsService.updateDelFlagByLeadsIds(dto.getLeadsIds()));
    }

    /**
     * 更新线索状态
     *
     * @param leadsId 线索id
     * @param state 状态标记
     * @return 修改结果
     */
    @PostMapping("/updateState")
    @ApiOperation(value = "更新线索状态", notes = "更新线索状态")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "更新线索状态",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateLeadsState(@RequestParam @ApiParam(value = "线索id") Long leadsId,
                                                 @RequestParam @ApiParam(value = "线索状态") String state) {
        // The change time is taken here, at request time, from the server clock in its default
        // zone, and is passed down rather than chosen by the service.
        LocalDateTime date = LocalDateTime.now();
        // leadsId and state are both required request parameters, so Spring rejects a request
        // missing either one before this line runs.
        return ApiResponse.success(leadsService.updateLeadsState(leadsId, state, date));
    }

    /**
     * 线索转移
     *
     * @param dto 线索集合
     * @return 转移结果
     */
    @PostMapping("/transfer")
    @ApiOperation(value = "线索转移", notes = "线索转移")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索转移",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> leadsTransfer(@RequestBody @ApiParam(value = "线索dto集合") List<LeadsDto> dto) {
        // The body is a JSON array of LeadsDto, and the result is a TransferBatchResultVo rather
        // than a boolean, so the outcome of the batch goes back to the caller.
        return ApiResponse.success(leadsService.leadsTransfer(dto));
    }

    /**
     * 线索转换
     *
     * @param opportunityEntity 商机dto
     * @return 线索转换结果
     */
    @PostMapping("/change")
    @ApiOperation(value = "线索转换", notes = "线索转换")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索转换",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> leadsChange(@RequestBody @ApiParam(value = "商机dto") OpportunityEntityDto opportunityEntity) {
        // Conversion takes an OpportunityEntityDto rather than a LeadsDto; the service decides
        // what the lead becomes from the opportunity fields.
        return ApiResponse.success(leadsService.leadsChange(opportunityEntity));
    }

    /**
     * 转换时合并客户
     *
     * @param opportunityEntity 商机dto
     * @return 客户合并结果
     */
    @PostMapping("/Merge")
    @ApiOperation(value = "转换时合并客户", notes = "转换时合并客户")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "转换时合并客户",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> leadsMerge(@RequestBody @ApiParam(value = "线索dto") OpportunityEntityDto opportunityEntity) {
        // Shares the OpportunityEntityDto input with /change but calls leadsMerge, so the same
        // body can drive either the convert path or the merge path.
        return ApiResponse.success(leadsService.leadsMerge(opportunityEntity));
    }

    /**
     * 根据手机号查重
     *
     * @param dto 线索dto
     * @return 查重结果
     */
    @PostMapping("/check")
    @ApiOperation(value = "根据手机号查重", notes = "根据手机号查重")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "根据手机号查重",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Leads>> selectCrmLeadsCheck(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Reuses the general list query with the caller's filters; the page total is what decides
        // whether a duplicate exists.
        Page<Leads> page = leadsService.selectCrmLeadsList(dto);
        // With no mobile phone in the body, the answer is success with "无重复数据" whatever the page
        // holds, so a blank phone never counts as a duplicate.
        if (StringUtil.isEmpty(dto.getMobilePhone())) {
            return ApiResponse.success("无重复数据");
        }
        // Any positive total means a match. For example, a total of 1 gives fail with "线索已存在",
        // while a total of 0 falls through to the success message.
        if (page.getTotal() > 0) {
            return ApiResponse.fail("线索已存在");
        } else {
            return ApiResponse.success("无重复数据");
        }
    }

    /**
     * Unlike its neighbours, this endpoint has no AuditLog or ApiOperation, and it returns a raw
     * ApiResponse with message text only.
     */
    @PostMapping("/recheckExcept")
    public ApiResponse selectRepeatNumber(@RequestBody LeadsDto dto) {
        // The service returns a count of matching records for the given LeadsDto, and only its
        // sign is used below.
        int i = leadsService.selectRepeatNumber(dto);
        // A count of 1 or more gives fail with "当前客户已存在"; 0, or any non-positive value, gives
        // success with an empty message.
        if (i > 0) {
            return ApiResponse.fail("当前客户已存在");
        } else {
            return ApiResponse.success("");
        }
    }

    /**
     * 导出线索展现数据
     *
     * @param response 服务器响应类
     * @param leadsView 前端选中要导出的属性
     * @return 导出结果：成功or失败
     */
    @RequestMapping("/export")
    public String marketingActivityExport(HttpServletResponse response,
                                          @RequestParam("leadsView") String leadsView,
                                          @RequestParam("leadsScreening") String leadsScreening,
                                          @RequestParam("highSeasId") String highSeasId) {
        // Builds a fresh LeadsDto from the three required query parameters; every other DTO field
        // keeps its default, so export filtering rests only on these values.
        LeadsDto dto = new LeadsDto();
        dto.setLeadsScreening(leadsScreening);
        dto.setLeadsView(leadsView);
        dto.setHighSeasId(highSeasId);
        // The service writes the file into the servlet response and returns a status string, which
        // Spring sends as the body of this REST endpoint.
        return leadsService.leadsExport(response, dto);
    }

    /**
     * 下载导入模板(线索)
     *
     * @return 导出结果：成功or失败
     */
    @RequestMapping("/exportTemplate")
    public String marketingActivityExportTemplate(HttpServletResponse response) {
        // The template is streamed through the response by the service; the returned string is
        // only the outcome text.
        return leadsService.leadsExportTemplate(response);
    }

    /**
     * 投入线索公海
     *
     * @param dto 投入线索公海时的参数
     * @return 投入结果
     */
    @PostMapping("/updateLeadsByHighSeasId")
    @ApiOperation(value = "投入线索公海", notes = "投入线索公海")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "投入线索公海",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> updateLeadsByHighSeasId(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // The whole LeadsDto is forwarded; the audit marks this as an INSERT event even though the
        // service method is named as an update.
        return ApiResponse.success(leadsService.updateLeadsByHighSeasId(dto));
    }

    /**
     * 线索废弃
     * @param dto 线索dto
     * @return 废弃结果
     */
    @PostMapping("/abandonedLeads")
    @ApiOperation(value = "线索废弃", notes = "线索废弃")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索废弃",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> abandonedLeads(@RequestBody @ApiParam(value = "线索dto") OpportunityDto dto) {
        // Takes an OpportunityDto; it is overloaded by another abandonedLeads handler that takes a
        // List of LeadsDto under the path "/abandoned", and Java picks between them by parameter
        // type.
        return ApiResponse.success(leadsService.abandonedLeads(dto));
    }

    /**
     * 判断当前用户是否有操作权限
     * @param leadsId 线索id
     * @return  是否有操作权限
     */
    @GetMapping("operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "判断当前用户是否有操作权限",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("leadsId") @ApiParam(value = "线索id") Long leadsId){
        // GET endpoint; the OperateVo describing what the current user may do with this lead is
        // built entirely by the service.
        return ApiResponse.success(leadsService.isOperate(leadsId));
    }

    /**
     * 新增线索，官网新增，白名单
     * @return true 新建成功
     * @return false 新建失败
     */
    @PostMapping("add")
    @ApiOperation(value = "新增线索，官网新增，白名单", notes = "新增线索，官网新增，白名单")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "新增线索，官网新增，白名单",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addLeads(@RequestBody @ApiParam(value = "线索实体") Leads leads){
        // Storing the raw submission sits in its own try block, so a failure here cannot stop the
        // lead creation that follows.
        try {
            // The assigned id comes back as a string and is parsed to Long; a non-numeric value
            // would throw NumberFormatException, which the catch below absorbs.
            Long id = Long.valueOf(CommonUtills.generateAssignId());
            // The whole incoming Leads entity is serialized, so the stored JSON reflects exactly
            // what the caller posted, before any service-side changes.
            String json = JsonUtil.toJson(leads);
            // Every record stored by this endpoint gets the same fixed source label "官网".
            String resource = "官网";
            // Stored with the current server time, alongside the generated id, the JSON and the
            // source label.
            opportunityMapper.saveAddLeadsInfo(id, json, resource, LocalDateTime.now());
        } catch (Exception e) {
            // Any exception is printed to standard error and then dropped, so the caller still
            // gets a normal response.
            e.printStackTrace();
        }
        // Runs whether the raw-record step succeeded or failed, and reports the service's boolean
        // as success.
        return ApiResponse.success(leadsService.addLeads(leads));
    }


    /**
     *线索根据意向产品、客户名称/手机号查询重复线索列表
     * @param dto 过滤条件
     * @return  重复线索列表
     */
    @PostMapping("/leadsRepeatList")
    @ApiOperation(value = "线索根据意向产品、客户名称/手机号查询重复线索列表", notes = "线索根据意向产品、客户名称/手机号查询重复线索列表")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索根据意向产品、客户名称/手机号查询重复线索列表",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse selectLeadsRepeatList(@RequestBody @ApiParam(value = "线索dto") OpportunityDto dto) {
        // Returns an untyped ApiResponse, so the list element type is set only by the service's
        // return value.
        return ApiResponse.success(leadsService.selectLeadsRepeatList(dto));
    }


    /**
     * 线索根据意向产品、客户名称/手机号查重
     *
     * @param dto 线索dto
     * @return 查重结果
     */
    @PostMapping("/leadsCheckRepeat")
    @ApiOperation(value = "线索根据意向产品、客户名称/手机号查重", notes = "线索根据意向产品、客户名称/手机号查重")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索根据意向产品、客户名称/手机号查重",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<String> leadsCheckRepeat(@RequestBody @ApiParam(value = "线索dto") OpportunityDto dto) {
        // The service's verdict comes back as a string inside a success response, so callers must
        // read the string itself rather than rely on a success or fail status.
        return ApiResponse.success(leadsService.leadsCheckRepeat(dto));
    }


    /**
     * 根据商机id查询关联商机产品
     *
     * @param opportunityId 商机线索id
     * @return 关联商机产品
     */
    @GetMapping("/selectLeadsProduct")
    @ApiOperation(value = "根据商机id查询关联商机产品", notes = "根据商机id查询关联商机产品")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "根据商机id查询关联商机产品",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityProductVo>> selectLeadsProducts(@RequestParam("opportunityId") @ApiParam(value = "商机线索id") Long opportunityId) {
        // Although named for leads, the lookup key is an opportunity id, and the result is a list
        // of OpportunityProductVo.
        return ApiResponse.success(leadsService.selectLeadsProducts(opportunityId));
    }


    /**
     * 商机只转客户
     *
     * @param convertDto 线索转换dto
     * @return 线索转换结果
     */
    @PostMapping("convert")
    @ApiOperation(value = "商机只转客户", notes = "商机只转客户")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索转换，整合新建、合并接口",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<LeadConvertDto> convert(@RequestBody @ApiParam(value = "线索转换dto") LeadConvertDto convertDto) {
        // Maps to leadConvert and returns the LeadConvertDto the service produces, so the caller
        // gets back the conversion data it sent, as updated by the service.
        return ApiResponse.success(leadsService.leadConvert(convertDto));
    }


    /**
     *根据线索废弃原因查找废弃描述
     * @param abandonedReason 原因
     * @return  描述
     */
    @GetMapping("abandoned")
    @ApiOperation(value = "根据线索废弃原因查找废弃描述", notes = "根据线索废弃原因查找废弃描述")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "根据线索废弃原因查找废弃描述",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<String>> leadsAbandonedTag(@RequestParam("abandonedReason") @ApiParam(value = "线索废弃原因") String abandonedReason){
        // Returns every description the service finds for the given reason; the reason parameter
        // is required.
        return ApiResponse.success(leadsService.leadsAbandonedTag(abandonedReason));
    }


    /**
     *导出公海线索
     * @return  导出结果
     */
    @PostMapping("/leadsHighSeasExport")
    @ApiOperation(value = "导出公海线索", notes = "导出公海线索")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "导出公海线索",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public String leadsHighSeasExport(HttpServletResponse response, @RequestBody @ApiParam(value = "线索dto") LeadsOriginDto dto) {
        // POST with a JSON body of LeadsOriginDto; the file is written into the response and the
        // string is the outcome text.
        return leadsService.leadsHighSeasExport(response, dto);
    }

    /**
     * 下载公海线索导入模板
     *
     * @return 导出结果：成功or失败
     */
    @PostMapping("highSeasImportTemplate")
    @ApiOperation(value = "下载公海线索导入模板", notes = "下载公海线索导入模板")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "下载公海线索导入模板",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void highSeasImportTemplate(@ApiParam(value = "服务器响应类") HttpServletResponse response) {
        // Returns nothing; all output, including any error, has to travel through the servlet
        // response written by the service.
        leadsService.leadsHighSeasImportTemplate(response);
    }

    /**
     *表单查询
     */
    @GetMapping("/formQuery")
    @ApiOperation(value = "表单查询",notes = "表单查询")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "表单查询",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Leads> formQuery(
            @RequestParam("id") @ApiParam(value = "线索id")
            String id){
        // The id is taken as a String and passed through unparsed, so it is up to the service to
        // handle a non-numeric id.
        return ApiResponse.success(leadsService.formQuery(id));
    }

    /**
     *线索新增或修改
     *
     * @param leads 线索实体
     */
    @PostMapping("insertOrUpdate")
    @ApiOperation(value = "线索新增或修改",notes = "线索新增或修改")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "新增或修改",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse<String> insertOrUpdate(
            @RequestBody
            Leads leads) {
        // Returns the service's ApiResponse directly, so success or failure status and message are
        // set by the service; the audit records every call as INSERT, whether it creates or
        // updates.
        return leadsService.insertOrUpdate(leads);
    }


    /**
     * 线索只转客户
     *
     * @param convertDto 线索转换dto
     * @return 线索转换结果
     */
    @PostMapping("/convertCustomer")
    @ApiOperation(value = "线索只转客户", notes = "线索只转客户")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索只转客户",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<LeadConvertDto> convertCustomer(@RequestBody @ApiParam(value = "线索转换dto") LeadConvertDto convertDto) {
        // Takes the same LeadConvertDto as /convert but calls convertCustomer, so the path chosen
        // selects which conversion runs.
        return ApiResponse.success(leadsService.convertCustomer(convertDto));
    }

    /**
     * 私海线索废弃、支持批量
     * @param dto 线索dto
     * @return 废弃结果
     */
    @PostMapping("/abandoned")
    @ApiOperation(value = "私海线索废弃、支持批量", notes = "私海线索废弃")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "私海线索废弃、支持批量",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> abandonedLeads(@RequestBody @ApiParam(value = "线索dto集合") List<LeadsDto> dto) {
        // Batch version of abandoning: a JSON array of LeadsDto goes to the List overload of the
        // service method.
        return ApiResponse.success(leadsService.abandonedLeads(dto));
    }


    /**
     * 根据商机线索id查询意向产品
     *
     * @param leadsId 商机线索id
     * @return 意向产品
     */
    @GetMapping("/selectLeadsProductByLeadsId")
    @ApiOperation(value = "根据商机线索id查询意向产品", notes = "根据商机线索id查询意向产品")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "根据商机线索id查询意向产品",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<Product>> selectLeadsProductsByLeadsId(@RequestParam("leadsId") @ApiParam(value = "商机线索id") Long leadsId) {
        // Takes a lead id and returns Product entities, unlike /selectLeadsProduct, which takes an
        // opportunity id.
        return ApiResponse.success(leadsService.selectLeadsProductsByLeadsId(leadsId));
    }

    /**
     *公海线索导入
     * @return  导入结果
     */
    @PostMapping("/highSeasImport")
    @ApiOperation(value = "公海线索导入", notes = "公海线索导入")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "公海线索导入",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<String> highSeasImport(@RequestPart("file") MultipartFile file, @RequestPart("highSeasId") String highSeasId) {
        // The file and the high-seas id arrive as multipart parts; the service returns a message
        // string rather than a status.
        String importResult = leadsService.leadsHighSeasImport(file, highSeasId);
        // Success depends only on the exact text "导入成功". Any other text, such as a per-row error
        // message, or null, is returned as the fail message.
        if (!Objects.equals(importResult, "导入成功")) {
            return ApiResponse.fail(importResult);
        } else {
            // On success the same string is echoed back as the message.
            return ApiResponse.success(importResult);
        }
    }


    /**
     * 私海线索激活
     * @param dto 线索dto
     * @return 激活结果
     */
    @PostMapping("/abandonedLeadsActivated")
    @ApiOperation(value = "私海线索激活", notes = "私海线索激活")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "私海线索激活",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> abandonedLeadsActivated(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Forwards to the batch activation method, so one LeadsDto can activate several leads.
        return ApiResponse.success(leadsService.activatedLeadsByBatch(dto));
    }


    /**
     *获取线索重复列表(公海、私海)
     * @param dto 查询条件
     * @return  线索列表
     */
    @ApiOperation(value = "获取线索重复列表(公海、私海)", notes = "获取线索重复列表")
    @PostMapping("/repeatLeadsDetailList")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "获取线索重复列表(公海、私海)",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<LeadsRepeatDetailVo>> repeatLeadsList(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // Returns a paged list of LeadsRepeatDetailVo covering both pools, with the paging set by
        // the DTO.
        return ApiResponse.success(leadsService.repeatLeadsList(dto));
    }


    /**
     *线索智能检索查询条件
     * @param dto 查询条件
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "线索智能检索查询条件", notes = "线索智能检索查询条件")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索智能检索查询条件",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "线索dto") LeadsAssociativeQueryDto dto) {
        // Suggestions are built by leadsService from the LeadsAssociativeQueryDto and returned as
        // a list of AssociativeQueryVo.
        return ApiResponse.success(leadsService.associativeQuery(dto));
    }




    /**
     *私海线索释放公海
     * @param dto 选中线索id
     * @return 释放结果
     */
    @PostMapping("/releaseLeads")
    @ApiOperation(value = "私海线索释放公海", notes = "私海线索释放公海")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "私海线索释放公海",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> releaseLeads(@RequestBody @ApiParam(value = "线索dto") LeadsDto dto) {
        // The whole LeadsDto is forwarded, and the service's boolean becomes the success payload.
        return ApiResponse.success(leadsService.releaseLeads(dto));
    }


    /**
     *根据私海线索查找对应公海id(若有，否则返回空)
     */
    @GetMapping("/getHighSeasId")
    @ApiOperation(value = "根据私海线索查找对应公海id(若有，否则返回空)", notes = "根据私海线索查找对应公海id(若有，否则返回空)")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "根据私海线索查找对应公海id(若有，否则返回空)",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Long> getHighSeasIdByLeadsId(@RequestParam("leadsId") @ApiParam(value = "线索id") Long leadsId) {
        // The service's Long is wrapped as is, so a null from the service still arrives as a
        // success response with no data.
        return ApiResponse.success(leadsService.getOldHighSeasId(leadsId));
    }


    /**
     * 线索转换商机（主线）
     *
     * @param dto 线索转换dto
     * @return 线索转换结果
     */
    @PostMapping("/convertOpportunity")
    @ApiOperation(value = "线索转换商机（主线）", notes = "线索转换商机")
    @AuditLog(moduleName = "线索管理",
            eventDesc = "线索转换商机（主线）",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Long> convertOpportunity(@RequestBody @ApiParam(value = "线索转换dto") ImproveOpportunityDto dto) {
        // Converts using an ImproveOpportunityDto and wraps the Long that the service returns.
        return ApiResponse.success(leadsService.convertOpportunity(dto));
    }

    /**
     * 线索批量变更所属部门
     */
    @ApiOperation(value = "线索批量变更所属部门", notes = "线索批量变更所属部门")
    @PostMapping("/leadsChangeDeptBatch")
    @AuditLog(moduleName = "线索批量变更所属部门",
            eventDesc = "线索批量变更所属部门",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> leadsChangeDeptBatch(@RequestBody DeptChangeBatchDto dto) {
        // Returns the service's ApiResponse unchanged, so its status and message come from the
        // service.
        return leadsService.leadsChangeDeptBatch(dto);
    }

    /**
     * 线索批量变更所属部门为负责人所属部门
     */
    @ApiOperation(value = "线索批量变更所属部门为负责人所属部门", notes = "线索批量变更所属部门为负责人所属部门")
    @PostMapping("/leadsChangeDeptByChargePersonBatch")
    public ApiResponse<String> leadsChangeDeptByChargePersonBatch(@RequestBody DeptChangeBatchDto dto) {
        // Same passthrough as the handler above, but with no AuditLog annotation, so this batch
        // change is not recorded by the audit aspect.
        return leadsService.leadsChangeDeptByChargePersonBatch(dto);
    }
}
