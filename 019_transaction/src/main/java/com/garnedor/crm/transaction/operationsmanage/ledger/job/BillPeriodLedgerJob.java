/*
 * Job processor that, each time the job framework invokes it, runs the agreed-repayment reminder
 * pass and hands its ProcessResult back unchanged.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.job;

import com.garnedor.crm.transaction.operationsmanage.ledger.job.service.IBillPeriodLedgerMessageService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description 台账期限到了有建议消息
 */
@Component
public class BillPeriodLedgerJob implements BasicProcessor {

    @Resource
    private IBillPeriodLedgerMessageService billPeriodLedgerMessageService;

    /**
     * 台账期限到了有建议消息
     * @param taskContext
     * @return 执行处理结果
     * @throws Exception 异常
     */
    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // The task context is not read; the service picks ledgers and trigger days from the
        // current date alone.
        return billPeriodLedgerMessageService.agreementInvoiceProcess();
    }
}
