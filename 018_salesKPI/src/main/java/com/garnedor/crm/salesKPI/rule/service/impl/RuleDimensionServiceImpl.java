package com.garnedor.crm.salesKPI.rule.service.impl;

import com.garnedor.crm.salesKPI.rule.dao.RuleDimensionMapper;
import com.garnedor.crm.salesKPI.rule.model.RuleDimension;
import com.garnedor.crm.salesKPI.rule.service.IRuleDimensionService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 考核维度表服务实现类
 *
 */
@Service
public class RuleDimensionServiceImpl extends HussarBaseServiceImpl<RuleDimensionMapper, RuleDimension> implements IRuleDimensionService {

}
