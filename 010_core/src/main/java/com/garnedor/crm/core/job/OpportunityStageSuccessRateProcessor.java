/*
 * Job that asks the success-rate service to build the historical stage success-rate data and turns
 * its integer result into a ProcessResult.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.opportunity.service.IOpportunitySuccessRateService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 商机阶段历史成功率
 */
@Component
public class OpportunityStageSuccessRateProcessor implements BasicProcessor {

    @Resource
    private IOpportunitySuccessRateService opportunitySuccessRateService;

    @Override
    public ProcessResult process(TaskContext context) throws Exception {
        int isSuccess = opportunitySuccessRateService.initSuccessRateInfo();
        // Any positive count is success; -5 fails with a message that last year's data already
        // exists and cannot be generated again; zero and other negatives fail with no message.
        if (isSuccess > 0){
            return new ProcessResult(true);
        }else if (isSuccess == -5){
            return new ProcessResult(false, "去年数据已生成不可以重复生成" );
        }else{
            return new ProcessResult(false);
        }

    }
}
