/*
 * Exposes comment operations over HTTP under the crmComment path: adding a comment, deleting one
 * by id, and listing the comments for a business id. Each endpoint passes its input straight to
 * the injected comment service and wraps the return value in ApiResponse.success. Each endpoint
 * also carries an audit annotation that records it under the same module with its own event type:
 * insert, delete or query.
 */
package com.garnedor.crm.core.comment.controller;

import com.garnedor.crm.core.comment.model.CrmCommentEntity;
import com.garnedor.crm.core.comment.service.CrmCommentService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 评论表 前端控制器
 * </p>
 *
 */
@Api(tags = "评论管理")
@RestController
@RequestMapping("crmComment")
public class CrmCommentController {

    @Resource
    private CrmCommentService commentService;

    /**
     * 新增评论
     */
    @PostMapping("add")
    @ApiOperation(value = "新增评论", notes = "新增评论")
    @AuditLog(moduleName = "评论管理", eventDesc = "评论管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addComment(@RequestBody @ApiParam("评论实体") CrmCommentEntity commentEntity) {
        // The service's Boolean is wrapped as a success response even when it is false, so callers
        // must read the data field to tell whether the insert happened.
        return ApiResponse.success(commentService.addComment(commentEntity));
    }

    /**
     * 删除评论
     */
    @RequestMapping("delete/{commentId}")
    @ApiOperation(value = "删除评论", notes = "删除评论")
    @AuditLog(moduleName = "评论管理", eventDesc = "评论管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteComment(@PathVariable @ApiParam("评论id") Long commentId) {
        // @RequestMapping here names no HTTP method, so any method reaches this delete; the path
        // segment must parse as a Long.
        return ApiResponse.success(commentService.deleteComment(commentId));
    }

    /**
     * 跟进业务id，查询评论集合
     */
    @GetMapping("list/{businessId}")
    @ApiOperation(value = "跟进业务id，查询评论集合", notes = "跟进业务id，查询评论集合")
    @AuditLog(moduleName = "评论管理", eventDesc = "评论管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmCommentEntity>> getCommentListByBusinessId(@PathVariable @ApiParam("业务id") Long businessId) {
        // The list is returned as the service produced it, with no filtering or sorting here.
        return ApiResponse.success(commentService.getCommentListByBusinessId(businessId));
    }


}
