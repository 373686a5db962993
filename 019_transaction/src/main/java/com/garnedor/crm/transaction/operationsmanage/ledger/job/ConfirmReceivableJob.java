/*
 * Job processor that, on each run, delegates to the receivable-confirmation reminder service,
 * which messages agreement charge persons as a payment term nears a milestone.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.job;

import com.garnedor.crm.transaction.operationsmanage.ledger.job.service.ConfirmReceivableService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description 确认应收款通知
 */
@Component
public class ConfirmReceivableJob implements BasicProcessor {

    /**
     * The task context is never read, so job parameters set for this task do not change what is
     * sent.
     */
    @Resource
    private ConfirmReceivableService confirmationService;

    /**
     * 确认应收款通知
     * @param taskContext
     * @return 执行处理结果
     * @throws Exception 异常
     */
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // 执行任务逻辑
        return confirmationService.confirmReceivableProcess();
    }
}
