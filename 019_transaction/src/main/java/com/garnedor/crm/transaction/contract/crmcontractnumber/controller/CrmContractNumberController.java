/*
 * Serves REST endpoints under /contract/crmContractNumber for CrmContractNumber records: form
 * lookup, workflow submit and reject, paged lists, update, delete, permission lookup, export and
 * associative search. Every handler passes its input to CrmContractNumberService and does no
 * checks of its own. Some handlers return the service's ApiResponse unchanged. listPage,
 * queryUnAppliedContractNum, operate and associativeQuery instead wrap a plain result with
 * ApiResponse.success. Each handler carries an @AuditLog annotation that tags it as a query,
 * update or delete event.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.BidOrProPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmNumberAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmContractNumberVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 合同要号 前端控制器
 * </p>
 *
 */
@RestController("contract.crmcontractnumber.CrmContractNumberController")
@AuditLog(moduleName = "合同要号管理")
@RequestMapping("/contract/crmContractNumber")
public class CrmContractNumberController extends HussarBaseController<CrmContractNumber, CrmContractNumberService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmContractNumberController.class);
    /**
     * Injected by field. Every handler below calls this reference rather than anything inherited
     * from HussarBaseController, so all endpoints go through this one service bean.
     */
    @Autowired
    private CrmContractNumberService crmContractNumberService;


    /**
     * 表单查询
     * @param id
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmContractNumber> formQuery(@RequestParam("id") String id) {

        // The id arrives as a String from a required query parameter, and Spring rejects a request
        // without it before this line runs. The service's ApiResponse, whether success or failure,
        // goes back unchanged.
        return crmContractNumberService.formQuery(id);
    }

    /**
     * 流程表单提交
     * @param crmContractNumberDto
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmContractNumberDto crmContractNumberDto) {
        // The whole workflow payload comes in one body and is handed over as is; the controller
        // neither validates nor unpacks it. It holds the task and node ids, the submit flag, the
        // branch choices and the record in formdata.
        return crmContractNumberService.flowFormSubmit(crmContractNumberDto);
    }

    /**
     * 驳回至上一节点
     * @param crmContractNumberDto
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmContractNumberDto crmContractNumberDto) {
        // Takes the same DTO type as flowFormSubmit, so the client posts the same shape of payload
        // for a reject as for a submit.
        return crmContractNumberService.prevNodeReject(crmContractNumberDto);
    }

    /**
     * Returns a raw ApiResponse, so only the service fixes the payload type. The same
     * BidOrProPageDto type also drives selectMainContractList below.
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "根据是否是非标产品查询不同的数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectBidOrProInfoList")
    public ApiResponse selectBidOrProInfoList(@RequestBody BidOrProPageDto bidOrProPageDto) {
        return crmContractNumberService.selectBidOrProInfoList(bidOrProPageDto);
    }

    @AuditLog(moduleName = "合同要号管理", eventDesc = "查询主合同信息", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectMainContractList")
    public ApiResponse selectMainContractList(@RequestBody BidOrProPageDto bidOrProPageDto) {
        return crmContractNumberService.selectMainContractList(bidOrProPageDto);
    }

    /**
     * 列表查询
     * @param dto
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/listPage")
    public ApiResponse<Page<CrmContractNumber>> listPage(@RequestBody CrmContractNumberPageDto dto) {
        // The service hands back a bare Page, which the next line always wraps as a success. The
        // service therefore has no failed-ApiResponse path here: it can only throw or return a
        // page, possibly null.
        Page<CrmContractNumber> page = crmContractNumberService.listPage(dto);

        return ApiResponse.success(page);
    }


    /**
     * 修改
     * @param entity
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/update")
    public ApiResponse<Boolean> update(@RequestBody CrmContractNumber entity) {
        // Binds the body straight to the CrmContractNumber entity rather than a DTO. It then calls
        // updateConNumber, not any update inherited from the base controller.
        return crmContractNumberService.updateConNumber(entity);
    }


    /**
     * 删除
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @GetMapping ("/delete")
    public ApiResponse<String> deleteConNumber(@RequestParam Long id) {

        // Deletion is exposed as a GET with a required Long id. Spring's binding rejects a missing
        // or non-numeric id before the service runs.
        return crmContractNumberService.deleteConNumber(id);
    }

    /**
     * 查询未被应用的合同要号
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "查询未被应用的合同要号", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/queryUnAppliedContractNum")
    public ApiResponse<Page<CrmContractNumberVO>> queryUnAppliedContractNum(CrmContractNumberPageDto dto) {
        // This parameter has no @RequestBody, so Spring fills the DTO from query parameters.
        // listPage, by contrast, reads the same DTO type from a JSON body.
        Page<CrmContractNumberVO> page = crmContractNumberService.queryUnAppliedContractNum(dto);
        return ApiResponse.success(page);
    }



    /**
     * 权限管理
     * @return
     */
    @GetMapping("/operate")
    @ApiOperation(value = "权限管理", notes = "权限管理")
    @AuditLog(moduleName = "合同要号管理", eventDesc = "权限管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam("id") @ApiParam("合同ID") Long id) {
        // The service result is wrapped as a success unconditionally, so a null OperateVo still
        // yields a success response.
        return ApiResponse.success(crmContractNumberService.operate(id));
    }

    /**
     * 导出列表
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "列表导出", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/exportList")
    public String exportList(HttpServletResponse response, @RequestBody @ApiParam ("要号dto") CrmContractNumberPageDto dto) {
        // Passes the servlet response to the service together with the filter DTO and returns the
        // service's string as is. This is the only handler whose result is not an ApiResponse.
        return crmContractNumberService.exportList(response,dto);
    }

    /**
     * 智能搜索
     * @return
     */
    @AuditLog(moduleName = "合同要号管理", eventDesc = "智能搜索", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/associativeQuery")
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam ("要号智能搜索dto") CrmNumberAssociativeQueryDto dto) {
        // The service's list is wrapped as a success unchanged, including when it is empty.
        List<AssociativeQueryVo> list = crmContractNumberService.associativeQuery(dto);
        return ApiResponse.success(list);
    }

}
