/*
 * Stand-in for the maker's platform class of this name (not served by any registry): what the scheduler hands a job: its parameters.
 */
package com.garnedor.hussar.support.job.execution.core.processor;

import lombok.Data;

@Data
public class TaskContext {
    private String jobParams;
}
