/*
 * Spring service that passes batch operations on target value drafts to its mapper. Each method
 * first checks whether its list is empty and, if so, skips the mapper call.
 */
package com.garnedor.crm.salesKPI.scope.service.impl;

import com.garnedor.crm.salesKPI.scope.dao.ScopeValueDraftMapper;
import com.garnedor.crm.salesKPI.scope.model.ScopeValueDraft;
import com.garnedor.crm.salesKPI.scope.service.IScopeValueDraftService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 目标设定值草稿 服务实现类
 * </p>
 *
 */
@Service
public class ScopeValueDraftServiceImpl extends HussarServiceImpl<ScopeValueDraftMapper, ScopeValueDraft> implements IScopeValueDraftService {

    @Override
    public boolean batchSave(List<ScopeValueDraft> scopeValueDraftList) {
        // An empty or null list returns true at once, so the mapper never receives an empty batch,
        // and callers see an empty batch as a success.
        if (ToolUtil.isEmpty(scopeValueDraftList)) {
            return true;
        }
        return baseMapper.batchSave(scopeValueDraftList);
    }

    @Override
    public boolean batchUpdateById(List<ScopeValueDraft> scopeValueDraftList) {
        if (ToolUtil.isEmpty(scopeValueDraftList)) {
            return true;
        }
        return baseMapper.batchUpdateById(scopeValueDraftList);
    }

    @Override
    public void batchDelByScopeDraftIdList(List<Long> scopeDraftIdList) {
        // Here an empty list simply returns, with no result, and there is nothing to delete.
        if (ToolUtil.isEmpty(scopeDraftIdList)) {
            return;
        }
        baseMapper.batchDelByScopeDraftIdList(scopeDraftIdList);
    }
}
