/*
 * Scheduled-job entry point that delegates each run to
 * SyncLeadToOpportunityService.syncLeadToOpportunity and returns that service's ProcessResult
 * unchanged, so the service alone decides whether the run counts as success or failure.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.SyncLeadToOpportunityService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SyncLeadToOpportunityProcessor implements BasicProcessor {

    @Autowired
    private SyncLeadToOpportunityService syncLeadToOpportunityService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The task context is never read, and any exception from the service propagates out of
        // process.
        return syncLeadToOpportunityService.syncLeadToOpportunity();
    }
}
