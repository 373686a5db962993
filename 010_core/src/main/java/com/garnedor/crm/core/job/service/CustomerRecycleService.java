/*
 * Declares the customer recycling job step, which reports its outcome as a ProcessResult.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface CustomerRecycleService {
    /**
     * 客户回收
     * @return
     */
    ProcessResult customerRecycle();
}
