/*
 * Job processor bean that triggers CustomerStageAutoUpdateService.updateCustomerStage on each run.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.CustomerStageAutoUpdateService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class CustomerStageAutoUpdateProcess implements BasicProcessor {

    @Resource
    private CustomerStageAutoUpdateService customerStageAutoUpdateService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The context is not consulted, so every run does the same work; the service's
        // ProcessResult is passed straight back and its exceptions are not caught here.
        return customerStageAutoUpdateService.updateCustomerStage();
    }
}
