/*
 * Job-framework processor whose every run calls the ignore service's expire-time deletion and
 * wraps the returned value in a ProcessResult; the task context is not read, and any exception
 * from the service propagates to the framework.
 */
package com.garnedor.crm.analysis.datamonitor.job;

import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorIgnoreService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 删除忽略数据-单机任务
 *
 */
@Component
public class DeleteIgnoreDataProcessor implements BasicProcessor {

    @Resource
    private IDataMonitorIgnoreService dataMonitorIgnoreService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        return new ProcessResult(dataMonitorIgnoreService.deleteIgnoreDataByExpireTime());
    }

}
