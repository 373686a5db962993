/*
 * Declares the service that stores a user's display order for rules.
 */
package com.garnedor.crm.salesKPI.rule.service;

import com.garnedor.crm.salesKPI.rule.model.RuleSort;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 目标规则排序表服务接口
 *
 */
public interface IRuleSortService extends HussarService<RuleSort> {

    /**
     * The position of each ID in the list is its rank.
     */
    Boolean saveRuleSort(List<Long> ruleIds);
}
