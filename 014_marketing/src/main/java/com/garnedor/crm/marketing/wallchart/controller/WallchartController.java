/*
 * Exposes wallchart operations as REST endpoints under /crm/marketing/wallchart. Every handler is
 * a POST that reads its input from a JSON body and hands it to the single injected
 * WallchartService. All but the batch delete wrap the service result in ApiResponse.success; the
 * batch delete returns the service's own ApiResponse. The controller keeps no state beyond the
 * service reference and needs no particular order of calls. Each handler carries an AuditLog
 * annotation recording module name, event description, grade and event type, and several handlers
 * reuse WallchartDto while reading only one field of it.
 */
package com.garnedor.crm.marketing.wallchart.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.task.dto.TaskAPIDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.marketing.wallchart.dto.WallchartAssociativeQueryDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartOpportunityDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.service.WallchartService;
import com.garnedor.crm.marketing.wallchart.vo.WallchartFullViewVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartOpportunityVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartVo;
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
 * 挂图作战接口
 * </p>
 */
@Api(tags = "挂图作战")
@RestController
@RequestMapping("/crm/marketing/wallchart")
public class WallchartController {

    @Resource
    private WallchartService wallchartService;

    /**
     * 挂图作战列表查询
     *
     * @param wallchartDto 查询条件
     * @return 分页结果集
     */
    @ApiOperation(value = "挂图作战列表查询", notes = "挂图作战列表查询")
	@PostMapping("/queryWallchartList")
    @AuditLog(moduleName = "挂图作战", eventDesc = "挂图作战列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	public ApiResponse<Page<Wallchart>> queryWallchartList(@RequestBody @ApiParam("挂图作战dto") WallchartDto wallchartDto) {
        // Filtering and paging are left to the service; the controller passes the whole DTO
        // through without reading or changing any field.
        Page<Wallchart> wallchartList = wallchartService.queryWallchartList(wallchartDto);
        // MyBatis-Plus Page carries the current page's records together with total, current and
        // size, so the client gets the paging data in the same payload.
        return ApiResponse.success(wallchartList);
	}

    /**
     * 保存挂图作战
     *
     * @param wallchartEntityDto 入参
     * @return 挂图作战id
     */
    @ApiOperation(value = "保存挂图作战", notes = "保存挂图作战")
    @PostMapping("/save")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "保存挂图作战", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> saveWallchart(@RequestBody @ApiParam("挂图作战dto") WallchartEntityDto wallchartEntityDto) {
        // The Long returned by saveWallchart is sent back directly as the payload, so the caller
        // receives the wallchart id in the success body.
        return ApiResponse.success(wallchartService.saveWallchart(wallchartEntityDto));
    }

    /**
     * 复制挂图作战
     *
     * @param wallchartEntityDto 入参
     * @return 复制结果
     */
    @ApiOperation(value = "复制挂图作战", notes = "复制挂图作战")
    @PostMapping("/copy")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "复制挂图作战", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<?> copyWallchart(@RequestBody @ApiParam("挂图作战dto") WallchartEntityDto wallchartEntityDto) {
        // The wildcard response type means the payload is whatever copyWallchart returns, so
        // clients cannot rely on a fixed payload type from this signature.
        return ApiResponse.success(wallchartService.copyWallchart(wallchartEntityDto));
    }

    /**
     * 批量删除挂图作战
     *
     * @param dto 挂图作战
     */
    @ApiOperation(value = "批量删除挂图作战", notes = "批量删除挂图作战")
    @PostMapping("/deleteWallchartByIds")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "批量删除挂图作战", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<?> deleteWallchartByIds(@RequestBody @ApiParam("挂图作战dto") WallchartDto dto) {
        // Only wallchartIds is read from the DTO. The service's ApiResponse is returned unwrapped,
        // so its status and message reach the client as the service built them, unlike the other
        // handlers, which always wrap in success.
        return wallchartService.updateDelFlagByIds(dto.getWallchartIds());
    }

    /**
     * 更改挂图作战状态
     *
     * @param dto 挂图作战id，挂图作战状态
     * @return 修改信息
     */
    @ApiOperation(value = "更改挂图作战状态", notes = "更改挂图作战状态")
    @PostMapping("/publishOrClose")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "更改挂图作战状态", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> publishOrClose(@RequestBody @ApiParam("挂图作战dto") WallchartDto dto) {
        // The DTO is expected to carry the id and the target status, and the whole object is
        // forwarded. The boolean the service returns becomes the payload as is.
        return ApiResponse.success(wallchartService.publishOrClose(dto));
    }

    /**
     * 转移挂图作战负责人
     *
     * @param dto 挂图作战id，挂图作战负责人id
     */
    @ApiOperation(value = "转移挂图作战负责人", notes = "转移挂图作战负责人")
    @PostMapping("/wallchartTransfer")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "转移挂图作战负责人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> wallchartTransfer(@RequestBody @ApiParam("挂图作战dto集合") List<WallchartDto> dto) {
        // 挂图作战dto集合转移负责人
        return ApiResponse.success(wallchartService.wallchartTransferBatch(dto));
    }

    /**
     * 刷新挂图作战下的图客户状态
     * @param dto 挂图作战id
     * @return 刷新结果
     */
    @ApiOperation(value = "刷新挂图作战下的图客户状态", notes = "刷新挂图作战下的图客户状态")
    @PostMapping("/refreshCustomerStatus")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "挂图作战管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> refreshCustomerStatus(@RequestBody @ApiParam("挂图作战dto") WallchartDto dto) {
        // The whole DTO is forwarded, so the service decides which fields drive the refresh. Its
        // boolean result is returned without further checks.
        return ApiResponse.success(wallchartService.refreshCustomerStatus(dto));
    }

    /**
     * 查询挂图作战详情
     *
     * @param dto 挂图作战id
     */
    @ApiOperation(value = "查询挂图作战详情", notes = "查询挂图作战详情")
    @PostMapping("/detail")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "查询挂图作战详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WallchartVo> getWallchartDetail(@RequestBody @ApiParam("挂图作战dto") WallchartDto dto) {
        // Only wallchartId is taken from the body, so other DTO fields are ignored here. How a
        // null or unknown id is handled is left to the service.
        WallchartVo vo = wallchartService.getWallchartDetail(dto.getWallchartId());
        // The controller does not check vo for null before wrapping it in a success response.
        return ApiResponse.success(vo);
    }

    /**
     * 判断当前用户是否有操作权限
     *
     * @param dto 挂图作战id
     * @return 操作权限
     */
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @PostMapping("/operate")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "判断当前用户是否有操作权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestBody @ApiParam("挂图作战dto") WallchartDto dto) {
        // Only the wallchart id is sent; no user identity is passed from this handler, so the
        // "current user" in the check is resolved inside the service.
        return ApiResponse.success(wallchartService.isOperate(dto.getWallchartId()));
    }

    /**
     * 判断当前用户是否应用范围内人员
     *
     * @param dto 挂图作战id
     * @return 是否应用范围内人员
     */
    @ApiOperation(value = "判断当前用户是否应用范围内人员", notes = "判断当前用户是否应用范围内人员")
    @PostMapping("/appliedRangeUser")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "判断当前用户是否应用范围内人员", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Integer> isAppliedRangeUser(@RequestBody @ApiParam("挂图作战dto") WallchartDto dto) {
        // The Integer from the service is returned unchanged; this handler attaches no meaning to
        // its values.
        return ApiResponse.success(wallchartService.isAppliedRangeUser(dto.getWallchartId()));
    }

    /**
     * 挂图全貌预览
     *
     * @param customerDto 查询条件
     * @return 挂图全貌
     */
    @ApiOperation(value = "挂图全貌预览", notes = "挂图全貌预览")
    @PostMapping("/fullView")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "挂图全貌预览", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WallchartFullViewVo> fullView(@RequestBody @ApiParam("挂图客户查询dto") WallchartCustomerDto customerDto) {
        // This handler takes WallchartCustomerDto, the customer query DTO, rather than
        // WallchartDto, so the preview is driven by the customer query conditions it carries.
        WallchartFullViewVo vo = wallchartService.fullView(customerDto);
        // The view object is wrapped without a null check, as in the detail handler.
        return ApiResponse.success(vo);
    }

    /**
     * 挂图作战智能检索查询条件
     *
     * @param dto 挂图查询条件
     * @return 联想查询条件
     */
    @ApiOperation(value = "挂图作战智能检索查询条件", notes = "挂图作战智能检索查询条件")
    @PostMapping("/associativeQuery")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "挂图作战智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("挂图作战dto") WallchartAssociativeQueryDto dto) {
        // The service builds the suggestion list for the smart search box from the partial query
        // conditions, and the list is returned in the order the service produces it.
        List<AssociativeQueryVo> list = wallchartService.associativeQuery(dto);
        return ApiResponse.success(list);
    }

    /**
     * 挂图批量新增任务
     *
     * @param dto 新增任务集合
     * @return 新增结果
     */
    @ApiOperation(value = "挂图批量新增任务", notes = "挂图批量新增任务")
    @PostMapping("/saveTaskBatch")
    @AuditLog(moduleName = "挂图作战管理", eventDesc = "挂图批量新增任务", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> saveTaskBatch(@RequestBody @ApiParam("任务dto") TaskAPIDto dto) {
        // The body is a TaskAPIDto from the core task API, not a wallchart DTO, so its shape
        // follows that shared task contract. The batch creation itself happens in the service, and
        // only its boolean outcome reaches the client.
        return ApiResponse.success(wallchartService.saveTaskBatch(dto));
    }

    /**
     * 挂图客户新增商机列表查询
     *
     * @param dto 挂图客户查询dto
     * @return 分页结果集
     */
    @ApiOperation(value = "挂图客户新增商机列表查询", notes = "挂图客户新增商机列表查询")
    @PostMapping("/queryOpportunityList")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "挂图客户新增商机列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<WallchartOpportunityVo>> queryOpportunityList(@RequestBody @ApiParam("挂图商机dto") WallchartOpportunityDto dto) {
        // Audit records for this endpoint use the module name 挂图客户管理, so they are grouped apart
        // from the 挂图作战管理 entries of the other handlers.
        Page<WallchartOpportunityVo> page = wallchartService.queryOpportunityList(dto);
        // Like the list query, paging metadata comes back with the records in the Page object.
        return ApiResponse.success(page);
    }
}
