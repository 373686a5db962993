package com.garnedor.crm.salesKPI.rule.service;

import com.garnedor.crm.salesKPI.rule.model.RuleDimension;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 考核维度表服务接口
 *
 */
public interface IRuleDimensionService extends HussarService<RuleDimension> {

}
