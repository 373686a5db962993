/*
 * Declares the job step syncLeadToOpportunity, which returns a ProcessResult and may pass a
 * SQLException to its caller.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.sql.SQLException;

public interface SyncLeadToOpportunityService {

    /**
     * 线索转商机
     * @return
     * @throws SQLException
     */
    public ProcessResult syncLeadToOpportunity() throws SQLException;
}
