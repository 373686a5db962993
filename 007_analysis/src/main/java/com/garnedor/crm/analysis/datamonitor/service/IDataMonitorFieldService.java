package com.garnedor.crm.analysis.datamonitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorFieldEntity;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleFieldScopeVo;

/**
 * <p>
 * 数据指标
 * 服务类
 * </p>
 *
 */
public interface IDataMonitorFieldService extends IService<DataMonitorFieldEntity> {
    /**
     * 根据目标类型查询负责人指标关联的可过滤字段
     * @param targetType 目标类型
     * @return DataMonitorRuleFieldScopeVo 负责人指标关联的可过滤字段
     */
    DataMonitorRuleFieldScopeVo getMonitorRuleFieldByTargetType(String targetType);
}
