/*
 * A job processor for the platform's job framework that evicts CRM cache entries: every key
 * starting with "crm_config_prefix:", plus the "crm_trade_tree" and "crm_trade_children" entries.
 */
package com.garnedor.crm.common.job;

import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.stereotype.Component;

/**
 * 清空配置及行业相关缓存
 */
@Component
public class UpdateRedisJob implements BasicProcessor {

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // 清空配置缓存
        DefaultCacheUtil.evictKeysRightLike("crm_config_prefix:");
        // 清空行业树结构缓存
        DefaultCacheUtil.evict("crm_trade_tree");
        // 清空行业子级缓存
        DefaultCacheUtil.evict("crm_trade_children");
        // Success is reported once all three evictions return; an exception from any of them
        // propagates out of process.
        return new ProcessResult(true);
    }

}
