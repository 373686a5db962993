/*
 * Job processor that calls the static DataPermission.setStruCache and then
 * DataPermission.setStruCacheCopy, in that order, before reporting success.
 */
package com.garnedor.crm.core.job;

import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.stereotype.Component;

/**
 * 将组织、用户信息更新到缓存
 */
@Component
public class SyncUserAndOragnCacheJobProcessor implements BasicProcessor {


    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // If either call throws, the exception leaves process before any result is built.
        // Otherwise the result is true.
        DataPermission.setStruCache();
        DataPermission.setStruCacheCopy();
        return new ProcessResult(true);
    }
}
