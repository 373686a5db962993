package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.impl;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolRuleMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IPublicPoolRuleService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 公海池规则 服务实现类
 * </p>
 */
@Service
public class PublicPoolRuleServiceImpl extends HussarServiceImpl<OpportunityPoolRuleMapper, PublicPoolRule> implements IPublicPoolRuleService {
}
