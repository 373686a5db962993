/*
 * REST endpoints under /knowledge/qualityThinkTank that hand each request straight to
 * IQualityThinkTankService and return its ApiResponse unchanged, with no logic of their own. Every
 * handler carries an @AuditLog entry of query type under the same module name, so each call is
 * tagged for audit as a query. Only getDictType is a POST, taking its filter as a JSON body; the
 * other handlers are parameterless GETs.
 */
package com.garnedor.crm.knowledge.qualityThinkTank.controller;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.qualityThinkTank.service.IQualityThinkTankService;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.HotSearchKeyWords;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.OrganList;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.UserList;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 质量智库控制类
 * </p>
 */
@RestController(value = "knowledge.qualityThinkTank.QualityThinkTankController")
@AuditLog(moduleName = "质量智库")
@RequestMapping("/knowledge/qualityThinkTank")
public class QualityThinkTankController {

    /**
     * Field-injected by Spring; the controller keeps no other state.
     */
    @Autowired
    private IQualityThinkTankService iQualityThinkTankService;

    /**
     * 质量知识汇总
     */
    @GetMapping("QualityKnowledgeSummary")
    @AuditLog(moduleName = "质量智库", eventDesc = "质量知识汇总", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, String>> QualityKnowledgeSummary() {
        // Mapping paths have no leading slash; Spring joins them to the class prefix with one,
        // e.g. /knowledge/qualityThinkTank/QualityKnowledgeSummary.
        return iQualityThinkTankService.QualityKnowledgeSummary();
    }

    /**
     * 热门搜索
     */
    @GetMapping("HotSearch")
    @AuditLog(moduleName = "质量智库", eventDesc = "热门搜索", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<HotSearchKeyWords>> HotSearch() {
        // No parameters are taken, so any limit or ordering of the keywords is decided in the
        // service.
        return iQualityThinkTankService.HotSearch();
    }

    /**
     *获取质量智库文件
     */
    @GetMapping("getFilesList")
    @AuditLog(moduleName = "质量智库", eventDesc = "获取质量智库文件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, Object>> getFilesList(){
        // Returned as the service gives it; nothing is added or filtered at this layer.
        return iQualityThinkTankService.getFilesList();
    }

    /**
     *获取文件分类
     */
    @PostMapping("getDictType")
    @AuditLog(moduleName = "质量智库", eventDesc = "获取文件分类", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, Object>> getDictType(@RequestBody KnowledgeDictMove knowledgeDictMove){
        // The JSON body is bound to KnowledgeDictMove; since @RequestBody is required by default,
        // a missing or unreadable body is rejected by Spring before this method runs.
        return iQualityThinkTankService.getDictType(knowledgeDictMove);
    }

    /**
     *获取用户列表
     */
    @GetMapping("getUserList")
    @AuditLog(moduleName = "质量智库", eventDesc = "获取用户列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<UserList>> getUserList(){
        // Returns the whole list from the service, with no paging or filtering parameters at this
        // layer.
        return iQualityThinkTankService.getUserList();
    }

    /**
     *获取组织机构列表
     */
    @GetMapping("getOrganList")
    @AuditLog(moduleName = "质量智库", eventDesc = "获取组织机构列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OrganList>> getOrganList(){
        // Like getUserList, no paging or filter is applied here.
        return iQualityThinkTankService.getOrganList();
    }


}
