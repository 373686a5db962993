/*
 * Declares the service for rule permission rows, adding a single lookup by rule ID to the generic
 * service operations it inherits.
 */
package com.garnedor.crm.salesKPI.rule.service;

import com.garnedor.crm.salesKPI.rule.model.RulePermission;
import com.garnedor.crm.salesKPI.rule.vo.RulePermissionVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 目标规则授权表服务接口
 *
 */
public interface IRulePermissionService extends HussarService<RulePermission> {

    /**
     * Returns the permission entries of one rule as view objects, each carrying a permission type,
     * ID and display name.
     */
    List<RulePermissionVo> listByRuleId(Long ruleId);
}
