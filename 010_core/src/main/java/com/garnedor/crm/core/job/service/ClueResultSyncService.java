/*
 * Extends the MyBatis-Plus service operations for ClueResultSync with saveLeadsInfo, a job step
 * that reports its outcome as a ProcessResult.
 */
package com.garnedor.crm.core.job.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.job.model.ClueResultSync;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface ClueResultSyncService extends IService<ClueResultSync>{
    /**
     * 保存 线索
     * @return
     */
    public ProcessResult saveLeadsInfo();
}
