/*
 * Job processor bean that delegates each run to EndTimeTimeoutService.EndTimeTimeout.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.EndTimeTimeoutService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EndTimeTimeoutProcessor implements BasicProcessor {

    @Autowired
    EndTimeTimeoutService endTimeTimeoutService;

    @Override
    public ProcessResult process(TaskContext context) throws Exception {
       // Nothing from the TaskContext is used; the service's ProcessResult is returned as is, and
       // any exception it throws reaches the job framework.
       return endTimeTimeoutService.EndTimeTimeout();
    }
}
