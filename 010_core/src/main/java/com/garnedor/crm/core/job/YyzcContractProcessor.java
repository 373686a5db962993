/*
 * Job processor that runs CrmContractService.saveYyzcContracts and then returns a successful
 * ProcessResult. The service call returns nothing, so the result carries no count or detail of
 * what was saved.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class YyzcContractProcessor implements BasicProcessor {

    @Resource
    CrmContractService crmContractService;
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // Success is reported only when this call returns without throwing.
        crmContractService.saveYyzcContracts();
        return new ProcessResult(true);
    }
}
