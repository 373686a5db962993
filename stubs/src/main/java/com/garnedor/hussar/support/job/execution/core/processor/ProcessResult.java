/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the result a scheduled job returns.
 */
package com.garnedor.hussar.support.job.execution.core.processor;

import lombok.Data;

@Data
public class ProcessResult {
    private boolean success;
    private String msg;

    public ProcessResult(boolean success) {
        this.success = success;
    }

    public ProcessResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
