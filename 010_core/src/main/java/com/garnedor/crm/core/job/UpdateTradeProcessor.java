/*
 * Job processor whose every run calls UpdateTradeService.updateTrade and returns its
 * ProcessResult. It shares that service with the other trade-update processors and ignores the
 * task context.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.UpdateTradeService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 对客户的行业进行规范化
 */
@Component
public class UpdateTradeProcessor implements BasicProcessor {
    @Resource
    private UpdateTradeService updateTradeService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return updateTradeService.updateTrade();
    }
}
