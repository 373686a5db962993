/*
 * Job processor bean that delegates each run to NotTransferredOpportunityService.NoChargePerson.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.NotTransferredOpportunityService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NotTransferredOpportunityProcessor implements BasicProcessor {

    @Autowired
    NotTransferredOpportunityService notTransferredOpportunityService;



    @Override
    public ProcessResult process(TaskContext context) throws Exception {
       // The TaskContext is not read, so runs take no parameters; the service decides the success
       // flag and message, and exceptions propagate to the caller.
       return notTransferredOpportunityService.NoChargePerson();
    }
}
