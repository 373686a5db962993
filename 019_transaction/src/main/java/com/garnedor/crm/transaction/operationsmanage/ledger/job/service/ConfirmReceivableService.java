package com.garnedor.crm.transaction.operationsmanage.ledger.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>
 *  任务服务接口
 * </p>
 *
 */
public interface ConfirmReceivableService {

    /**
     * 确认应收款通知
     * @return 执行处理结果
     */
    ProcessResult confirmReceivableProcess();
}
