/*
 * Contract for the reminder work the job processor runs, returning the job outcome.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>Description: 工作类service </p>
 */
public interface QualityExpireService {

    ProcessResult QualityExpireProcess();
}
