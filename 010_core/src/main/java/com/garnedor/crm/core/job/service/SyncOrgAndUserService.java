package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.sql.SQLException;

/**
 * 账户同步
 */
public interface SyncOrgAndUserService {
    /**
     * 账户同步
     * @return
     */
    public ProcessResult saveOrUpdateOrgAndUser() throws SQLException;
}
