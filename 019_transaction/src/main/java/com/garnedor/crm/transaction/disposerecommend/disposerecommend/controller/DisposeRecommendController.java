/*
 * Exposes the disposal recommendation table over HTTP under /disposeRecommend/disposeRecommend.
 * Each endpoint binds a query parameter or JSON body and hands it to the injected service,
 * wrapping id arrays as a list. It then returns the service's ApiResponse as is. Each handler
 * carries its own AuditLog annotation, which sets the event description, grade and type for that
 * call beside the class-level module name. The class keeps no state and puts no order on calls;
 * all data handling comes from the service.
 */
package com.garnedor.crm.transaction.disposerecommend.disposerecommend.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendDisposerecommenddataset1;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendSelectCondition;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.model.DisposeRecommend;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.service.DisposeRecommendService;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.vo.DisposeRecommendPageVO;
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
* 前端控制器
* </p>
*
*/
@RestController("disposerecommend.disposerecommend.DisposeRecommendController")
@AuditLog(moduleName="处置建议表")
@RequestMapping("/disposeRecommend/disposeRecommend")
public class DisposeRecommendController extends HussarBaseController<DisposeRecommend, DisposeRecommendService>{
    private static final Logger logger = LoggerFactory.getLogger(DisposeRecommendController.class);
    /**
     * Field-injected by Spring; every handler below calls this service directly.
     */
    @Autowired
    private DisposeRecommendService disposeRecommendService;

    /**
     * The id query parameter is required by default, so Spring rejects a request without it with a
     * 400 before the service is reached.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="表单查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<DisposeRecommend> formQuery(@RequestParam(value = "id") String id) {
    return disposeRecommendService.formQuery(id);
}
    /**
     * The whole JSON body binds to one DisposeRecommend; the choice between insert and update is
     * made by the service, not here.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="新增或修改",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody DisposeRecommend disposeRecommend) {
    return disposeRecommendService.insertOrUpdate(disposeRecommend);
}
    /**
     * Spring binds ids either from repeated parameters (ids=a&ids=b) or from one comma-separated
     * value (ids=a,b); both give a two-element array.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="批量删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.DELETE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam(value = "ids") String[] ids){
    // Arrays.asList gives a fixed-size list view over the same array, so the service gets the ids
    // in request order and cannot add to or remove from the list.
    return disposeRecommendService.flagDelete(Arrays.asList(ids));
}
    /**
     * Binds ids the same way as flagDelete, but routes them to the service's del, which the audit
     * entry records as a physical delete.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="批量物理删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam(value = "ids") String[] ids){
    return disposeRecommendService.del(Arrays.asList(ids));
}
    @AuditLog(moduleName="处置建议表",eventDesc="表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<DisposeRecommendPageVO> ConditionFilterPage(@RequestBody DisposeRecommendSelectCondition disposeRecommendSelectCondition){
    // The JSON body binds to the select condition object and goes whole to ConditionFilterPage.
    return disposeRecommendService.ConditionFilterPage(disposeRecommendSelectCondition);
}
    /**
     * Shares its audit description with ConditionFilterPage; the two differ only in which service
     * method takes the condition.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilter")
    public ApiResponse<DisposeRecommendPageVO> ConditionFilter(@RequestBody DisposeRecommendSelectCondition disposeRecommendSelectCondition){
    return disposeRecommendService.ConditionFilter(disposeRecommendSelectCondition);
}
    /**
     * The body deserializes straight into a MyBatis-Plus Page, so the client supplies the paging
     * values, such as current and size, in the JSON.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<DisposeRecommendPageVO> hussarQueryPage(@RequestBody Page<DisposeRecommend> page){
    return disposeRecommendService.hussarQueryPage(page);
}
    /**
     * Binds ids like del and flagDelete; only the service method it calls differs.
     */
    @AuditLog(moduleName="处置建议表",eventDesc="批量物理删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam(value = "ids") String[] ids){
    return disposeRecommendService.deleteCascade(Arrays.asList(ids));
}

/**
 * Takes a bare Page body like hussarQueryPage, but delegates to a separate service method.
 */
@AuditLog(moduleName = "处置建议表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerydisposeRecommendSort_1Page")
    public ApiResponse<DisposeRecommendPageVO> hussarQuerydisposeRecommendSort_1Page(@RequestBody Page<DisposeRecommend> page){
        return disposeRecommendService.hussarQuerydisposeRecommendSort_1Page(page);
    }
    /**
     * The body binds to the dataset DTO rather than a Page, while the mapper method of the same
     * name takes a Page alongside this DTO.
     */
    @AuditLog(moduleName = "处置建议表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page")
    public ApiResponse<DisposeRecommendPageVO> hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page(@RequestBody DisposeRecommendDisposerecommenddataset1 disposerecommenddataset1){
        return disposeRecommendService.hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page(disposerecommenddataset1);
    }
}
