/*
 * Job processor bean that delegates each run to RecordCountService.selectRecordCount.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.RecordCountService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RecordCountJobProcessor implements BasicProcessor {

    @Autowired
    private RecordCountService recordCountService;


    @Override
    public ProcessResult process(TaskContext context) throws Exception {
        // The TaskContext is not read; the service's ProcessResult is returned unchanged and any
        // exception it throws reaches the job framework.
        return recordCountService.selectRecordCount();
    }

}
