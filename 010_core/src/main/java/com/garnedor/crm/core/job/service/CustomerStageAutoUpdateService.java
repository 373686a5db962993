/*
 * Declares the job step that recomputes customer stages and returns a ProcessResult.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface CustomerStageAutoUpdateService {

   /**
    * 更新客户阶段
    * @return
    */
    ProcessResult updateCustomerStage();


}
