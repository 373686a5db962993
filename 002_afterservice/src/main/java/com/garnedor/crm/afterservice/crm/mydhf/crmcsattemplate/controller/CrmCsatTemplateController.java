/*
 * Exposes three POST query endpoints under /crm/mydhf/crmCsatTemplate for satisfaction-survey
 * templates. Each one hands its work straight to CrmCsatTemplateService and returns the service's
 * ApiResponse unchanged, so building the result and handling errors both happen in the service.
 * The two condition endpoints take the same dataset object from the JSON body. They differ only in
 * which service method they call: the sort variant gets its rows ordered by CREATE_TIME
 * descending. Every endpoint is audited as a query event under the same module name.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.controller;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dto.CrmCsatTemplateCrmcsattemplatedataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.service.CrmCsatTemplateService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.vo.CrmCsatTemplatePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 满意度调查模板表  前端控制器
 * </p>
 *
 */
@RestController("crm.mydhf.crmcsattemplate.CrmCsatTemplateController")
@AuditLog(moduleName = "满意度调查模板表")
@RequestMapping("/crm/mydhf/crmCsatTemplate")
public class CrmCsatTemplateController extends HussarBaseController<CrmCsatTemplate, CrmCsatTemplateService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmCsatTemplateController.class);
    /**
     * Injected service used by all three endpoints; the generic base class only fixes the entity
     * and service types.
     */
    @Autowired
    private CrmCsatTemplateService crmCsatTemplateService;

    /**
     * 表格查询
     *
     * @return 满意度调查模板表查询结果
     */
    @AuditLog(moduleName = "满意度调查模板表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmCsatTemplatePageVO> hussarQuery() {
        // Takes no request body; the service reads every row of the table without filter or paging
        // and wraps it in a page VO.
        return crmCsatTemplateService.hussarQuery();
    }

    /**
     * 条件查询1
     *
     * @param crmcsattemplatedataset1 数据集
     * @return 满意度调查模板表查询结果
     */
    @AuditLog(moduleName = "满意度调查模板表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCsatTemplateCondition_1")
    public ApiResponse<CrmCsatTemplatePageVO> hussarQuerycrmCsatTemplateCondition_1(@RequestBody CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1) {
        // The JSON body is bound to the dataset DTO and forwarded unchanged; the filtering itself
        // is done by the mapper statement the service calls, not here.
        return crmCsatTemplateService.hussarQuerycrmCsatTemplateCondition_1(crmcsattemplatedataset1);
    }

    /**
     * 条件查询1并排序
     *
     * @param crmcsattemplatedataset1 数据集
     * @return 满意度调查模板表查询结果
     */
    @AuditLog(moduleName = "满意度调查模板表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1")
    public ApiResponse<CrmCsatTemplatePageVO> hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1(@RequestBody CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1) {
        // Same input as the condition-1 endpoint, but the service also passes a QueryWrapper
        // ordering by CREATE_TIME descending. The audit annotations on all three endpoints share
        // the same description, grade and type.
        return crmCsatTemplateService.hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1(crmcsattemplatedataset1);
    }
}
