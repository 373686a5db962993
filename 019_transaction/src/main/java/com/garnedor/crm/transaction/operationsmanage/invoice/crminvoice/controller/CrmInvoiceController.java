/*
 * Spring REST controller under /operationsManage/invoice/crmInvoice that exposes invoice master
 * and detail operations: paged and conditional queries, form loading, insert or update, workflow
 * submit and reject, abandon, delete, detail lookups, an operation-permission query, a Word export
 * and a count query. Each handler makes exactly one service call, to CrmInvoiceService except
 * selectInvoiceDetailList, which uses CrmInvoiceDetailService. Some handlers pass through an
 * ApiResponse the service already built, while others wrap a bare service result with
 * ApiResponse.success. Every handler except the Word export carries its own @AuditLog with an
 * event description and type. The only shared state is the two injected services, and no call
 * order between endpoints is enforced here.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoice;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailByWbsVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoicePageVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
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
 * 前端控制器
 * 发票流程主子表
 * </p>
 */
@RestController("operationsmanage.invoice.crminvoice.CrmInvoiceController")
@RequestMapping("/operationsManage/invoice/crmInvoice")
@AuditLog(moduleName = "发票流程主子表")
public class CrmInvoiceController {

    private static final Logger logger = LoggerFactory.getLogger(CrmInvoiceController.class);

    /**
     * Injected by type; this service backs every endpoint except selectInvoiceDetailList.
     */
    @Autowired
    private CrmInvoiceService crmInvoiceService;

    @Resource
    private CrmInvoiceDetailService crmInvoiceDetailService;


    /**
    * 主表分页查询
    */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryPage")
    public ApiResponse<CrmInvoicePageVO> hussarQueryPage(@RequestBody Page<CrmInvoice> page) {
        // The request body is a MyBatis-Plus Page whose current page and size come from the
        // client. The service already returns an ApiResponse, so it is passed through unchanged
        // without another success wrapper.
        return crmInvoiceService.hussarQueryPage(page);
    }

    /**
    * 主表信息查询
    */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmInvoice> formQuery(@RequestParam("id") String id) {
        // id is a required query parameter, so Spring answers a request without it with a 400
        // before the service runs.
        return crmInvoiceService.formQuery(id);
    }

    /**
    * 子表信息查询
    */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "子表分页查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "crmInvoiceDetailSlaveQuery")
    public ApiResponse<CrmInvoiceSlavePageVO<CrmInvoiceDetailVO>> crmInvoiceDetailSlaveQuery(@RequestBody CrmInvoiceDetailIncrementDTO crmInvoiceDetailIncrementDTO) {
        // Detail rows are paged according to the increment DTO. The result is the generic
        // slave-page VO holding detail VOs, not raw entities.
        return crmInvoiceService.crmInvoiceDetailSlaveQuery(crmInvoiceDetailIncrementDTO);
    }

    /**
    * 主子表信息插入或者修改
    */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmInvoice crmInvoice) {
        // One endpoint serves both create and edit, and the service decides which applies. The
        // audit type is INSERT even when the call updates an existing row.
        return crmInvoiceService.insertOrUpdate(crmInvoice);
    }

    /**
    * 提交流程表单
    */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmInvoiceDto crmInvoiceDto) {
        // Submits the workflow form. The DTO differs from the entity that insertOrUpdate accepts,
        // and the audit records it as UPDATE.
        return crmInvoiceService.flowFormSubmit(crmInvoiceDto);
    }

    /**
    * 驳回至初始节点
    */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/initialNodeReject")
    public ApiResponse<String> initialNodeReject(@RequestBody CrmInvoiceDto crmInvoiceDto) {
        // Sends the workflow back to its initial node using the same DTO type as flowFormSubmit.
        return crmInvoiceService.initialNodeReject(crmInvoiceDto);
    }

    /*
     * 主表分页查询
     */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmInvoiceCondition_1Page")
    public ApiResponse<CrmInvoicePageVO> hussarQuerycrmInvoiceCondition_1Page(@RequestBody CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // Filters through the dataset DTO instead of a bare Page. It returns the same
        // CrmInvoicePageVO as hussarQueryPage, so both can feed one table view.
        return this.crmInvoiceService.hussarQuerycrmInvoiceCondition_1Page(crminvoicedataset1);
    }

    /**
     * 适配流程的主子表插入或者修改
     */
    @AuditLog(moduleName = "发票流程主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdatePlus")
    public ApiResponse<String> insertOrUpdatePlus(@RequestBody CrmInvoice crmInvoice) {
        // Workflow-adapted variant of insertOrUpdate that takes the same CrmInvoice body and also
        // returns a pre-built ApiResponse.
        return crmInvoiceService.insertOrUpdatePlus(crmInvoice);
    }

    /**
     * 发票管理智能检索查询条件
     */
    @PostMapping("associativeQuery")
    @ApiOperation(value = "发票管理智能检索查询条件", notes = "发票管理智能检索查询条件")
    @AuditLog(moduleName = "发票管理", eventDesc = "发票管理智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmInvoiceAssociativeQueryDto dto) {
        // The service returns a plain list, so it is wrapped here. An exception in the service
        // leaves this method uncaught instead of becoming a failure response.
        return ApiResponse.success(crmInvoiceService.associativeQuery(dto));
    }

    /**
     * 发票明细列表
     */

    @PostMapping("invoiceDetailList")
    @ApiOperation(value = "发票明细列表", notes = "发票明细列表")
    @AuditLog(moduleName = "发票管理", eventDesc = "发票明细列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmInvoiceDetail>> invoiceDetailList(@RequestBody CrmInvoiceDetailIncrementDTO dto) {
        // Takes the same DTO type as crmInvoiceDetailSlaveQuery but returns a raw Page of
        // CrmInvoiceDetail entities, built by CrmInvoiceService.
        return ApiResponse.success(crmInvoiceService.getInvoiceDetailList(dto));
    }


    /**
     * 发票作废
     */
    @PostMapping("invoiceAbandon")
    @ApiOperation(value = "发票作废", notes = "发票作废")
    @AuditLog(moduleName = "发票管理", eventDesc = "发票作废", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> invoiceAbandon(@RequestBody CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // The service's Boolean is wrapped in success, so a false result still arrives inside a
        // success envelope, and the caller must read the data value itself.
        return ApiResponse.success(crmInvoiceService.invoiceAbandon(crminvoicedataset1));
    }


    /**
     * 发票删除
     */
    @GetMapping("invoiceDelete")
    @ApiOperation(value = "发票删除", notes = "发票删除")
    @AuditLog(moduleName = "发票管理", eventDesc = "发票删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> invoiceDelete(@RequestParam("invoiceId") Long invoiceId) {
        // Uses GET with invoiceId bound as Long, so a non-numeric value fails conversion before
        // the service is called.
        return ApiResponse.success(crmInvoiceService.invoiceDelete(invoiceId));
    }


    /**
     * 发票明细查询
     */

    @PostMapping("selectInvoiceDetailList")
    @ApiOperation(value = "发票明细列表", notes = "发票明细列表")
    @AuditLog(moduleName = "发票管理", eventDesc = "发票明细列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmInvoiceDetail>> selectInvoiceDetailList(@RequestBody CrmInvoiceDetailIncrementDTO dto) {
        // This is the only handler that delegates to CrmInvoiceDetailService. It shares its
        // request type and result type with invoiceDetailList.
        return ApiResponse.success(crmInvoiceDetailService.selectInvoiceDetailList(dto));
    }

    /**
     * 根据订单id查询发票列表
     */
    @GetMapping("/selectInvoiceByOrderId")
    @ApiOperation(value = "根据订单id查询发票列表", notes = "根据订单id查询发票列表")
    @AuditLog(moduleName = "发票管理", eventDesc = "根据订单id查询发票列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmInvoice>> selectInvoiceByOrderId(@RequestParam("orderId") Long orderId) {
        // orderId is bound as Long and the service returns the matching invoices.
        List<CrmInvoice> crmInvoiceList = crmInvoiceService.selectInvoiceByOrderId(orderId);
        // An empty list is still returned as a success response.
        return ApiResponse.success(crmInvoiceList);
    }

    /**
     * 回款认领中选择发票明细
     */
    @PostMapping("/selectInvoiceDetailByCustomer")
    @AuditLog(moduleName = "发票管理", eventDesc = "回款认领中选择发票明细", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmInvoiceDetailMerge>> selectInvoiceDetailByCustomer(@RequestBody CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // Returns a page of merged detail rows picked in payment claiming, filtered by the dataset
        // DTO.
        return ApiResponse.success(crmInvoiceService.selectInvoiceDetailByCustomer(crminvoicedataset1));
    }


    /**
     * 开票申请的权限
     */
    @GetMapping("operate")
    @AuditLog(moduleName = "发票管理", eventDesc = "开票权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam("invoiceId") Long invoiceId) {
        // Returns an OperateVo with the operation rights the service computes for the given
        // invoice.
        return ApiResponse.success(crmInvoiceService.operate(invoiceId));
    }


    @GetMapping("/export")
    public void exportWord(@RequestParam String invoiceId, HttpServletResponse response, HttpServletRequest request) throws IOException {
        try {
            // The service fills the document into the response, so the controller adds no content
            // after this call.
            crmInvoiceService.generateWordFromTemplate(invoiceId,response);
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown as an unchecked RuntimeException with the
            // original as its cause, so the IOException in the signature never leaves this method
            // directly.
            throw new RuntimeException(e);
        }
    }

    /**
     * 通过wbs查询发票明细
     */
    @PostMapping("invoiceDetailListByWbsVo")
    @AuditLog(moduleName = "发票管理", eventDesc = "通过wbs查询发票明细", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmInvoiceDetailByWbsVo>> invoiceDetailListByWbsVo(@RequestBody CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // Returns a list rather than a page, one VO per entry the service groups by WBS.
        return ApiResponse.success(crmInvoiceService.invoiceDetailListByWbsVo(crminvoicedataset1));
    }

    /**
     * Reuses CrmInvoicePageVO as its result type and takes the same dataset DTO as the condition
     * query.
     */
    @PostMapping("/invoiceCount")
    @AuditLog(moduleName = "发票管理", eventDesc = "通过wbs查询发票明细", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmInvoicePageVO> invoiceCount(@RequestBody CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // The service's VO is wrapped in success here, unlike
        // hussarQuerycrmInvoiceCondition_1Page, whose service already returns an ApiResponse.
        return ApiResponse.success(this.crmInvoiceService.invoiceCount(crminvoicedataset1));
    }

}
