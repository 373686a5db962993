/*
 * Job processor bean whose every run calls CustomerRecycleService.customerRecycle.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.CustomerRecycleService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class CustomerRecycleProcessor implements BasicProcessor {

    @Resource
    private CustomerRecycleService customerRecycleService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // No job parameters are read from the context; success flag and message come entirely from
        // the service result, and exceptions pass through.
        return customerRecycleService.customerRecycle();
    }
}
