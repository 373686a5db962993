/*
 * Exposes the 竞争对手分析1 records over REST under /crm/datasourceFolder/crmCompetitorAnalysis1. Each
 * endpoint hands its bound request data unchanged to the injected CrmCompetitorAnalysis1Service
 * and returns that service's ApiResponse as it is. The controller keeps no state beyond the
 * service reference and adds no checks of its own, so any validation and paging rules live in the
 * service. Every handler carries @AuditLog with an event type matching the action: INSERT for the
 * save, DELETE for del, and QUERY for the rest. All endpoints use POST except formQuery, which
 * uses GET.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dto.CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.model.CrmCompetitorAnalysis1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.service.CrmCompetitorAnalysis1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.vo.CrmCompetitorAnalysis1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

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
 * CrmCompetitorAnalysis1Controller 竞争对手分析1
 * </p>
 */
@RestController(value = "crm.datasourcefolder.crmcompetitoranalysis1.CrmCompetitorAnalysis1Controller")
@AuditLog(moduleName = "竞争对手分析1")
// 请求URL的路径，表示该类中的请求都以这个地址作为开始
@RequestMapping("/crm/datasourceFolder/crmCompetitorAnalysis1")
public class CrmCompetitorAnalysis1Controller extends HussarBaseController<CrmCompetitorAnalysis1, CrmCompetitorAnalysis1Service>{

     /** 日志，日志类使用slf4j中的LoggerFactory */
    private final static Logger logger = LoggerFactory.getLogger(CrmCompetitorAnalysis1Controller.class);

    /**
     * Injected by field through Spring, and used by every handler below instead of anything the
     * HussarBaseController parent may supply. The generic type argument of the parent names the
     * same service interface.
     */
    @Autowired
    private CrmCompetitorAnalysis1Service crmCompetitorAnalysis1Service;

    /**
     * <p>
     * 新增或修改
     * @param crmCompetitorAnalysis1 实体对象
     * @return 主键Id
     * </p>
     **/
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmCompetitorAnalysis1 crmCompetitorAnalysis1){
        // The JSON request body is bound into the entity, so one endpoint serves both create and
        // update. Which of the two happens is decided in the service, not here.
        return this.crmCompetitorAnalysis1Service.insertOrUpdate(crmCompetitorAnalysis1);
    }

    /**
     * 表格查询
     * @param page 分页对象
     * @return 列表实体对象
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQueryPage(@RequestBody Page<CrmCompetitorAnalysis1> page){
        // The client supplies the MyBatis-Plus Page, including its current page and size, as JSON
        // in the request body. Those values reach the service as sent, with no defaults or limits
        // applied here.
        return this.crmCompetitorAnalysis1Service.hussarQueryPage(page);
    }

    /**
     * 表单查询
     * @param id 主键Id
     * @return 表实体对象
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmCompetitorAnalysis1> formQuery(@RequestParam("id") String id){
        // id is a required query parameter, so Spring rejects a request that omits it before this
        // method runs. An empty value still passes through to the service.
        return this.crmCompetitorAnalysis1Service.formQuery(id);
    }


    /**
     * hussarQuerycrmCompetitorAnalysis1Condition_1Page
     * @return 列表实体对象
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCompetitorAnalysis1Condition_1Page")
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Condition_1Page(@RequestBody CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 crmcompetitoranalysis1dataset1){
        // The filter DTO is the only input, and no Page object is passed alongside it. This
        // endpoint and the Sort_1 variant further down accept the same DTO type.
        return this.crmCompetitorAnalysis1Service.hussarQuerycrmCompetitorAnalysis1Condition_1Page(crmcompetitoranalysis1dataset1);
    }


    /**
     * 批量物理删除
     *
     * @param ids id数组
     * @return 删除结果
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Spring binds repeated ids parameters, or one comma-separated value, into the array.
        // Arrays.asList wraps that array as a fixed-size list without copying it. For example,
        // ids=a,b yields the list [a, b].
        return this.crmCompetitorAnalysis1Service.del(Arrays.asList(ids));
    }

    /**
     * hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page
     * @return 列表实体对象
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page")
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page(@RequestBody CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 crmcompetitoranalysis1dataset1){
        // Receives the same dataset1 DTO as the Condition_1Page endpoint but calls a separate
        // service method, so that method alone determines how its results differ.
        return this.crmCompetitorAnalysis1Service.hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page(crmcompetitoranalysis1dataset1);
    }


    /**
     * 表格查询
     * @param page 分页对象
     * @return 列表实体对象
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCompetitorAnalysis1Sort_1Page")
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Sort_1Page(@RequestBody Page<CrmCompetitorAnalysis1> page){
        // Takes a Page in the body, like hussarQueryPage, but delegates to a separate service
        // method.
        return this.crmCompetitorAnalysis1Service.hussarQuerycrmCompetitorAnalysis1Sort_1Page(page);
    }


    /**
     * 表格查询
     * @return 列表实体对象
     */
    @AuditLog(moduleName = "竞争对手分析1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuery(){
        // Takes no input at all, yet is still mapped to POST, so clients must send a POST request
        // even though there is no body.
        return this.crmCompetitorAnalysis1Service.hussarQuery();
    }


}
