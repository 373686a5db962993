/*
 * Exposes the label group table over HTTP under /crm/datasourceFolder/bq/crmLabelGroup1. Each
 * handler binds its input from the request body or query string and hands it to the injected
 * CrmLabelGroup1Service. Most handlers return that service's ApiResponse as it is; insertOrUpdate
 * instead wraps the service result in ApiResponse.success. Every handler carries an AuditLog
 * annotation giving module name, event description, grade and event type. The handlers keep no
 * state of their own, and the injected service is their only shared dependency.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.model.CrmLabelGroup1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.service.CrmLabelGroup1Service;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.vo.CrmLabelGroup1PageVO;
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
 * 标签分组表1(CrmLabelGroup1) 前端控制器
 * </p>
 */
@RestController("crm.datasourcefolder.bq.crmlabelgroup1.CrmLabelGroup1Controller")
@AuditLog(moduleName = "标签分组表1")
@RequestMapping("/crm/datasourceFolder/bq/crmLabelGroup1")
public class CrmLabelGroup1Controller extends HussarBaseController<CrmLabelGroup1,CrmLabelGroup1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmLabelGroup1Controller.class);

    /**
     * Field-injected by Spring; every handler below delegates its work to this service.
     */
    @Autowired
    private CrmLabelGroup1Service crmLabelGroup1Service;

    /**
     * 表格查询
     * @return
     */
    @AuditLog(moduleName = "标签分组表1"
            , eventDesc = "表格查询"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuery(){
            // No filter or page is passed, so what comes back depends only on the service.
            return crmLabelGroup1Service.hussarQuery();
    }

    /**
    * 条件查询
    * @return
    */
   @AuditLog(moduleName = "标签分组表1"
           , eventDesc = "表格查询"
           , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
           , evnetType = AuditEventType.QUERY)
   @PostMapping("hussarQuerycrmLabelGroup1Condition_1")
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_1(@RequestBody CrmLabelGroup1Crmlabelgroup1dataset1 crmlabelgroup1dataset1){
            // The JSON body is bound into the first dataset's condition DTO and passed on with no
            // check here, so a body with empty fields reaches the service as it is.
            return crmLabelGroup1Service.hussarQuerycrmLabelGroup1Condition_1(crmlabelgroup1dataset1);
    }

    /**
     * 表单查询
     * @return
     */
    @AuditLog(moduleName = "标签分组表1"
            , eventDesc = "表单查询"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmLabelGroup1> formQuery(@RequestParam("id") String id){
            // id is a required query parameter, so Spring rejects a request without it before this
            // method runs; the service's response, including any not-found outcome, is returned
            // unchanged.
            return crmLabelGroup1Service.formQuery(id);
    }

    /**
     * 表单新增或修改
     * @return
     */
    @AuditLog(moduleName = "标签分组表1"
            , eventDesc = "新增或修改"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmLabelGroup1 crmLabelGroup1) {
        // Unlike the other handlers, this one builds the response itself: the service's return
        // value becomes the payload of a success response with an empty message. The outcome is
        // therefore reported as success whenever the service call returns instead of throwing.
        return ApiResponse.success(crmLabelGroup1Service.insertOrUpdate(crmLabelGroup1),"");
    }

    /**
     * 分页查询
     *
     * @param page
     * @return
     */
    @AuditLog(moduleName = "标签分组表1"
            , eventDesc = "表格查询"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmLabelGroup1PageVO> hussarQueryPage(@RequestBody Page<CrmLabelGroup1> page){
            // The Page body carries current, size and any sort orders from the client straight
            // into the service.
            return crmLabelGroup1Service.hussarQueryPage(page);
    }
    /**
     * Paged filter by the second dataset DTO; no separate Page parameter is taken, so the request
     * body alone drives both filtering and paging.
     */
    @AuditLog(moduleName = "标签分组表1"
            , eventDesc = "表格查询"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLabelGroup1Condition_2Page")
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_2Page( @RequestBody CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2){
        return crmLabelGroup1Service.hussarQuerycrmLabelGroup1Condition_2Page(crmlabelgroup1dataset2);
    }
    /**
     * Takes the same DTO type as the handler above but reaches the Sort_1 variant of the service
     * query; the two handlers differ only in which service method they call.
     */
    @AuditLog(moduleName = "标签分组表1"
            , eventDesc = "表格查询"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page")
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page( @RequestBody CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2){
        return crmLabelGroup1Service.hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page(crmlabelgroup1dataset2);
    }


    /**
     * The group id is read from the query string as a Long, so a non-numeric value fails binding
     * before the service is called. The service builds the whole response, and the audit event
     * type is DELETE.
     */
    @AuditLog(moduleName = "标签信息1"
            , eventDesc = "批量物理删除"
            , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            , evnetType = AuditEventType.DELETE)
    @GetMapping("del")
    public ApiResponse<String> del(@RequestParam("groupId") Long groupId) {
         return  crmLabelGroup1Service.del(groupId);

    }


}
