/*
 * Exposes POST endpoints under /operationsManage/contract/crmAgreementProduct for contract
 * subject-matter rows: a full listing, paged and conditional queries, an import template download,
 * Excel import and a list of effective records. Every handler forwards straight to the autowired
 * CrmAgreementProductService and keeps no request state of its own, so filtering, paging, file
 * parsing and response building all happen in the service. Each handler also carries its own
 * @AuditLog tag that repeats the class-level module name.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dto.CrmAgreementProductCrmagreementproductdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmAgreementProductPageVO;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmEffectiveAgreementProductVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 合同标的物 前端控制器
 * </p>
 *
 */
@RestController("operationsmanage.contract.crmagreementproduct.CrmAgreementProductController")
@AuditLog(moduleName="合同标的物")
@RequestMapping("/operationsManage/contract/crmAgreementProduct")
public class CrmAgreementProductController extends HussarBaseController<CrmAgreementProduct, CrmAgreementProductService> {
    private final static Logger logger = LoggerFactory.getLogger(CrmAgreementProductController.class);

    /**
     * Injected by type; every handler calls this field directly, so the service bean must exist
     * for any endpoint here to work.
     */
    @Autowired
    private CrmAgreementProductService crmAgreementProductService;

    /**
     * Unpaged query that takes no request body; the service builds the whole ApiResponse,
     * including its page VO.
     */
    @AuditLog(moduleName = "合同标的物", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmAgreementProductPageVO> hussarQuery() {
        return crmAgreementProductService.hussarQuery();
    }
    /**
     * Paging values come from the JSON body bound to a MyBatis-Plus Page; the service's wrapped
     * result is returned unchanged.
     */
    @AuditLog(moduleName = "合同标的物", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmAgreementProductPageVO> hussarQueryPage(@RequestBody Page<CrmAgreementProduct> page) {
        return crmAgreementProductService.hussarQueryPage(page);
    }
    /**
     * The only input is the filter DTO bound from the JSON body, passed on unchanged with no
     * validation at this layer.
     */
    @AuditLog(moduleName = "合同标的物", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmAgreementProductCondition_1Page")
    public ApiResponse<CrmAgreementProductPageVO> hussarQuerycrmAgreementProductCondition_1Page(@RequestBody CrmAgreementProductCrmagreementproductdataset1 crmagreementproductdataset1) {
        return crmAgreementProductService.hussarQuerycrmAgreementProductCondition_1Page(crmagreementproductdataset1);
    }

    /**
     * 合同标的物导入模板
     * @param response
     */
    @AuditLog(moduleName = "合同标的物", eventDesc = "模板导出", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    @PostMapping("importTemplate")
    public void agreementProductTemplate(HttpServletResponse response){
        // Returns nothing because the service writes the template file directly into the servlet
        // response, so its headers and body must be set there before the response is committed.
        crmAgreementProductService.agreementProductTemplate(response);
    }

    /**
     * 合同标的物导入
     * @param file 导入的Excel
     * @return 导入完成后的信息列表
     */
    @AuditLog(moduleName = "合同标的物", eventDesc = "合同标的物导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    @PostMapping("agreementProductImport")
    public ApiResponse<List<CrmAgreementProduct>> agreementProductImport(@RequestBody @ApiParam("excel文件") MultipartFile file){
        // The uploaded Excel file is handed over as-is; the service's ApiResponse carries the list
        // of imported rows back to the caller.
        return crmAgreementProductService.agreementProductImport(file);
    }


    @AuditLog(moduleName = "合同标的物", eventDesc = "有效合同标的物列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    @PostMapping("effectiveAgreementProductList")
    public ApiResponse<List<CrmEffectiveAgreementProductVo>> effectiveAgreementProductList() {
        // Unlike the other handlers, the service returns a bare list here and the controller wraps
        // it with ApiResponse.success, so an empty list still comes back as a success response.
        return ApiResponse.success(crmAgreementProductService.effectiveAgreementProductList());
    }

}
