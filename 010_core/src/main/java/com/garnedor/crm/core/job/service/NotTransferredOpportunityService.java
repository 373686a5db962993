package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>
 *   计划任务 --未转让商机提醒服务类
 * </p>
 *
 */
public interface NotTransferredOpportunityService {
    /**
     * 未转让商机提醒
     * @return processResult
     */
    ProcessResult NoChargePerson();
}
