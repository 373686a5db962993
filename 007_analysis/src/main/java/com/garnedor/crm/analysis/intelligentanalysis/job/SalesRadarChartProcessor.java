/*
 * A job BasicProcessor whose every run calls calculateScores on the injected ISalesmanScoreService
 * and then reports success, ignoring the task context.
 */
package com.garnedor.crm.analysis.intelligentanalysis.job;

import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 业务员雷达图处理器
 */
@Component
public class SalesRadarChartProcessor implements BasicProcessor {
    @Resource
    private ISalesmanScoreService salesRadarChartService;

    /**
     * 处理
     *
     * @param taskContext 任务上下文
     * @return 处理结果
     * @throws Exception 异常
     */
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // An exception here propagates out of process, so no success result is returned for that
        // run.
        salesRadarChartService.calculateScores();
        return new ProcessResult(true);
    }
}
