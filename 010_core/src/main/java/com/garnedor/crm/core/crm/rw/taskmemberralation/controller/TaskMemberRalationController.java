/*
 * Exposes two read-only HTTP endpoints under /crm/rw/taskMemberRalation. Each endpoint passes its
 * request straight to TaskMemberRalationService and returns that service's ApiResponse unchanged.
 * formQuery takes the id as a query parameter on a GET, while hussarQueryPage reads a MyBatis-Plus
 * Page from the POST body. Each handler is tagged with an AuditLog query event at service-log
 * grade, and the controller keeps no state beyond the injected service.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalation;
import com.garnedor.crm.core.crm.rw.taskmemberralation.service.TaskMemberRalationService;
import com.garnedor.crm.core.crm.rw.taskmemberralation.vo.TaskMemberRalationPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;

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
 * 任务、成员关联 前端控制器
 * </p>
 */

@RestController("crm.rw.taskmemberralation.TaskMemberRalationController")
@RequestMapping("/crm/rw/taskMemberRalation")
@AuditLog(moduleName = "任务、成员关联")
@Api(tags = "任务、成员关联控制器")
public class TaskMemberRalationController {

    private static final Logger logger = LoggerFactory.getLogger(TaskMemberRalationController.class);
    /**
     * Spring injects the service by field, so it must exist as a bean in the context or the
     * controller cannot be created.
     */
    @Autowired
    private TaskMemberRalationService taskMemberRalationService;

    /**
     * <p>
     * 表单查询任务、成员关联信息
     * </p>
     * @param id 任务、成员关联id
     * @return 任务、成员关联信息
     */
    @AuditLog(moduleName = "任务、成员关联", eventDesc = "表单查询",
                        eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<TaskMemberRalation> formQuery(@RequestParam("id")  String id){
        // The id arrives as a required String request parameter, so Spring rejects a request
        // without it before this line runs; whatever the service returns, including any failure it
        // reports, goes back to the client as is.
        return taskMemberRalationService.formQuery(id);
    }

    /**
     * <p>
     * 查询任务、成员关联列表
     * </p>
     * @param page 分页参数
     * @return 任务、成员关联列表
     */
    @AuditLog(moduleName = "任务、成员关联", eventDesc = "表格查询",
                        eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<TaskMemberRalationPageVO> hussarQueryPage(@RequestBody Page<TaskMemberRalation> page){
        // The Page is bound from the JSON request body, carrying the page number and size the
        // client asked for; the service decides how it is filled and wrapped in
        // TaskMemberRalationPageVO.
        return taskMemberRalationService.hussarQueryPage(page);
    }

}
