/*
 * Job processor bean that runs RecordCountService.NotFollowTrack each time it is invoked.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.RecordCountService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NotFollowTrackProcessor implements BasicProcessor {

    @Autowired
    private RecordCountService recordCountService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The context is unused and the service result is returned unchanged; the same service
        // also backs RecordCountJobProcessor through a different method.
        return recordCountService.NotFollowTrack();
    }
}
