/*
 * Serves the contract REST endpoints under /contract/crmAgreement. Most handlers pass the request
 * body or parameters straight to CrmAgreementService or CrmAgreementImportAndExportService, and
 * most carry an audit-log annotation. Logic that runs in the controller itself covers four things:
 * the domain lookup with de-duplication by name, the checked batch change of production status,
 * and the Word download, which fills a classpath .docx template through poi-tl and patches its
 * first table when there are no products. The class holds no per-request state; the injected
 * services are its only shared collaborators.
 */
package com.garnedor.crm.transaction.contract.crmagreement.controller;

import cn.hutool.core.io.resource.ResourceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.config.Configure;
import com.deepoove.poi.plugin.table.LoopRowTableRenderPolicy;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementImportAndExportService;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementPageVo;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementWarningPageVO;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model.CrmModelManage;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.service.CrmModelManageService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 合同表(CrmAgreement)控制层
 */
@RestController("contract.crmagreement.CrmAgreementController")
@AuditLog(moduleName = "合同表")
@RequestMapping("/contract/crmAgreement")
public class CrmAgreementController extends HussarBaseController<CrmAgreement, CrmAgreementService> {
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementController.class);
    /**
     * Backs nearly all handlers, including the batch update, which loads and saves entities
     * through its listByIds and updateBatchById methods.
     */
    @Autowired
    private CrmAgreementService crmAgreementService;
    /**
     * Used only by the contract import, import-template and export endpoints; production-status
     * import goes through crmAgreementService instead.
     */
    @Autowired
    private CrmAgreementImportAndExportService importAndExportService;
    /**
     * Used only by queryManageByFieldkey to read model-manage rows.
     */
    @Autowired
    private CrmModelManageService crmModelManageService;

    /**
     * 表单查询
     *
     * @param id 合同ID
     * @return 出参实体
     */
    @AuditLog(moduleName = "合同表", eventDesc = "表单查询",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmAgreement> formQuery(@RequestParam("id") String id) {

        // Returns the service's ApiResponse unchanged, so success or failure wrapping is decided
        // there.
        return crmAgreementService.formQuery(id);
    }

    /**
     * 流程表单提交
     *
     * @param crmAgreementDto 入参实体
     */
    @AuditLog(moduleName = "合同表", eventDesc = "提交流程表单",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmAgreementDto crmAgreementDto) {

        // Submission of the flow form, including any flow-state change, is done entirely by the
        // service; the controller adds nothing but the audit record.
        return crmAgreementService.flowFormSubmit(crmAgreementDto);
    }

    /**
     * 驳回至上一节点
     *
     * @param crmAgreementDto 入参实体
     */
    @AuditLog(moduleName = "合同表", eventDesc = "驳回至上一节点",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmAgreementDto crmAgreementDto) {

        // Rejection to the previous node is handled by the service, and its response is passed
        // back as is.
        return crmAgreementService.prevNodeReject(crmAgreementDto);
    }

    /**
     * 列表分页查询
     *
     * @param crmAgreementPageDto 入参实体
     * @return 出参实体
     */
    @AuditLog(moduleName = "合同表", eventDesc = "列表分页查询",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/listPage")
    public ApiResponse<Page<CrmAgreement>> listPage(@RequestBody CrmAgreementPageDto crmAgreementPageDto) {

        // The service returns a bare Page here, so this handler wraps it, unlike listPageNew,
        // which returns the service's own ApiResponse.
        Page<CrmAgreement> page = crmAgreementService.listPage(crmAgreementPageDto);
        // Wraps the page in a success response; this handler has no failure path of its own.
        return ApiResponse.success(page);

    }

    /**
     * 列表分页查询
     * @param crmAgreementPageDto 入参实体
     * @return 合同列表
     */
    @AuditLog(moduleName = "合同表", eventDesc = "列表分页查询",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/listPageNew")
    public ApiResponse<CrmAgreementPageVo> listPageNew(@RequestBody CrmAgreementPageDto crmAgreementPageDto) {

        // Same input DTO as listPage, but the result is a CrmAgreementPageVo built and wrapped by
        // the service.
        return crmAgreementService.listPageNew(crmAgreementPageDto);

    }

    /**
     * 列表分页查询
     *
     * @param crmAgreementPageDto 入参实体
     * @return 出参实体
     */
    @AuditLog(moduleName = "计划下发选择合同", eventDesc = "列表分页查询",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/selectAgreementForPlan")
    public CrmAgreementPageVo selectAgreementForPlan(@RequestBody CrmAgreementPageDto crmAgreementPageDto) {

        // Returns the VO directly with no ApiResponse envelope, so callers of this endpoint read a
        // different response shape from the sibling list endpoints.
        return crmAgreementService.selectAgreementForPlan(crmAgreementPageDto);

    }

    /**
     * 更新
     *
     * @param entity 入参实体
     * @return 出参实体
     */
    @AuditLog(moduleName = "合同表", eventDesc = "更新",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/update")
    public ApiResponse<String> update(@RequestBody CrmAgreement entity) {
        // Updates go through the service's updateCrmAgreement rather than a plain save by id, so
        // any checks or related writes happen there.
        return crmAgreementService.updateCrmAgreement(entity);
    }

    /**
     * 权限管理
     *
     * @param agreementId 合同ID
     * @return 出参结果
     */
    @GetMapping(value = "/operate")
    @ApiOperation(value = "权限管理", notes = "权限管理")
    @AuditLog(moduleName = "合同管理", eventDesc = "权限管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam("agreementId") @ApiParam("合同ID") Long agreementId) {
        // The OperateVo for the given agreement id comes from the service and is always wrapped as
        // success here.
        return ApiResponse.success(crmAgreementService.operate(agreementId));
    }


    /**
     * 合同预警列表
     *
     * @param pageDto 分页条件参数
     * @return 出参实体
     */
    @AuditLog(moduleName = "合同表", eventDesc = "合同预警",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/agreementWarning")
    public ApiResponse<CrmAgreementWarningPageVO> agreementWarning(@RequestBody CrmAgreementPageDto pageDto) {

        // The warning page is computed by the service from the same paging DTO used by the list
        // endpoints.
        return ApiResponse.success(crmAgreementService.agreementWarning(pageDto));
    }

    /**
     * 导出合同预警数据
     *
     * @param pageDto 分页条件参数
     */
    @AuditLog(moduleName = "合同表", eventDesc = "合同预警",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/exportAgreementWarning")
    public String exportAgreementWarning(HttpServletResponse response, @RequestBody CrmAgreementPageDto pageDto) {

        // The service writes the export into the servlet response and also supplies the returned
        // string.
        return crmAgreementService.exportAgreementWarning(response, pageDto);
    }

    /**
     * 按领域字典值查询未删除的模型管理数据，按名称去重
     *
     * @param fieldKey 领域字典值
     * @return 去重后的列表
     */
    @AuditLog(moduleName = "查询领域", eventDesc = "查询领域",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/queryManageByFieldkey")
    public ApiResponse queryManageByFieldkey(@RequestParam("fieldKey") @ApiParam(value = "领域字典值") String fieldKey) {
        // Starts from rows whose delFlag equals "0"; this filter applies whether or not fieldKey
        // is given.
        LambdaQueryWrapper<CrmModelManage> qw = new LambdaQueryWrapper<CrmModelManage>()
                .eq(CrmModelManage::getDelFlag, "0");
        // An empty or missing fieldKey adds no field filter, so every row with delFlag "0" is
        // returned across all fields.
        if (HussarUtils.isNotEmpty(fieldKey)) {
            // Narrows the query to rows whose fieldKey matches exactly.
            qw.eq(CrmModelManage::getFieldKey, fieldKey);
        }
        // Runs the built wrapper as a single list query.
        List<CrmModelManage> list = crmModelManageService.list(qw);
        // Keys a map by model-manage name and keeps the first row seen for each name: rows named
        // A, B, A yield the first A and B. The default toMap builds a HashMap, so the result order
        // is not the query order.
        List<CrmModelManage> distinctList = list.stream()
                .collect(Collectors.toMap(CrmModelManage::getModelManageName, Function.identity(), (existing, replacement) -> existing))
                .values()
                .stream()
                .collect(Collectors.toList());
        // Returns the de-duplicated rows inside a raw ApiResponse success.
        return ApiResponse.success(distinctList);
    }

    /**
     * 合同表列表批量更变生产状态
     * @param agreementIdList 合同主键list
     * @return 提示
     */
    @AuditLog(moduleName = "合同表批量更新生产状态", eventDesc = "更新",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "/batchUpdate")
    public ApiResponse<String> batchUpdate(@RequestBody List<String> agreementIdList) {
        // 获取本次修改更新的合同集合
        List<CrmAgreement> crmAgreements = crmAgreementService.listByIds(agreementIdList);
        // 判断是否有被作废的合同
        boolean hasAbandoned = crmAgreements.stream().anyMatch(one -> "1".equals(one.getAbandonState()));
        // Any single abandoned contract rejects the whole batch before anything is written.
        // Because this check runs first, a batch with both abandoned and unapproved contracts gets
        // this message.
        if (hasAbandoned) {
            // Returns a failure without saving, so no contract in the list changes.
            return ApiResponse.fail("已被作废的合同不可更改为已交付状态");
        }

        // 判断是否所有选中的合同的状态均为已完成
        boolean hasUnapproved = crmAgreements.stream().anyMatch(one -> !"4".equals(one.getFlowStatus()));
        // Every loaded contract must have flowStatus "4"; one that doesn't rejects the batch.
        if(hasUnapproved) {
            // Also returns before any write, so the batch is all-or-nothing at the validation
            // stage.
            return ApiResponse.fail("未通过审批的合同不可更改为已交付状态");
        }

        // 将之前不是已完成状态并且没有被作废的合同的生产状态修改为已完成
        crmAgreements.stream().forEach(one -> one.setProductionStatus("4"));
        // Saves only the entities that listByIds found; ids with no matching row are absent from
        // the list, so they are neither checked nor updated.
        crmAgreementService.updateBatchById(crmAgreements);
        // Success carries no body, even when fewer contracts were updated than ids were sent.
        return ApiResponse.success();
    }

    /**
     * 导入合同生产状态
     * @param file 导入文件
     * @return 提示
     */
    @PostMapping(value = "/importProductionStatus")
    @ApiOperation(value = "合同生产状态导入", notes = "合同生产状态导入")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同生产状态导入",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<String> importProductionStatus(@RequestBody @ApiParam(value = "文件类") MultipartFile file) {
        // Production-status import is parsed and applied by crmAgreementService, not by the
        // import/export service used for full contract import.
        return crmAgreementService.agreementImport(file);
    }

    /**
     * 下载合同生产状态导入模板
     * @param response 服务器响应类
     */
    @PostMapping(value = "downProductionStatusTemplate")
    @ApiOperation(value = "下载合同生产状态导入模板", notes = "下载合同生产状态导入模板")
    @AuditLog(moduleName = "合同管理", eventDesc = "下载合同生产状态导入模板",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void downProductionStatusTemplate(@ApiParam(value = "服务器响应类") HttpServletResponse response) {
        // The service writes the template file straight into the response, so this handler returns
        // nothing.
        crmAgreementService.agreementImportTemplate(response);
    }

    /**
     * 导入合同
     *
     * @param file 导入文件
     * @return 导入结果
     */
    @PostMapping(value = "/import")
    @ApiOperation(value = "合同导入", notes = "合同导入")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同导入",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<String> opportunityImport(@RequestBody @ApiParam(value = "文件类") MultipartFile file) {
        // Full contract import is delegated to the import/export service, which builds the result
        // message.
        return importAndExportService.contractAgreementImport(file);
    }

    /**
     * 下载合同导入模板
     *
     * @param response 服务器响应类
     */
    @PostMapping(value = "/importTemplate")
    @ApiOperation(value = "下载合同导入模板", notes = "下载合同导入模板")
    @AuditLog(moduleName = "合同管理", eventDesc = "下载合同导入模板",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void opportunityImportTemplate(@ApiParam(value = "服务器响应类") HttpServletResponse response) {
        // The import/export service streams the template into the response.
        importAndExportService.contractAgreementImportTemplate(response);
    }

    /**
     * 导出合同查询到的数据
     *
     * @param response 服务器响应类
     * @param dto      合同分页dto
     */
    @PostMapping(value = "/export")
    @ApiOperation(value = "合同管理导出", notes = "合同管理导出")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同管理导出",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void exportCrmAgreementData(@ApiParam(value = "服务器响应类") HttpServletResponse response,
                                       @RequestBody @ApiParam(value = "合同dto") CrmAgreementPageDto dto) {
        // Exports rows matching the same paging DTO filters used by the list endpoints, written
        // straight to the response.
        importAndExportService.contractAgreementExport(response, dto);
    }


    /**
     * 下载合同文件
     */
    @GetMapping("/downloadAgreement/{agreementId}")
    public void downloadAgreement(HttpServletResponse response, @PathVariable("agreementId") String agreementId) {
        // 获取要文档渲染的数据
        CrmAgreement agreement = crmAgreementService.downloadAgreement(agreementId);

        // 设置响应头信息
        String templatePath = "classpath:template/agreement_template.docx";
        // Headers must be set before getOutputStream is opened below, so the client receives a
        // .docx download.
        response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        response.setCharacterEncoding("UTF-8");
        // The file name embeds the path id as is, so id 42 gives agreement_42.docx.
        String fileName = "agreement_" + agreementId + ".docx";
        // The attachment disposition makes browsers save the file instead of showing it.
        response.setHeader("Content-Disposition", "attachment; filename=" + fileName);

        // Each policy expands a table row in the template once per element of the list bound to
        // its tag.
        LoopRowTableRenderPolicy product = new LoopRowTableRenderPolicy();
        // A separate instance handles the process list table.
        LoopRowTableRenderPolicy process = new LoopRowTableRenderPolicy();

        // Tag names must match the placeholders in agreement_template.docx. Tags not bound here
        // are rendered with poi-tl defaults.
        Configure config = Configure.builder()
                .bind("crmAgreementProduct", product)
                .bind("processList", process)
                .build();

        // Declared outside the try so the finally block can close it even when compile or render
        // fails.
        XWPFTemplate template = null;
        // 使用try-with-resources自动管理资源
        try (InputStream is = ResourceUtil.getStream(templatePath);
             ServletOutputStream out = response.getOutputStream()) {

            // Compiles the template with the loop-row bindings; without them, the list tags would
            // not expand into rows.
            template = XWPFTemplate.compile(is, config);
            // The agreement entity itself is the data model, so its getter names supply the
            // template tag values.
            template.render(agreement);
            // With no products, the loop policy leaves no product rows. The code then adds a
            // labelled row so the section is not blank.
            if (null == agreement.getCrmAgreementProduct() || agreement.getCrmAgreementProduct().size() == 0) {
                // Assumes the product table is the first table in the rendered document.
                XWPFTable xwpfTable = template.getXWPFDocument().getTables().get(0);
                // Row index 9 depends on that table's layout in the template; changing the
                // template rows means changing this index.
                XWPFTableRow newRow = xwpfTable.insertNewTableRow(9);
                // The new row starts with no cells, so five are created to make indexes 0 to 4
                // valid.
                for (int i = 0; i < 5; i++) {
                    newRow.createCell();
                }

                // Labels go only into cells 0, 2 and 4; cells 1 and 3 stay empty.
                if (newRow.getCell(0) != null) {
                    setCellTextWithFont(newRow.getCell(0), "产品名称", "宋体");
                }
                if (newRow.getCell(2) != null) {
                    setCellTextWithFont(newRow.getCell(2), "产品数量", "宋体");
                }
                if (newRow.getCell(4) != null) {
                    setCellTextWithFont(newRow.getCell(4), "计量单位", "宋体");
                }
            }

            // Written after the optional row insertion so the added row is included in the
            // download.
            template.write(out);
            out.flush();
        } catch (Exception e) {
            // Any failure is printed and answered with status 500. If bytes were already sent, the
            // response is committed and the status change has no effect.
            e.printStackTrace();
            response.setStatus(500);
        } finally {
            // Closed in finally so the template's document is released on both success and
            // failure; errors from close are ignored.
            if (template != null) {
                try {
                    template.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Removes the cell's first paragraph and adds a fresh one with a single run. The cell then
     * holds just this text in the given font, without an empty paragraph above it.
     */
    private void setCellTextWithFont(XWPFTableCell cell, String text, String fontFamily) {
        // 清空原有内容
        cell.removeParagraph(0);

        // 添加新段落
        XWPFParagraph paragraph = cell.addParagraph();
        // One run carries both the text and the font, so the font applies to the whole label.
        XWPFRun run = paragraph.createRun();

        // 设置文字和字体
        run.setText(text);
        // Only the font family is set; size and other formatting keep the document defaults.
        run.setFontFamily(fontFamily);
    }


    /**
     * 合同管理智能检索查询条件
     * @param dto 智能检索查询条件
     * @return AssociativeQueryVo
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "合同管理智能检索查询条件",notes = "合同管理智能检索查询条件")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同管理智能检索查询条件",
     eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmAgreementAssociativeQueryDto dto){
        // Search suggestions come entirely from the service and are always wrapped as success.
        return ApiResponse.success(crmAgreementService.associativeQuery(dto));
    }

    /**
     * 统计每月新增合同数量
     * @return 列表
     */
    @GetMapping(value="/statisticsByMonth")
    @ApiOperation(value = "统计每月新增合同数量",notes = "统计每月新增合同数量")
    @AuditLog(moduleName = "合同管理", eventDesc = "统计每月新增合同数量",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<Map<String,String>>> statisticsByMonth(){
        // Monthly counts come back as string maps built by the service.
        return ApiResponse.success(crmAgreementService.statisticsByMonth());
    }

    /**
     * 最近一年新增的合同
     * @return 列表
     */

    @GetMapping(value="/currentAgreement")
    @ApiOperation(value = "最近一年新增的合同",notes = "最近一年新增的合同")
    @AuditLog(moduleName = "合同管理", eventDesc = "最近一年新增的合同",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAgreement>> currentAgreement(){
        List<CrmAgreement> list = crmAgreementService.currentAgreement();
        // Which contracts count as added in the last year is decided by the service query.
        return ApiResponse.success(list);
    }

    /**
     * 按照项目分类统计
     * @return 列表
     */
    @GetMapping(value="/statisticsByCategory")
    @ApiOperation(value = "按照项目分类统计",notes = "按照项目分类统计")
    @AuditLog(moduleName = "合同管理", eventDesc = "按照项目分类统计",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<Map<String,String>>>statisticsByCategory(){
        // Per-category counts are produced by the service and wrapped unchanged.
        return ApiResponse.success(crmAgreementService.statisticsByCategory());
    }

    /**
     * 转移负责人
     * @param dto 转移负责人对象
     * @return 成功失败标记
     */
    @PostMapping(value="/transferChargePerson")
    @ApiOperation(value = "转移负责人",notes = "转移负责人")
    @AuditLog(moduleName = "合同管理", eventDesc = "转移负责人",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse transferChargePerson(@RequestBody CrmAgreementCrmagreementdataset1 dto ){
        // The service performs the owner transfer and builds its own success or failure response,
        // which is returned as is.
        return crmAgreementService.transferChargePerson(dto);
    }



}
