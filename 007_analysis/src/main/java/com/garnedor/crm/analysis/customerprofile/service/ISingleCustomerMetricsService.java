package com.garnedor.crm.analysis.customerprofile.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.customerprofile.model.SingleCustomerMetricsEntity;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * <p>
 * 单客户画像-指标数据表 服务类
 * </p>
 *
 */
public interface ISingleCustomerMetricsService extends IService<SingleCustomerMetricsEntity> {
    /**
     * 定时更新单客户画像计算结果
     */
    ProcessResult updateCustomerProfileMetrics();
}
