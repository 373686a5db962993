/*
 * Contract for the signing-timeout check that AgentSigningTimeOutProcessor runs.
 */
package com.garnedor.crm.agent.job;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * 代理签订超时检查
 *
 */
public interface AgentSigningTimeOutService {

    ProcessResult CheckSigningTimeOut();

}
