package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>
 * 未跟进商机数量统计，并进行商机提醒服务类
 * 支持员工和上级的提醒
 * </p>
 *
 */
public interface RecordCountService {

    /**
     * 员工提醒 销售阶段 时间判断
     * @return processResult
     */
    ProcessResult selectRecordCount();

    /**
     * 上级提醒 全阶段 时间判断
     * @return processResult
     */
    ProcessResult NotFollowTrack();
}
