package com.garnedor.crm.analysis.intelligentanalysis.job;

import com.garnedor.crm.analysis.intelligentanalysis.service.CrmSalesPersonDiligentService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * BasicProcessor(单机处理器)，计算业务员勤奋度
 */
@Component
public class CalculateDiligentProcessor implements BasicProcessor {
    /**
     * The Crm sales person diligent service.
     */
    @Autowired
    CrmSalesPersonDiligentService crmSalesPersonDiligentService;
    /**
     * Process process result.
     *
     * @param taskContext the task context
     * @return the process result
     * @throws Exception the exception
     */
        @Override
        public ProcessResult process(TaskContext taskContext) throws Exception {
        // Any exception from the calculation propagates out of process, so the job reports failure
        // instead of the success result below.
        crmSalesPersonDiligentService.calculateDiligent();

            // Success is reported only after calculateDiligent returns normally.
            return new ProcessResult(true);
        }

}
