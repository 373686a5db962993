/*
 * The job framework calls process as this scheduled job's entry point; process ignores the task
 * context and returns whatever the reminder service produces for opportunities left unassigned for
 * over a day.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.NoChargePersonService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 定时任务：创建商机超过1天未转移提醒
 */
@Component
public class NoChargePersonProcessor implements BasicProcessor {
    @Autowired
    NoChargePersonService noChargePersonService;
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return noChargePersonService.NoChargePerson();
    }
}
