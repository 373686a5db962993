/*
 * Exposes the competitor records over HTTP under /crm/datasourceFolder/crmCompetitor1. Each
 * handler passes its bound request data straight to the injected service and returns the service's
 * ApiResponse unchanged. Every handler carries an AuditLog annotation naming the module, the event
 * description, the grade and whether the event is an insert or a query. The only state the
 * handlers use is the shared service field.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.model.CrmCompetitor1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.service.CrmCompetitor1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.vo.CrmCompetitor1PageVO;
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
 * 竞争对手1 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.crmcompetitor1.CrmCompetitor1Controller")
@AuditLog(moduleName = "竞争对手1")
@RequestMapping(value = "/crm/datasourceFolder/crmCompetitor1")
public class CrmCompetitor1Controller extends HussarBaseController<CrmCompetitor1, CrmCompetitor1Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmCompetitor1Controller.class);


    /**
     * Spring fills this field at startup, and every handler below calls it. Its type matches the
     * service type the base controller is parameterised with.
     */
    @Autowired
    private CrmCompetitor1Service crmCompetitor1Service;
    /**
    * 新增或修改
    * @param crmCompetitor1
    * @return ApiResponse<String>
    */
    @AuditLog(moduleName = "竞争对手1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmCompetitor1 crmCompetitor1) {
        // The JSON body is bound to a CrmCompetitor1. The service decides whether it becomes an
        // insert or an update, and its string result is returned as is.
        return crmCompetitor1Service.insertOrUpdate(crmCompetitor1);
    }


    /**
     * 表单查询
     * @param id
     * @return
     */
    @AuditLog(moduleName = "竞争对手1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmCompetitor1> formQuery(@RequestParam("id") String id) {
        // The id query parameter is required, so Spring rejects a request without it before the
        // service is called.
        return crmCompetitor1Service.formQuery(id);
    }

    /**
    * 表格查询分页查询
    * @param crmCompetitor1
    * @return ApiResponse<CrmCompetitor1PageVO>
    */
    @AuditLog(moduleName = "竞争对手1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryPage")
    public ApiResponse<CrmCompetitor1PageVO> hussarQueryPage(@RequestBody Page<CrmCompetitor1> crmCompetitor1) {
        // The body is bound to a MyBatis-Plus Page, which carries paging values such as the
        // current page and page size to the service.
        return crmCompetitor1Service.hussarQueryPage(crmCompetitor1);
    }

    /**
    * 表格查询单表查询
    * @return ApiResponse<CrmCompetitor1PageVO>
    */
    @AuditLog(moduleName = "竞争对手1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuery")
    public ApiResponse<CrmCompetitor1PageVO> hussarQuery() {
        // This endpoint takes no arguments. The result depends only on what the service reads.
        return crmCompetitor1Service.hussarQuery();
    }

    /**
   * 表格查询单表查询
   * @param crmCompetitor1dataset1Dto 竞争对手表
   * @return ApiResponse<CrmCompetitor1PageVO>
   */
    @AuditLog(moduleName = "竞争对手1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuerycrmCompetitor1Condition_1")
    public ApiResponse<CrmCompetitor1PageVO> hussarQuerycrmCompetitor1Condition_1(@RequestBody CrmCompetitor1Crmcompetitor1dataset1 crmCompetitor1dataset1Dto
        ) {
        // No Page is passed here. The mapper method of the same name takes only this DTO, bound as
        // crmcompetitor1dataset1, and returns a plain list.
        return crmCompetitor1Service.hussarQuerycrmCompetitor1Condition_1(crmCompetitor1dataset1Dto
        );
    }


    /**
   * 表格查询分页查询
   * @param crmCompetitor1dataset2Dto 
   * @return ApiResponse<CrmCompetitor1PageVO>
   */
    @AuditLog(moduleName = "竞争对手1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuerycrmCompetitor1Condition_2Page")
    public ApiResponse<CrmCompetitor1PageVO> hussarQuerycrmCompetitor1Condition_2Page(@RequestBody CrmCompetitor1Crmcompetitor1dataset2 crmCompetitor1dataset2Dto
        ) {
        // This endpoint receives only the DTO. The mapper method of the same name also takes a
        // Page as its first argument, with this DTO bound under crmcompetitor1dataset2 for the
        // query.
        return crmCompetitor1Service.hussarQuerycrmCompetitor1Condition_2Page(crmCompetitor1dataset2Dto
        );
    }


}
