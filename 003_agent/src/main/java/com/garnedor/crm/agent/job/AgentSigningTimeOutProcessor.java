/*
 * Job processor for the signing-timeout check. When the scheduler runs it, process ignores the
 * task context and returns the ProcessResult of AgentSigningTimeOutService.CheckSigningTimeOut.
 * Any exception from that call reaches the job framework.
 */
package com.garnedor.crm.agent.job;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 代理签订超时检查
 *
 */
@Component
public class AgentSigningTimeOutProcessor implements BasicProcessor {

    @Autowired
    private AgentSigningTimeOutService agentSigningTimeOutService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return agentSigningTimeOutService.CheckSigningTimeOut();
    }
}
