/*
 * Exposes HTTP endpoints for paging, reading, saving and batch-deleting rows of the leads
 * high-seas pool rule table. Each handler passes its bound request data straight to the injected
 * service and returns that service's ApiResponse unchanged, so validation and persistence happen
 * there. AuditLog annotations on the class and on each handler record calls under one module name
 * with an event description and type.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRule;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.CrmLeadsHighSeasRuleService;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo.CrmLeadsHighSeasRulePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;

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
 * 线索公海池规则关联表 控制器
 * </p>
 */
@RestController("xtsz.ywgz.crmleadshighseasrule.CrmLeadsHighSeasRuleController")
@RequestMapping("/xtsz/ywgz/crmLeadsHighSeasRule")
@AuditLog(moduleName = "线索公海池规则关联表")
@Api(tags = "线索公海池规则关联表控制器")
public class CrmLeadsHighSeasRuleController {

    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsHighSeasRuleController.class);

    /**
     * The only collaborator; because the injection is required by default, the controller cannot
     * start without a matching service bean.
     */
    @Autowired
    private CrmLeadsHighSeasRuleService crmLeadsHighSeasRuleService;

    /**
     * The paging request arrives as a JSON body bound to a MyBatis-Plus Page, so fields such as
     * current page and size come from the client.
     */
    @AuditLog(moduleName = "线索公海池规则关联表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmLeadsHighSeasRulePageVO> hussarQueryPage(@RequestBody Page<CrmLeadsHighSeasRule> page){
        return crmLeadsHighSeasRuleService.hussarQueryPage(page);
    }

    /**
     * Spring binds either repeated ids parameters or one comma-separated value, so ids=a,b yields
     * two ids; a request without ids is rejected before the handler runs.
     */
    @PostMapping("/del")
    @AuditLog(moduleName = "线索公海池规则关联表", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids){
        // Arrays.asList hands the service a fixed-size list view over the bound array.
        return crmLeadsHighSeasRuleService.del(Arrays.asList(ids));
    }

    @AuditLog(moduleName = "线索公海池规则关联表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmLeadsHighSeasRule> formQuery(@RequestParam("id") String id){
        return crmLeadsHighSeasRuleService.formQuery(id);
    }

    /**
     * One endpoint serves both inserting and updating; the service decides which one happens.
     */
    @AuditLog(moduleName = "线索公海池规则关联表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmLeadsHighSeasRule crmLeadsHighSeasRule){
        return crmLeadsHighSeasRuleService.insertOrUpdate(crmLeadsHighSeasRule);
    }
}
