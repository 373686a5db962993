package com.garnedor.crm.salesKPI.rule.dao;

import com.garnedor.crm.salesKPI.rule.model.RuleDimension;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 目标规则--考核维度关联表 Mapper 接口
 * </p>
 *
 */
public interface RuleDimensionMapper extends HussarMapper<RuleDimension> {

}
