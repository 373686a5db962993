package com.garnedor.crm.transaction.operationsmanage.ledger.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>
 *  台账期限提醒
 * </p>
 *
 */
public interface IBillPeriodLedgerMessageService {

    /**
     * 协议开票消息
     * @return 执行处理结果
     */
    ProcessResult agreementInvoiceProcess();

}
