/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a job that the platform's scheduler runs.
 */
package com.garnedor.hussar.support.job.execution.core.processor.sdk;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;

public interface BasicProcessor {
    ProcessResult process(TaskContext context) throws Exception;
}
