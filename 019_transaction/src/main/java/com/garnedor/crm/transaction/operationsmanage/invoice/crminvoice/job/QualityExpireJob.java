/*
 * Scheduler entry point for the retention-deposit expiry reminder. Each run delegates to
 * QualityExpireService and returns that service's result unchanged. The task context is accepted
 * but never read.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.job;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.job.service.QualityExpireService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 *
 * <p>Description: 质保金到期提醒任务类 </p>
 */
@Component
public class QualityExpireJob implements BasicProcessor {

    /**
     * Holds all of the reminder logic; this processor only forwards to it.
     */
    @Resource
    private QualityExpireService qualityExpireService;

    /**
     * @param taskContext 作业调度上下文，任务执行过程中所需的可能用到的信息。
     * @return ProcessResult
     */
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // 任务处理逻辑
        return qualityExpireService.QualityExpireProcess();
    }
}
