/*
 * REST controller under /crm/datasourceFolder/customer/crmOpportunity2 for saving an opportunity
 * form, loading one record and running table queries. Each handler passes its input straight to
 * the injected CrmOpportunity2Service and returns that ApiResponse unchanged, so the query and
 * save logic sits in the service. @AuditLog on the class and on every handler tags calls with the
 * module name, an event description, and a grade and type: INSERT for the save, QUERY for the
 * reads.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.controller;

import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.vo.CrmOpportunity2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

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
 *  控制器
 * </p>
 */
@RestController("crm.datasourcefolder.customer.crmopportunity2.CrmOpportunity2Controller")
@AuditLog(moduleName = "商机2")
@RequestMapping("/crm/datasourceFolder/customer/crmOpportunity2")
public class CrmOpportunity2Controller extends HussarBaseController<CrmOpportunity2, CrmOpportunity2Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunity2Controller.class);


    /**
     * Spring injects this field, and every handler below delegates through it, so it must be wired
     * before any request reaches a handler.
     */
    @Autowired
    private CrmOpportunity2Service crmOpportunity2Service;

    /**
     * <p>
     * 提交
     * </p>
     * @param modelInfo
     * @return
     */
    @AuditLog(moduleName = "商机2", eventDesc ="新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmOpportunity2 modelInfo){
        // The JSON body is bound into CrmOpportunity2; choosing insert or update is left to the
        // service, while the audit annotation always records INSERT for this endpoint.
        return crmOpportunity2Service.insertOrUpdate(modelInfo);
    }
    /**
     * <p>
     * 带回
     * </p>
     * @param id
     * @return
     */
    @AuditLog(moduleName = "商机2", eventDesc ="表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOpportunity2> formQuery(@RequestParam("id") String id){
        // Spring treats the "id" query parameter as required by default, so a request without it
        // is rejected before this call; the value goes to the service as a raw string.
        return crmOpportunity2Service.formQuery(id);
    }
    /**
     * 表格查询
     *
     * @param crmOpportunity2Condition_1 根据配置条件生成的查询实体
     * @return
     */
    @AuditLog(moduleName = "商机2", eventDesc ="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity2Condition_1")
    public ApiResponse<CrmOpportunity2PageVO> hussarQuerycrmOpportunity2Condition_1(@RequestBody CrmOpportunity2Crmopportunity2dataset1 crmOpportunity2Condition_1){

        // The request body is bound to the dataset1 DTO, and whatever filters it carries reach the
        // service unchanged.
        return crmOpportunity2Service.hussarQuerycrmOpportunity2Condition_1(crmOpportunity2Condition_1);

    }

    /**
     * 表格查询
     *
     * @return
     */
    @AuditLog(moduleName = "商机2", eventDesc ="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmOpportunity2PageVO>hussarQuery(){

        // Mapped as POST but reads no body or parameters, so nothing from the request reaches the
        // service.
        return crmOpportunity2Service.hussarQuery();

    }

    /**
     * 表格查询
     *
     * @param crmOpportunity2Condition_2 根据配置条件生成的查询实体
     * @return
     */
    @AuditLog(moduleName = "商机2", eventDesc ="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity2Condition_2")
    public ApiResponse<CrmOpportunity2PageVO> hussarQuerycrmOpportunity2Condition_2(@RequestBody CrmOpportunity2Crmopportunity2dataset2 crmOpportunity2Condition_2){

        // Same delegation as the dataset1 query, using the dataset2 DTO bound from the request
        // body.
        return crmOpportunity2Service.hussarQuerycrmOpportunity2Condition_2(crmOpportunity2Condition_2);

    }



}
