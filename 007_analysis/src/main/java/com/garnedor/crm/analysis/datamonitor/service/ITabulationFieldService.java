package com.garnedor.crm.analysis.datamonitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.datamonitor.model.TabulationFieldEntity;

import java.util.Map;

/**
 * <p>
 * 制表字段
 * 服务类
 * </p>
 *
 */
public interface ITabulationFieldService extends IService<TabulationFieldEntity> {
    /**
     * 根据规则id查询关联的制表字段
     * @param ruleId 数据监控规则id
     * @return Map<String，Object> 制表字段map对象
     */
    Map<String, Object> getTabulationFields(Long ruleId);
}
