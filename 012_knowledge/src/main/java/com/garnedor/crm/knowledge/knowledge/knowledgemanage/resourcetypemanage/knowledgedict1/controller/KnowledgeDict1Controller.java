/*
 * REST controller for the resource type dictionary, mounted under
 * /knowledgeManage/resourceTypeManage/knowledgeDict1. Every handler is tagged with @AuditLog and
 * only forwards its input to KnowledgeDict1Service, returning the service's ApiResponse unchanged,
 * so all querying, paging and persistence logic lives in the service. Handlers that take a JSON
 * body use @RequestBody, the delete handlers take an ids request parameter, and the three display
 * lookups take an optional comma-separated string that they turn into a list first.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset2;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset3;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset4;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1SelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.model.KnowledgeDict1;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.service.KnowledgeDict1Service;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.vo.KnowledgeDict1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;
import java.util.List;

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
 * 资源类型字典 前端控制器
 * </p>
 *
 */
@RestController("knowledgemanage.resourcetypemanage.knowledgedict1.KnowledgeDict1Controller")
@AuditLog(moduleName = "资源类型字典")
@RequestMapping("/knowledgeManage/resourceTypeManage/knowledgeDict1")
public class KnowledgeDict1Controller extends HussarBaseController<KnowledgeDict1,KnowledgeDict1Service>{

    private static final Logger logger = LoggerFactory.getLogger(KnowledgeDict1Controller.class);

    /**
     * Service that every handler below delegates to; Spring injects it into this field when it
     * builds the controller.
     */
    @Autowired
    private KnowledgeDict1Service knowledgeDict1Service;


    /**
     * Passes the whole JSON condition object to the service, which applies the custom filter and
     * paging.
     */
    @AuditLog(moduleName = "资源类型字典", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<KnowledgeDict1PageVO> ConditionFilterPage(@RequestBody KnowledgeDict1SelectCondition knowledgeDict1SelectCondition) {
        return knowledgeDict1Service.ConditionFilterPage(knowledgeDict1SelectCondition);
    }

    /**
     * The body is bound to a MyBatis-Plus Page, so the client sends paging fields such as current
     * page and size as JSON.
     */
    @AuditLog(moduleName = "资源类型字典", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<KnowledgeDict1PageVO> hussarQueryPage(@RequestBody Page<KnowledgeDict1> page) {
        return knowledgeDict1Service.hussarQueryPage(page);
    }

    /**
     * Takes no input at all, so the service decides what to return without any client filter or
     * paging.
     */
    @AuditLog(moduleName = "资源类型字典", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<KnowledgeDict1PageVO> hussarQuery() {
        return knowledgeDict1Service.hussarQuery();
    }

        /**
         * Same JSON condition type as ConditionFilterPage, but routed to a separate service query
         * named for the Condition_1 filter.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
        @PostMapping("ConditionFilterknowledgeDict1Condition_1Page")
        public ApiResponse<KnowledgeDict1PageVO> ConditionFilterknowledgeDict1Condition_1Page(@RequestBody KnowledgeDict1SelectCondition knowledgeDict1SelectCondition){
            return knowledgeDict1Service.ConditionFilterknowledgeDict1Condition_1Page(knowledgeDict1SelectCondition);
        }
        /**
         * Spring binds the required ids parameter to the array from repeated parameters or one
         * comma-separated value; if it is missing, the request is rejected before this method
         * runs.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "批量删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
        @PostMapping("flagDelete")
        public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
            // Arrays.asList wraps the array in a fixed-size list, so the service can read the ids
            // but cannot add or remove entries.
            return knowledgeDict1Service.flagDelete(Arrays.asList(ids));
        }
        /**
         * Takes ids the same way as flagDelete but calls the service's deleteCascade operation
         * instead.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "批量物理删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
        @PostMapping("deleteCascade")
        public ApiResponse<Boolean> deleteCascade(@RequestParam("ids") String[] ids) {
            return knowledgeDict1Service.deleteCascade(Arrays.asList(ids));
        }
        /**
         * Mapped to GET, unlike the other handlers, with the single record id taken from the query
         * string.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表单查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
        @GetMapping("formQuery")
        public ApiResponse<KnowledgeDict1> formQuery(@RequestParam("id") String id ){
            return knowledgeDict1Service.formQuery(id);
        }
        /**
         * Audited as an INSERT event whether the service ends up inserting or updating; the body
         * is the entity itself rather than a separate DTO.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "新增或修改",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
        @PostMapping("insertOrUpdate")
        public ApiResponse<String> insertOrUpdate(@RequestBody KnowledgeDict1 knowledgeDict1){
            return knowledgeDict1Service.insertOrUpdate(knowledgeDict1);
        }
    /**
     * The inValues parameter is optional and defaults to the empty string when absent.
     */
    @AuditLog(moduleName = "资源类型字典", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/typeMainname")
    public ApiResponse<KnowledgeDict1PageVO> typeMainname(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // Only the exact empty string becomes null; otherwise String.split drops trailing empty
        // parts and keeps spaces, so "a, b," gives ["a", " b"] and "," gives an empty list, not
        // null.
        List<String> inValuesList = inValues.equals("") ? null : Arrays.asList(inValues.split(","));
        // Hands the service either null or the split values, so the service must accept null.
        return this.knowledgeDict1Service.typeMainname(inValuesList);
    }
    /**
     * Same parameter handling as typeMainname, forwarded to the typeMaincode lookup.
     */
    @AuditLog(moduleName = "资源类型字典", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/typeMaincode")
    public ApiResponse<KnowledgeDict1PageVO> typeMaincode(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // Same rule: only an absent or empty inValues yields null, and values are not trimmed.
        List<String> inValuesList = inValues.equals("") ? null : Arrays.asList(inValues.split(","));
        return this.knowledgeDict1Service.typeMaincode(inValuesList);
    }
    /**
     * Third lookup with the same optional comma-separated inValues handling.
     */
    @AuditLog(moduleName = "资源类型字典", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/typecode")
    public ApiResponse<KnowledgeDict1PageVO> typecode(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // For example "x,y" becomes ["x", "y"], while an omitted parameter becomes null.
        List<String> inValuesList = inValues.equals("") ? null : Arrays.asList(inValues.split(","));
        return this.knowledgeDict1Service.typecode(inValuesList);
    }

        /**
         * Each Condition_N endpoint binds its own dataset DTO from the JSON body and calls the
         * matching service method.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
        @PostMapping("hussarQueryknowledgeDict1Condition_2")
        public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_2(@RequestBody KnowledgeDict1Knowledgedict1dataset2 knowledgedict1dataset2) {
            return knowledgeDict1Service.hussarQueryknowledgeDict1Condition_2(knowledgedict1dataset2);
        }
        /**
         * Body type is the dataset3 DTO, so the JSON fields must match that class.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
        @PostMapping("hussarQueryknowledgeDict1Condition_3")
        public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_3(@RequestBody KnowledgeDict1Knowledgedict1dataset3 knowledgedict1dataset3) {
            return knowledgeDict1Service.hussarQueryknowledgeDict1Condition_3(knowledgedict1dataset3);
        }
        /**
         * Body type is the dataset4 DTO, bound and forwarded the same way.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
        @PostMapping("hussarQueryknowledgeDict1Condition_4")
        public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_4(@RequestBody KnowledgeDict1Knowledgedict1dataset4 knowledgedict1dataset4) {
            return knowledgeDict1Service.hussarQueryknowledgeDict1Condition_4(knowledgedict1dataset4);
        }
        /**
         * Combines the Condition_1 filter with Sort_1 ordering and paging, using the shared
         * condition object.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
        @PostMapping("ConditionFilterknowledgeDict1Condition_1knowledgeDict1Sort_1Page")
        public ApiResponse<KnowledgeDict1PageVO> ConditionFilterknowledgeDict1Condition_1knowledgeDict1Sort_1Page(@RequestBody KnowledgeDict1SelectCondition knowledgeDict1SelectCondition){
            return knowledgeDict1Service.ConditionFilterknowledgeDict1Condition_1knowledgeDict1Sort_1Page(knowledgeDict1SelectCondition);
        }
        /**
         * Takes no input; the Sort_2 query is chosen entirely by the service.
         */
        @AuditLog(moduleName = "资源类型字典", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
        @PostMapping("hussarQueryknowledgeDict1Sort_2")
        public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Sort_2() {
            return knowledgeDict1Service.hussarQueryknowledgeDict1Sort_2();
        }
}
