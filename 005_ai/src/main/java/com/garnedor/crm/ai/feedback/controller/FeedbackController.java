/*
 * Exposes two POST endpoints under /feedback that take a FeedbackDto body and pass it straight to
 * IFeedbackService. One writes a like or dislike and turns the service's Boolean into a fail or
 * success response with a fixed message. The other returns the stored state as a FeedbackVo. Both
 * are wrapped by the audit log annotation.
 */
package com.garnedor.crm.ai.feedback.controller;

import com.garnedor.crm.ai.feedback.dto.FeedbackDto;
import com.garnedor.crm.ai.feedback.service.IFeedbackService;
import com.garnedor.crm.ai.feedback.vo.FeedbackVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 互动反馈 控制层
 */
@RestController
@RequestMapping("/feedback")
@Api(tags = "互动反馈")
public class FeedbackController {
    @Resource
    private IFeedbackService feedbackService;

    /**
     * 新增或更新互动
     *
     * @param dto 互动反馈 入参
     * @return 更新结果
     */
    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "点赞、点踩", notes = "点赞、点踩")
    @AuditLog(moduleName = "互动反馈", eventDesc = "点赞、点踩", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> insertOrUpdate(@RequestBody FeedbackDto dto){
        // The negation on the next line unboxes this Boolean, so the service has to return true or
        // false.
        Boolean isSuccess = feedbackService.insertOrUpdate(dto);
        if(!isSuccess){
            return ApiResponse.fail("更新失败");
        }
        return ApiResponse.success("更新成功");
    }

    /**
     * 获取点赞、点踩状态
     *
     * @param dto 互动反馈 入参
     * @return FeedbackVo
     */
    @PostMapping("/formQuery")
    @ApiOperation(value = "获取点赞、点踩状态", notes = "获取点赞、点踩状态")
    @AuditLog(moduleName = "互动反馈", eventDesc = "获取点赞、点踩状态", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<FeedbackVo> formQuery(@RequestBody FeedbackDto dto){
        // Passed to ApiResponse.success without a null check, so the response is marked successful
        // whatever the service returns.
        FeedbackVo vo=feedbackService.formQuery(dto);
        return ApiResponse.success(vo);
    }
}
