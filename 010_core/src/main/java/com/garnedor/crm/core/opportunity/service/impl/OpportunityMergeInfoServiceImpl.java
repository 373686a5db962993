/*
 * Widens a set of opportunity IDs by asking the mapper, round by round, for the IDs related to the
 * latest batch until no new ones appear, gathering everything in the caller's relationIds list,
 * which is also returned.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunity.dao.OpportunityMergeInfoMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeInfo;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeInfoService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 商机合并信息服务实现
 */
@Service
public class OpportunityMergeInfoServiceImpl extends ServiceImpl<OpportunityMergeInfoMapper, OpportunityMergeInfo> implements IOpportunityMergeInfoService {

    /**
     * 查询关联商机：选中的商机及（逐级）合并到其中的商机，结果追加到 relationIds 并返回
     */
    @Override
    public List<Long> selectRelationOpportunityId(List<Long> opportunityIds, List<Long> relationIds) {
        // The batch is added before the query so that the filter drops IDs already seen; this
        // stops cycles from recursing forever.
        relationIds.addAll(opportunityIds);
        List<Long> mergedIds = baseMapper.selectRelationOpportunityId(opportunityIds).stream()
                .filter(id -> !relationIds.contains(id)).distinct().collect(Collectors.toList());
        // Recursion stops when a round finds no unseen IDs. For example, [1] yields [2,1], which
        // filters to [2]; the round for [2] adds nothing, so the result is [1,2].
        if (CollectionUtil.isNotEmpty(mergedIds)) {
            return selectRelationOpportunityId(mergedIds, relationIds);
        }
        return relationIds;
    }
}
