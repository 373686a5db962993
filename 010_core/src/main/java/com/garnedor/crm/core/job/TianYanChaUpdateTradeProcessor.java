/*
 * Job processor that updates company business information. Each run delegates to the matching
 * UpdateTradeService method and returns that service's ProcessResult as is. Job parameters in the
 * task context are never read.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.job.service.UpdateTradeService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 使用天眼查接口更新企业工商信息
 */
@Component
public class TianYanChaUpdateTradeProcessor implements BasicProcessor {
    @Resource
    private UpdateTradeService updateTradeService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return updateTradeService.updateCompanyBusinessInfoByTianyancha();
    }
}
