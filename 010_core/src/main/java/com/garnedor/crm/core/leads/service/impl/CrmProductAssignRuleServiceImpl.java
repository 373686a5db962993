package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.core.leads.dao.CrmProductAssignRuleMapper;
import com.garnedor.crm.core.leads.model.CrmProductAssignRule;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 自动分配规则表 服务实现类
 * </p>
 */
@Service
public class CrmProductAssignRuleServiceImpl extends HussarServiceImpl<CrmProductAssignRuleMapper, CrmProductAssignRule> implements CrmProductAssignRuleService {

}
