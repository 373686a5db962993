/*
 * Job processor that passes each run to SyncOrgAndUserService.saveOrUpdateOrgAndUser and returns
 * its ProcessResult as is. The service is field-injected, so the job framework has to get this
 * bean from the Spring context.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.SyncOrgAndUserService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SyncOrgAndUserJobProcessor implements BasicProcessor {

    @Autowired
    private SyncOrgAndUserService syncOrgAndUserService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The task context is ignored, so every run makes the same call whatever parameters the
        // job carries.
        return syncOrgAndUserService.saveOrUpdateOrgAndUser();
    }
}
