/*
 * Contract for the job that reminds creators about unassigned opportunities.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface NoChargePersonService {

     ProcessResult NoChargePerson();

}
