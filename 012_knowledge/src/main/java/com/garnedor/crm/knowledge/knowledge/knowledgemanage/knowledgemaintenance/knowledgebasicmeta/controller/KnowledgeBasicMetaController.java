/*
 * Exposes REST endpoints under /knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta for
 * querying, saving, permissioning, deleting and reading knowledge basic records. Each handler
 * takes its input from the request body or query parameters and reshapes it only slightly: an id
 * array becomes a list, a map is split into two typed values, or a body is reduced to its id. It
 * then returns the injected service's ApiResponse unchanged. Apart from that service and a logger,
 * the class keeps no fields, so requests share no state here. Most handlers also declare a
 * method-level audit entry with a description, grade and event type.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.controller;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto.KnowledgeBasicMetaDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto.KnowledgeBasicMetaSelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.service.KnowledgeBasicMetaService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeBasicMetaPageVO;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeDetailVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeFileContent;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeTree;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeVO;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.KnowledgePermission;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.dto.KnowledgePermissionChangeDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
 * 知识基本信息 前端控制器
 * </p>
 *
 */
@RestController("knowledgemanage.knowledgemaintenance.knowledgebasicmeta.KnowledgeBasicMetaController")
@AuditLog(moduleName = "知识维护")
@RequestMapping("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta")
public class KnowledgeBasicMetaController extends HussarBaseController<KnowledgeBasicMeta, KnowledgeBasicMetaService> {
    private static final Logger logger = LoggerFactory.getLogger(KnowledgeBasicMetaController.class);
    /**
     * Every handler below calls this injected service. Because the controller itself does no
     * validation or persistence, changing behaviour means changing the service method it delegates
     * to.
     */
    @Autowired
    private KnowledgeBasicMetaService knowledgeBasicMetaService;

    /***
     * 表格自定义查询
     * @param knowledgeBasicMetaSelectCondition  查询的实体类
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "ConditionFilterPage")
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilterPage(@RequestBody KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        // The condition object is forwarded as deserialized. Paging and filtering are decided
        // entirely by the service.
        return knowledgeBasicMetaService.ConditionFilterPage(knowledgeBasicMetaSelectCondition);
    }

    /***
     * 表格自定义查询
     * @param knowledgeBasicMetaSelectCondition  查询的实体类
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "ConditionFilter")
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilter(@RequestBody KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        // Takes the same input type and returns the same page type as ConditionFilterPage, but
        // goes to a separate service method.
        return knowledgeBasicMetaService.ConditionFilter(knowledgeBasicMetaSelectCondition);
    }

    /***
     * 表单查询
     * @param id 主键id
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<KnowledgeBasicMeta> formQuery(@RequestParam("id") String id) {
        // The id query parameter is required by default, so Spring rejects a request without it
        // before this method runs.
        return knowledgeBasicMetaService.formQuery(id);
    }

    /***
     * 新增或修改知识基本信息
     * @param knowledgeBasicMeta  新增的实体类
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody KnowledgeBasicMetaDto knowledgeBasicMeta) {
        // One endpoint serves both create and update. The service decides which applies from the
        // DTO, while the audit entry is always recorded as an INSERT event.
        return knowledgeBasicMetaService.insertOrUpdate(knowledgeBasicMeta);
    }

    /***
     * 修改知识权限
     * @param dto  权限变更信息
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping(value = "changePermission")
    public ApiResponse<String> changePermission(@RequestBody KnowledgePermissionChangeDto dto) {
        // The whole permission change description goes to the service in one call and is audited
        // as an UPDATE.
        return knowledgeBasicMetaService.changePermission(dto);
    }

    /***
     * 查询知识权限
     * @param knowledgeId  知识id
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "getPermission")
    public ApiResponse<List<KnowledgePermission>> getPermission(@RequestParam("knowledgeId") String knowledgeId) {
        // knowledgeId is a required query parameter; the result is the list of permission entries
        // the service finds for it.
        return knowledgeBasicMetaService.getPermission(knowledgeId);
    }

    /**
     * 批量删除，逻辑删除才用的上
     *
     * @param ids ids
     * @return Result
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
        // Spring binds ids from repeated or comma-separated parameters, so ids=a,b or ids=a&ids=b
        // both give ["a","b"]. Arrays.asList wraps that array in a fixed-size list, so the service
        // cannot add to or remove from it.
        return knowledgeBasicMetaService.flagDelete(Arrays.asList(ids));
    }


    /**
     * 批量物理删除
     *
     * @param ids ids
     * @return Result
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam("ids") String[] ids) {
        // Uses the same id binding as flagDelete but goes to the service's cascading delete and is
        // audited as DELETE rather than UPDATE.
        return knowledgeBasicMetaService.deleteCascade(Arrays.asList(ids));
    }

    /***
     * 表格自定义查询
     * @param knowledgeBasicMetaSelectCondition  查询的实体类
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1Page")
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1Page(@RequestBody KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        // Same input and output types as ConditionFilterPage, routed to a separately named service
        // method.
        return knowledgeBasicMetaService.ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1Page(knowledgeBasicMetaSelectCondition);
    }

    /***
     * 表格自定义查询
     * @param knowledgeBasicMetaSelectCondition  查询的实体类
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1")
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1(@RequestBody KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        // Same input and output types as ConditionFilter, routed to its own separately named
        // service method.
        return knowledgeBasicMetaService.ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1(knowledgeBasicMetaSelectCondition);
    }

    /**
     * 批量物理删除
     *
     * @param ids ids
     * @return Result
     */
    @AuditLog(moduleName = "知识维护", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascadeAndEs")
    public ApiResponse<Boolean> deleteCascadeAndEs(@RequestParam("ids") String[] ids) {
        // Same id handling as deleteCascade, delegated to a separate service method.
        return knowledgeBasicMetaService.deleteCascadeAndEs(Arrays.asList(ids));
    }

    /**
     * <p>
     * 获取知识附件的下载地址 和版本
     * </p>
     *
     */

    @PostMapping("getFileById")
    public ApiResponse<KnowledgeFileContent> getFileById(@RequestBody KnowledgeBasicMeta knowledgeBasicMeta) {
        // Only the id of the posted body is used and every other field is ignored. A body without
        // an id passes null to the service.
        return knowledgeBasicMetaService.getFileById(knowledgeBasicMeta.getId());
    }

    @GetMapping("getKnowledgeTree")
    public ApiResponse<List<KnowledgeTree>> getKnowledgeTree(@RequestParam("dictId") String dictId) {
        // dictId is a required query parameter passed straight to the service, which builds the
        // returned tree list.
        return knowledgeBasicMetaService.getKnowledgeTree(dictId);
    }
    @PostMapping("getKnowledgeByType")
    public ApiResponse<Map<String, Object>> getKnowledgeByType(@RequestBody KnowledgeVO knowledgeVO) {
        // The filter object comes from the body, and the service's result map is returned without
        // any change.
        return knowledgeBasicMetaService.getKnowledgeByType(knowledgeVO);
    }

    @PostMapping("changeRecommendState")
    public ApiResponse<String> changeRecommendState(@RequestBody Map<String, Object> map) {

        // With Jackson, a JSON array in a Map<String, Object> body arrives as a List, so
        // {"knowledgeIdList":["k1","k2"]} yields ["k1","k2"]. A missing key yields null. The cast
        // is unchecked, so non-string elements are not detected here.
        List<String> knowledgeIdList = (List<String>) map.get("knowledgeIdList");
        // "recommend" must be sent as a JSON string, e.g. "1"; a JSON number or boolean makes this
        // cast throw ClassCastException, and a missing key passes null.
        String  recommend = (String) map.get("recommend");
        return knowledgeBasicMetaService.changeRecommendState(knowledgeIdList, recommend);
    }


    /**
     * <p>
     * 根据id查询知识详情
     * </p>
     *
     */
    @GetMapping(value = "/detail")
    public ApiResponse<KnowledgeDetailVo> detail(@RequestParam("knowledgeId") String knowledgeId) {
        // knowledgeId is required. Unlike the other handlers, this one and the other unaudited
        // reads declare no method-level audit entry.
        return knowledgeBasicMetaService.detail(knowledgeId);
    }

}
