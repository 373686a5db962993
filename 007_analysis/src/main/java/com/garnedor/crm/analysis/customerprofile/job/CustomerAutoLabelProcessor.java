/*
 * Scheduled-job entry point that hands each run to CustomerAutoLabelService, which recomputes the
 * customer tags and returns the job outcome.
 */
package com.garnedor.crm.analysis.customerprofile.job;

import com.garnedor.crm.analysis.customerprofile.job.service.CustomerAutoLabelService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 客户属性的自动打标
 */
@Component
public class CustomerAutoLabelProcessor implements BasicProcessor {

    @Resource
    private CustomerAutoLabelService customerAutoLabelService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The TaskContext is ignored. The service's ProcessResult is returned unchanged, and any
        // exception propagates to the job framework.
        return customerAutoLabelService.customerAutoLabel();
    }

}
