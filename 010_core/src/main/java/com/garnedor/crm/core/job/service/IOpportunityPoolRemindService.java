/*
 * Job contract whose single remind operation reports its outcome as a ProcessResult.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface IOpportunityPoolRemindService {


    ProcessResult remind();

}
