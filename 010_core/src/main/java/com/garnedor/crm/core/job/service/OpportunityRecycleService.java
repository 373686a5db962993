/*
 * Contract for two scheduled opportunity jobs, each reporting success or failure to the job
 * framework as a ProcessResult.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface OpportunityRecycleService {
    /**
     * 回收公共池流转公海及回收已分配根据解锁时间回收定时任务
     */
    ProcessResult opportunityRecycle();


    /**
     * 公海自动流转公共池的定时任务
     */
    ProcessResult poolOpportunityTrans();

}
