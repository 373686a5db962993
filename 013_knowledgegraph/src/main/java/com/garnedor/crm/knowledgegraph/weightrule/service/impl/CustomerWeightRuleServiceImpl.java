/*
 * Implements CustomerWeightRuleService as a Spring bean with no code of its own; ServiceImpl
 * supplies each interface method and passes database work to the injected
 * CustomerWeightRuleMapper.
 */
package com.garnedor.crm.knowledgegraph.weightrule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.weightrule.dao.CustomerWeightRuleMapper;
import com.garnedor.crm.knowledgegraph.weightrule.model.CustomerWeightRule;
import com.garnedor.crm.knowledgegraph.weightrule.service.CustomerWeightRuleService;

import org.springframework.stereotype.Service;

@Service
public class CustomerWeightRuleServiceImpl extends ServiceImpl<CustomerWeightRuleMapper, CustomerWeightRule>
        implements CustomerWeightRuleService {
}
