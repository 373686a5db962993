/*
 * Job processor for the pool opportunity recycling reminder. Each run calls
 * IOpportunityPoolRemindService.remind and hands its ProcessResult straight back to the job
 * framework. The task context is ignored, so job parameters have no effect on the run.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.IOpportunityPoolRemindService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 公海商机回收提醒处理
 */
@Component
public class PoolOpportunityTransRemindProcessor implements BasicProcessor {

    @Resource
    private IOpportunityPoolRemindService opportunityPoolRemindService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return opportunityPoolRemindService.remind();
    }
}
