/*
 * Saves the current user's personal rule order by replacing all of that user's RuleSort rows in
 * one transaction.
 */
package com.garnedor.crm.salesKPI.rule.service.impl;

import com.garnedor.crm.salesKPI.rule.dao.RuleSortMapper;
import com.garnedor.crm.salesKPI.rule.model.RuleSort;
import com.garnedor.crm.salesKPI.rule.service.IRuleSortService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 目标规则排序表服务实现类
 *
 */
@Service
public class RuleSortServiceImpl extends HussarBaseServiceImpl<RuleSortMapper, RuleSort> implements IRuleSortService {

    /**
     * Because of rollbackFor = Exception.class, a failure in saveBatch also rolls back the delete,
     * leaving the old order intact.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveRuleSort(List<Long> ruleIds) {
        // A null or empty list throws before anything is deleted, so the stored order cannot be
        // wiped by an empty request.
        if(ToolUtil.isEmpty(ruleIds)){
            throw new BaseException("规则id不能为空");
        }
        // Rows are keyed by the logged-in user, so one user's order never touches another's.
        Long userId = BaseSecurityUtil.getUser().getUserId();
        // Deletes every existing row for this user first; without this, old and new orders would
        // both remain.
        this.lambdaUpdate().eq(RuleSort::getUserId,userId).remove();
        List<RuleSort> ruleSorts = new ArrayList<>();
        // Sort values start at 1: for [7, 3] rule 7 gets 1 and rule 3 gets 2. A duplicated ID gets
        // one row per occurrence.
        for (int i = 0; i < ruleIds.size(); i++) {
            RuleSort ruleSort = new RuleSort();
            ruleSort.setSortValue(i+1);
            ruleSort.setRuleId(ruleIds.get(i));
            ruleSort.setUserId(userId);
            // now() is read per row, so rows in one batch may carry slightly different times.
            ruleSort.setCreateTime(LocalDateTime.now());
            ruleSorts.add(ruleSort);
        }
        this.saveBatch(ruleSorts);
        return true;
    }
}
