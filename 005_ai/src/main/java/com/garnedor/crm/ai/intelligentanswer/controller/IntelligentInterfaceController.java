/*
 * Serves GET /intelligentInterface/getAnswer: the interface service builds an answer map from the
 * question, SQL text and paging, then the question service records the question with that map's
 * "data" and "sqlResult" entries, and the save's outcome is written back into the same map before
 * it is wrapped in a success response. The save must follow the lookup because it reads the
 * lookup's output.
 */
package com.garnedor.crm.ai.intelligentanswer.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.ai.intelligentanswer.service.IntelligentInterfaceService;
import com.garnedor.crm.ai.intelligentanswer.service.IntelligentQuestionService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 智能问答接口
 * </p>
 */
@Api(tags = "智能问答接口")
@RestController
@RequestMapping("/intelligentInterface")
public class IntelligentInterfaceController  {
    @Resource
    private IntelligentInterfaceService intelligentInterfaceService;

    @Resource
    private IntelligentQuestionService intelligentQuestionService;

    /**
     * 获取智能问答答案
     * @param question 问题文本
     * @param sql SQL文本
     * @param page 分页条件
     * @return 智能问答答案
     */
    @GetMapping("/getAnswer")
    @ApiOperation(value = "获取智能问答答案", notes = "获取智能问答答案")
    @AuditLog(moduleName = "智能问答", eventDesc = "获取智能问答答案",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, Object>> getAnswer(String question, String sql, Page page) {
        // The returned map must be non-null and mutable, since entries are read from it and a
        // "msg" entry is put into it below.
        Map<String, Object> answer = intelligentInterfaceService.getAnswer(question, sql, page);
        if (intelligentQuestionService.saveQuestion(question, answer.get("data"), answer.get("sqlResult"))){
            answer.put("msg", "保存成功");
        } else {
            answer.put("msg", "保存失败");
        }
        // The response is a success even when the save failed; only the "msg" text differs.
        return ApiResponse.success(answer);
    }

}
