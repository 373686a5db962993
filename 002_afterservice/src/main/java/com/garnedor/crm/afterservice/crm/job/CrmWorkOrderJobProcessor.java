/*
 * Job processor bean: each time the job framework calls process, it ignores the task context and
 * delegates to the work-order job service's overdue-reminder pass, returning that result unchanged
 * so its success or failure reaches the framework.
 */
package com.garnedor.crm.afterservice.crm.job;

import com.garnedor.crm.afterservice.crm.job.service.CrmWorkOrderJobService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class CrmWorkOrderJobProcessor implements BasicProcessor {

    @Resource
    private CrmWorkOrderJobService crmWorkOrderJobService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return crmWorkOrderJobService.sendMessage();
    }
}
