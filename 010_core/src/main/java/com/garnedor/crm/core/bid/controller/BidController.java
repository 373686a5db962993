/*
 * Exposes the bid module's REST endpoints under /bid and hands each request, unchanged, to the
 * injected BidService, which is the controller's only shared state. Data flows from a JSON body or
 * a query parameter straight into one service call, and the result goes back to the caller without
 * further processing here. Each endpoint carries an AuditLog annotation that tags the call with
 * the 投标管理 module and a query, insert, update or delete event type. No call order is enforced
 * between endpoints, and no field of any DTO is checked at this layer.
 */
package com.garnedor.crm.core.bid.controller;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.bid.vo.BidVo;
import com.garnedor.crm.core.bid.dto.BidAssociativeQueryDto;
import com.garnedor.crm.core.bid.dto.BidDataDto;
import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.bid.dto.BidTransDto;
import com.garnedor.crm.core.bid.service.BidService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 投标内容的Controller层类
 *
 * 投标
 *
 */
@RestController
@Api(tags = "投标")
@RequestMapping("/bid")
public class BidController {

    private static final Logger log = LoggerFactory.getLogger(BidController.class);

    /**
     * 投标service层注入类
     **/
    @Resource
    private BidService bidService;

    /**
     * 投标智能检索查询条件
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "投标智能检索查询条件", notes = "投标智能检索查询条件")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "投标dto") BidAssociativeQueryDto dto) {
        // The service returns a bare list, so the controller wraps it in a success response
        // itself. There is no try/catch here, so an exception from the service propagates out of
        // this method rather than becoming a failure response.
        return ApiResponse.success(bidService.associativeQueryNew(dto));
    }

    /**
     * 查询投标信息列表
     */
    @PostMapping("/list")
    @ApiOperation(value = "查询投标信息列表", notes = "查询投标信息列表")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<?> bidList(@RequestBody BidDto bidDto) {
        // The service already builds the ApiResponse here, so the payload type is whatever the
        // service chooses, hence the wildcard.
        return bidService.bidList(bidDto);
    }

    /**
     * 删除投标信息列表
     */
    @PostMapping("/deleteBidByIds")
    @ApiOperation(value = "删除投标信息", notes = "删除投标信息")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.DELETE)
    public ApiResponse deleteBidByIds(@RequestBody @ApiParam(value = "投标dto") BidDto dto) {
        // The ids to delete travel inside a BidDto body rather than in the path, and the outcome,
        // success or failure, comes from the service's own ApiResponse.
        return bidService.deleteBidByIds(dto);
    }

    /**
     * 查询投标详情
     */
    @GetMapping("/detail")
    @ApiOperation("查询投标信息详情")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<BidVo> getBidDetail(@RequestParam("id") @ApiParam(value = "投标id") Long id) {
        // id is a required query parameter. A request without it, or with a non-numeric value such
        // as id=abc, is rejected by Spring's binding before this method runs. A value of id=42
        // arrives as Long 42, and the returned BidVo is wrapped as success.
        return ApiResponse.success(bidService.getBidDetail(id));
    }

    /**
     * 新增投标
     */
    @PostMapping("/add")
    @ApiOperation(value = "新增投标信息", notes = "新增投标信息")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse addBid(@RequestBody @ApiParam(value = "投标信息") BidDataDto bid) {
        // Creation and /edit take the same BidDataDto shape. What separates them is only which
        // service method receives the payload.
        return bidService.addBid(bid);
    }

    /**
     * 更新投标信息
     * */
    @PostMapping("/edit")
    @ApiOperation(value = "投标信息保存", notes = "投标信息保存")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse editBid(@RequestBody @ApiParam(value = "投标信息") BidDataDto bid) {
        // The whole BidDataDto goes to the service unchanged, so partially filled fields reach it
        // as they are.
        return bidService.editBid(bid);
    }


    /**
     * 投标转移
     */
    @PostMapping("/transfer")
    @ApiOperation(value = "投标转移-crm", notes = "投标转移")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse transfer(@RequestBody @ApiParam(value = "投标dto集合") List<BidTransDto> dto) {
        // Only this endpoint accepts a JSON array, so one request can carry several BidTransDto
        // entries. An empty array arrives as an empty list and is still passed on.
        return bidService.transfer(dto);
    }

    /**
     * 转移负责人
     */
    @PostMapping("/transferChargePerson")
    @ApiOperation(value = "转移负责人", notes = "转移负责人")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse transferChargePerson(@RequestBody @ApiParam(value = "投标dto集合") BidDto dto) {
        // Takes one BidDto, not the list that /transfer uses. The service alone decides which
        // fields are read.
        return bidService.transferChargePerson(dto);
    }

    /**
     * 变更所属部门
     */
    @PostMapping("/changeDept")
    @ApiOperation(value = "变更所属部门", notes = "变更所属部门")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse changeDept(@RequestBody @ApiParam(value = "投标dto集合") BidDto dto) {
        // Like the other update endpoints, nothing is checked before delegating, so a DTO missing
        // the department still reaches the service.
        return bidService.changeDept(dto);
    }

    /**
     * 投标阶段推进
     */
    @PostMapping("/changeStage")
    @ApiOperation(value = "投标阶段推进", notes = "投标阶段推进")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse changeStage(@RequestBody @ApiParam(value = "投标dto集合") BidDto dto) {
        // The controller checks nothing about the current or target stage before delegating, so
        // any stage rule lives below this layer.
        return bidService.changeStage(dto);
    }

    /**
     * 结果数据修改
     */
    @PostMapping("/changeResult")
    @ApiOperation(value = "结果数据修改", notes = "结果数据修改")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse changeResult(@RequestBody @ApiParam(value = "投标dto集合") BidDto dto) {
        // Audited as an update like the other state changes. The response returned is the
        // service's own.
        return bidService.changeResult(dto);
    }

    /**
     * 报价单查询
     */
    @PostMapping("/getQuoteList")
    @ApiOperation(value = "报价单查询", notes = "报价单查询")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse getQuoteList(@RequestBody BidDto bidDto) {
        // The lookup is a read and is audited as a query. It is mapped to POST so the BidDto
        // filter travels in the request body.
        return bidService.getQuoteList(bidDto);
    }

    /**
     * 编辑阶段信息
     */
    @PostMapping("/updateStage")
    @ApiOperation(value = "编辑阶段信息", notes = "编辑阶段信息")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse updateStage(@RequestBody BidDto bidDto) {
        // The BidDto is handed on unchanged, and the service supplies the full response.
        return bidService.updateStage(bidDto);
    }

    /**
     * 删除报价单ids
     */
    @PostMapping("/deleteQuoteIdList")
    @ApiOperation(value = "删除报价单ids", notes = "删除报价单ids")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.DELETE)
    public ApiResponse deleteQuoteIdList(@RequestBody BidDto bidDto) {
        // The quote ids to remove are read from the BidDto body, and the call is audited as a
        // delete event.
        return bidService.deleteQuoteIdList(bidDto);
    }

    /**
     * 查询阶段信息
     */
    @PostMapping("/selectStage")
    @ApiOperation(value = "查询阶段信息", notes = "查询阶段信息")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse selectStage(@RequestBody BidDto bidDto) {
        // Reads stage information through POST with a BidDto body and is audited as a query.
        return bidService.selectStage(bidDto);
    }

    /**
     * 判断当前用户是否有操作权限
     */
    @GetMapping("operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName = "投标管理", eventDesc = "投标管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("bidId") @ApiParam(value = "投标id") Long bidId) {
        // The mapping has no leading slash but still resolves under the class path as
        // /bid/operate. bidId is a required Long parameter, and whatever OperateVo the service
        // returns is wrapped as success.
        return ApiResponse.success(bidService.isOperate(bidId));
    }


}
