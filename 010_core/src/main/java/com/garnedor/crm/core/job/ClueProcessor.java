/*
 * Job processor bean that hands each run to ClueResultSyncService.saveLeadsInfo.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.ClueResultSyncService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ClueProcessor implements BasicProcessor {

    @Resource
    private ClueResultSyncService clueResultSyncService;

    @Override
    public ProcessResult process(TaskContext context) throws Exception {
        // The TaskContext is ignored and the service's ProcessResult is returned unchanged;
        // exceptions from the service propagate to the job framework.
        return clueResultSyncService.saveLeadsInfo();
    }
}
