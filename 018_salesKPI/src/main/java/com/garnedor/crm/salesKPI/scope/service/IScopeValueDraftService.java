/*
 * Adds batch save, batch update and delete-by-scope-draft-ID operations for target value drafts,
 * on top of the generic service.
 */
package com.garnedor.crm.salesKPI.scope.service;

import com.garnedor.crm.salesKPI.scope.model.ScopeValueDraft;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 目标设定值草稿 服务类
 * </p>
 *
 */
public interface IScopeValueDraftService extends HussarService<ScopeValueDraft> {

    boolean batchSave(List<ScopeValueDraft> scopeValueDraftList);

    boolean batchUpdateById(List<ScopeValueDraft> scopeValueDraftList);

    void batchDelByScopeDraftIdList(List<Long> scopeDraftIdList);
}
