/*
 * Exposes the competitor HTTP endpoints under the competitor path and forwards each request to
 * CompetitorService. Most results are wrapped in ApiResponse.success. Eight endpoints carry an
 * AuditLog annotation with a matching event type: listing, associative search, delete, details,
 * save, permission check, duplicate check and transfer. Export, template export and import do not.
 * The controller holds no state beyond the injected service and makes no checks of its own, so any
 * validation or filtering happens in the service. Only the import endpoint chooses between success
 * and failure here, based on the row count the service returns.
 */
package com.garnedor.crm.core.competitor.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.competitor.dto.CompetitorAssociativeQueryDto;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.competitor.vo.CompetitorVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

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
 * <p>
 * 描述: 竞争对手
 * </p>
 *
 */
@Api(tags = "竞争对手管理")
@RestController
@RequestMapping("competitor")
public class CompetitorController {

    @Resource
    private CompetitorService competitorService;

    /**
     * 分页列表查询
     * @param dto
     * @return
     */
    @PostMapping("/select")
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectById(@RequestBody @ApiParam("竞争对手dto")CompetitorDto dto) {
        // Returns a page of competitors, not a single record. The dto carries the query input, and
        // the Page built by the service is returned whole.
        Page<Competitor> page = competitorService.selectCrmCompetitorList(dto);
        return ApiResponse.success(page);
    }

    /**
     * 竞争对手智能检索查询条件
     *
     * @param dto
     * @return
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "竞争对手智能检索查询条件", notes = "竞争对手智能检索查询条件")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("竞争对手dto")CompetitorAssociativeQueryDto dto) {
        // Returns the service's list of suggestions unchanged. It is audited as a QUERY event.
        return ApiResponse.success(competitorService.associativeQuery(dto));
    }

    /**
     * 逻辑删除
     * @param dto
     * @return
     */
    @PostMapping("/delete")
    @ApiOperation(value = "竞争对手删除", notes = "竞争对手删除")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteByids(@RequestBody @ApiParam("竞争对手dto")CompetitorDto dto){
        // Hands the whole dto to updateDelFlagByIds and returns its Boolean result. Which dto
        // fields select the rows is decided by the service.
        return ApiResponse.success(competitorService.updateDelFlagByIds(dto));
    }

    /**
     * 查询详情
     * @param  competitorId id
     * @return
     */
    @GetMapping("/details")
    @ApiOperation(value = "根据id查询竞争对手详情", notes = "根据id查询竞争对手详情")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CompetitorVo> details(@RequestParam("competitorId") @ApiParam("竞争对手id") Long competitorId){
        // competitorId is a required query parameter. Spring rejects the request before this
        // method runs when the parameter is missing or is not a valid number.
        return ApiResponse.success(competitorService.selectCompetitorDetails(competitorId));
    }

    /**
     * 竞争对手保存
     * @param competitor 竞争对手实体
     * @return Long
     */
    @PostMapping("/saveCompetitor")
    @ApiOperation(value = "新增竞争对手", notes = "新增竞争对手")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> saveCompetitor(@RequestBody @ApiParam("竞争对手实体") Competitor competitor
    ) {
        // Binds the JSON body directly onto the Competitor entity and returns the Long produced by
        // saveCompetitor. It is audited as an INSERT event.
        return ApiResponse.success(competitorService.saveCompetitor(competitor));
    }

    /**
     * 判断当前用户是否有操作权限
     * @param competitorId 竞争对手id
     * @return OperateVo
     */
    @GetMapping("/operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("competitorId") @ApiParam("竞争对手id") Long competitorId){
        // The same required competitorId rule as details applies here. The returned OperateVo is
        // built entirely by isOperate.
        return ApiResponse.success(competitorService.isOperate(competitorId));
    }

    /**
     * 竞争对手查重
     *
     * @param competitorDto competitorDto
     * @return Competitor
     */
    @PostMapping("/repeat")
    @ApiOperation(value = "竞争对手查重", notes = "竞争对手查重")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Competitor> selectRepeatCompetitor(@RequestBody @ApiParam("竞争对手dto") CompetitorDto competitorDto) {
        // Returns whatever Competitor selectRepeatCompetitor finds for the dto's values. The
        // controller does not inspect or change it.
        return ApiResponse.success(competitorService.selectRepeatCompetitor(competitorDto));
    }

    /**
     * 竞争对手转移
     *
     * @param competitorDto 竞争对手集合
     * @return TransferBatchResultVo
     */
    @PostMapping("/competitorTransfer")
    @ApiOperation(value = "竞争对手转移", notes = "竞争对手转移")
    @AuditLog(moduleName = "竞争对手管理", eventDesc = "竞争对手管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> agentTransfer(@RequestBody @ApiParam("竞争对手集合") List<CompetitorDto> competitorDto) {
        // Accepts a JSON array of dtos and passes the whole list to competitorTransferBatch in one
        // call. One request covers many competitors and gets back a single TransferBatchResultVo,
        // audited as UPDATE.
        return ApiResponse.success(competitorService.competitorTransferBatch(competitorDto));
    }

    /**
     * 导出
     *
     * @param response
     */
    @RequestMapping("/export")
    public String marketingActivityExport(
        HttpServletResponse response,@RequestParam("competitorView") String competitorView, @RequestParam("competitorScreening") String competitorScreening) {
        // @RequestMapping without a method lets any HTTP method reach this export. Both filters
        // are required request parameters. They are the only fields set on the fresh dto before
        // the service receives it along with the response.
        CompetitorDto competitorDto = new CompetitorDto();
        competitorDto.setCompetitorScreening(competitorScreening);
        competitorDto.setCompetitorView(competitorView);
        return competitorService.competitorExport(response, competitorDto);
    }

    /**
     * 导出模板
     *
     * @param response
     */
    @RequestMapping("/exportTemplate")
    public String marketingActivityExportTemplate(
        HttpServletResponse response) {
        // This endpoint also accepts any HTTP method. The service receives the servlet response,
        // and its String result is returned as the body.
        return competitorService.competitorExportTemplate(response);
    }

    /**
     * 导入
     */
    @PostMapping("/import")
    public ApiResponse<Page> marketingActivityImport(@RequestBody MultipartFile file) {
        // The service returns the number of imported rows. A positive count gives a success
        // message with the count spliced in, so 12 rows yields the text ending in 12条数据. Zero or a
        // negative value falls through to the failure response.
        int i = competitorService.competitorImport(file);
        if (i > 0) {
            return ApiResponse.success("导入成功，共导入" + i +"条数据");
        }
        return ApiResponse.fail("导入失败");
    }

}
