/*
 * A job BasicProcessor that, on each run, calls saveLastWeekOppoNum on the injected service and
 * then reports success; the task context is never read.
 */
package com.garnedor.crm.analysis.intelligentanalysis.job;

import com.garnedor.crm.analysis.intelligentanalysis.service.ILastWeekOppoNumService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 上周商机数量处理器
 */
@Component
public class LastWeekOppoNumProcessor implements BasicProcessor {
    @Resource
    private ILastWeekOppoNumService lastWeekOppoNumService;

    /**
     * 处理
     *
     * @param taskContext 任务上下文
     * @return 处理结果
     * @throws Exception 异常
     */
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // If this call throws, the exception leaves process before any success result is built.
        lastWeekOppoNumService.saveLastWeekOppoNum();
        return new ProcessResult(true);
    }
}
