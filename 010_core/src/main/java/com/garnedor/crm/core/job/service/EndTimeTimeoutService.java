package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>
 * 阶段属性超时提醒
 * </p>
 *
 */
public interface EndTimeTimeoutService {
    /**
     * 阶段属性超时提醒
     *
     * @return
     */
    ProcessResult EndTimeTimeout();

}
