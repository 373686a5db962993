/*
 * Contract for the job step that sends overdue work-order reminders.
 */
package com.garnedor.crm.afterservice.crm.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface CrmWorkOrderJobService {

    ProcessResult sendMessage();

}
