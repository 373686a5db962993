/*
 * Job processor bean whose each run calls OpportunityRecycleService.opportunityRecycle.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.OpportunityRecycleService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class OpportunityRecycleProcessor implements BasicProcessor {

    @Resource
    private OpportunityRecycleService opportunityRecycleService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The context is ignored; the ProcessResult from the service is returned without change,
        // and any exception is left for the job framework to handle.
        return opportunityRecycleService.opportunityRecycle();
    }
}
