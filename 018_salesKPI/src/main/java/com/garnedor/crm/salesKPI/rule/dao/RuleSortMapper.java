package com.garnedor.crm.salesKPI.rule.dao;

import com.garnedor.crm.salesKPI.rule.model.RuleSort;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 目标规则排序表 Mapper 接口
 * </p>
 *
 */
public interface RuleSortMapper extends HussarMapper<RuleSort> {

}
