/*
 * Exposes the catalogue classification records over HTTP under
 * /knowledgeManage/catalogueManage/knowledgeClassification. Every handler is a one-line
 * pass-through: Spring binds the JSON body or query parameters, the matching method on the
 * injected KnowledgeClassificationService does the work, and that method's ApiResponse goes back
 * to the client unchanged. The controller holds no state besides the injected service, so the
 * endpoints need no particular call order. Each handler carries an @AuditLog annotation giving the
 * module, a description and a QUERY, INSERT or DELETE event type for the audit support to record.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.IndexAndKnowledgeDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.KnowledgeClassificationSelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model.KnowledgeClassification;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.service.KnowledgeClassificationService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.IndexAndKnowledgeVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO;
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
 * 目录分类信息 前端控制器
 * </p>
 */
@RestController("knowledgemanage.cataloguemanage.knowledgeclassification.KnowledgeClassificationController")
@AuditLog(moduleName = "目录管理")
@RequestMapping("/knowledgeManage/catalogueManage/knowledgeClassification")
public class KnowledgeClassificationController extends HussarBaseController<KnowledgeClassification, KnowledgeClassificationService> {

    private static final Logger logger = LoggerFactory.getLogger(KnowledgeClassificationController.class);
    /**
     * Spring injects this by type. It has the same type the base controller is parameterized with,
     * and every handler below calls it directly.
     */
    @Autowired
    private KnowledgeClassificationService knowledgeClassificationService;

    /**
     * 表格自定义查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     * @param  knowledgeClassificationSelectCondition
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterPage(@RequestBody KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        // The JSON body is bound to a KnowledgeClassificationSelectCondition. @RequestBody is
        // required by default, so Spring rejects a missing or unreadable body with 400 before this
        // runs. Filtering and paging are decided in the service.
        return knowledgeClassificationService.ConditionFilterPage(knowledgeClassificationSelectCondition);
    }

    /**
     * 表格自定义查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     * @param  knowledgeClassificationSelectCondition
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilter")
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilter(@RequestBody KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        // Takes the same condition type and returns the same response type as ConditionFilterPage.
        // The two routes differ only in which service method handles them.
        return knowledgeClassificationService.ConditionFilter(knowledgeClassificationSelectCondition);
    }

    /**
     * 表单查询
     * @param id 主键编码
     * @return ApiResponse<KnowledgeClassification>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表单查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<KnowledgeClassification> formQuery(@RequestParam("id") String id) {
        // The id query parameter is required, so a request without it fails with 400 before
        // reaching the service. An empty value is passed through as it is.
        return knowledgeClassificationService.formQuery(id);
    }

    /**
     * 表格查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<KnowledgeClassificationPageVO> hussarQuery() {
        // Takes no input at all, so any filter, sort or limit on the result comes from the service
        // alone.
        return knowledgeClassificationService.hussarQuery();
    }

    /**
     * 表格自定义查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterknowledgeClassificationCondition_1Page")
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_1Page(@RequestBody KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        // Same body and response types as ConditionFilterPage. Only the service method differs, so
        // a change to one route's request shape does not carry over to this one.
        return knowledgeClassificationService.ConditionFilterknowledgeClassificationCondition_1Page(knowledgeClassificationSelectCondition);
    }

    /**
     * 表格自定义查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterknowledgeClassificationCondition_1")
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_1(@RequestBody KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        // This is the non-Page counterpart of the _1Page route. It is bound the same way and
        // answered by its own service method.
        return knowledgeClassificationService.ConditionFilterknowledgeClassificationCondition_1(knowledgeClassificationSelectCondition);
    }

    /**
     * 新增或修改
     * @param knowledgeClassification 当前实体
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "新增或修改",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody KnowledgeClassification knowledgeClassification) {
        // The whole entity comes from the body, so any field the client omits arrives as null. If
        // the service saves the object as received, a null updateTiime is written as NULL, while
        // null fields under the default strategy leave stored values alone. This handler is
        // audited under INSERT whichever of the two operations happens.
        return knowledgeClassificationService.insertOrUpdate(knowledgeClassification);
    }

    /**
     * 批量删除
     * @param ids 编码集合
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "批量删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
        // Spring fills the array from a comma-separated value or from repeated ids parameters, so
        // ids=a,b gives a two-element list. Arrays.asList wraps that array in a fixed-size list,
        // and adding to it or removing from it in the service throws
        // UnsupportedOperationException. A request with no ids parameter is rejected with 400.
        return knowledgeClassificationService.flagDelete(Arrays.asList(ids));
    }

    /**
     * 批量物理删除
     * @param ids 批量主键
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "批量物理删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam("ids") String[] ids) {
        // Bound the same way as flagDelete, and it hands the service the same fixed-size list.
        // Which rows are removed beyond the given ids is decided in the service.
        return knowledgeClassificationService.deleteCascade(Arrays.asList(ids));
    }

    /**
     * 表格查询
     * @param page 分页条件
     * @return ApiResponse<KnowledgeClassificationPageVO>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<KnowledgeClassificationPageVO> hussarQueryPage(@RequestBody Page<KnowledgeClassification> page) {
        // Jackson builds the MyBatis-Plus Page from the body. For example, {"current":2,"size":10}
        // asks for the second page of ten rows.
        return knowledgeClassificationService.hussarQueryPage(page);
    }

    /**
     * 表格自定义查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterknowledgeClassificationCondition_2Page")
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_2Page(@RequestBody KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        // Same binding as the other condition routes. The _2Page and _2 pair mirror the _1 pair
        // but call separate service methods.
        return knowledgeClassificationService.ConditionFilterknowledgeClassificationCondition_2Page(knowledgeClassificationSelectCondition);
    }

    /**
     * 表格自定义查询
     * @return ApiResponse<Page<IndexAndKnowledgeVo>>
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("pageIndexAndKnowledge")
    public ApiResponse<Page<IndexAndKnowledgeVo>> pageIndexAndKnowledge(@RequestBody IndexAndKnowledgeDto indexAndKnowledgeDto) {
        // Unlike the other listing routes, this one returns a MyBatis-Plus Page of
        // IndexAndKnowledgeVo, so clients read records and totals from the Page shape rather than
        // from KnowledgeClassificationPageVO.
        return knowledgeClassificationService.pageIndexAndKnowledge(indexAndKnowledgeDto);
    }
    /**
     * 表格自定义查询
     * @return ApiResponse<KnowledgeClassificationPageVO>
     * @param  knowledgeClassificationSelectCondition
     */
    @AuditLog(moduleName = "目录管理",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterknowledgeClassificationCondition_2")
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_2(@RequestBody KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        // This is the non-Page counterpart of
        // ConditionFilterknowledgeClassificationCondition_2Page, with the same request and
        // response types.
        return knowledgeClassificationService.ConditionFilterknowledgeClassificationCondition_2(knowledgeClassificationSelectCondition);
    }
}
