/*
 * Job processor for recycling pool opportunities. Every run delegates to OpportunityRecycleService
 * and returns its ProcessResult unchanged, so the success or failure reported to the job framework
 * comes from that service alone, and the task context is never read.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.OpportunityRecycleService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 公海商机回收处理
 */
@Component
public class PoolOpportunityTransProcessor implements BasicProcessor {

    @Resource
    private OpportunityRecycleService opportunityRecycleService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return opportunityRecycleService.poolOpportunityTrans();
    }
}
