/*
 * Implements the rule permission service on the generic Hussar base service; only the lookup by
 * rule ID is added, and it hands straight to the mapper.
 */
package com.garnedor.crm.salesKPI.rule.service.impl;

import com.garnedor.crm.salesKPI.rule.dao.RulePermissionMapper;
import com.garnedor.crm.salesKPI.rule.model.RulePermission;
import com.garnedor.crm.salesKPI.rule.service.IRulePermissionService;
import com.garnedor.crm.salesKPI.rule.vo.RulePermissionVo;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 目标规则授权表服务实现类
 *
 */
@Service
public class RulePermissionServiceImpl extends HussarBaseServiceImpl<RulePermissionMapper, RulePermission> implements IRulePermissionService {


    /**
     * Adds no filtering or mapping of its own, so the result is whatever the mapper query yields.
     */
    @Override
    public List<RulePermissionVo> listByRuleId(Long ruleId) {
        // baseMapper is the RulePermissionMapper bound through the base class generics.
        return this.baseMapper.listByRuleId(ruleId);
    }
}
