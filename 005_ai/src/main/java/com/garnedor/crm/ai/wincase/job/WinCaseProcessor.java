/*
 * Scheduled-job processor that calls the win-case service's competitor-analysis sync once per
 * invocation and reports the outcome to the job framework as a boolean ProcessResult.
 */
package com.garnedor.crm.ai.wincase.job;

import com.garnedor.crm.ai.wincase.service.IWinCaseService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class WinCaseProcessor implements BasicProcessor {
    @Resource
    IWinCaseService winCaseService;
    /**
     * The TaskContext is never read, so every run makes the same service call whatever parameters
     * the job carries.
     */
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // Exceptions from the sync are printed and the job reports failure.
        try {
            winCaseService.syncCompetitorAnalysis();
        }catch(Exception e){
            e.printStackTrace();
            return new ProcessResult(false);
        }
        // Success is reported only when the sync returns without throwing.
        return new ProcessResult(true);
    }
}
