/*
 * Job processor that hands each run to ISingleCustomerMetricsService.updateCustomerProfileMetrics
 * and returns that call's result.
 */
package com.garnedor.crm.analysis.customerprofile.job;

import com.garnedor.crm.analysis.customerprofile.service.ISingleCustomerMetricsService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SingleCustomerMetricsProcess implements BasicProcessor {
    @Resource
    private ISingleCustomerMetricsService singleCustomerMetricsService;
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // Nothing is read from the task context, so every run calls the service the same way.
        // Exceptions thrown by the service propagate out of process.
        return singleCustomerMetricsService.updateCustomerProfileMetrics();
    }
}
