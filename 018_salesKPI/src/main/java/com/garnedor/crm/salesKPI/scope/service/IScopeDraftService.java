/*
 * Declares the draft-side operations for assessment scopes. These are paged listing by rule,
 * adding drafts from a request, batch deletion, saving value drafts, publishing every draft of a
 * rule, and restoring drafts from the published data either for a whole rule or for one scope. The
 * base MyBatis-Plus CRUD comes from HussarService.
 */
package com.garnedor.crm.salesKPI.scope.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.scope.dto.ScopeValueDraftDto;
import com.garnedor.crm.salesKPI.scope.model.ScopeDraft;
import com.garnedor.crm.salesKPI.scope.req.ScopeDraftReq;
import com.garnedor.crm.salesKPI.scope.vo.ScopeDraftVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 考核对象草稿 服务类
 * </p>
 *
 */
public interface IScopeDraftService extends HussarService<ScopeDraft> {

    Page<ScopeDraftVo> getSalesKPIScopeDraftList(PageInfo pageInfo, Long ruleId);

    boolean addScopeDraft(ScopeDraftReq req);

    boolean batchDeleteByIds(List<Long> idList);

    boolean saveScopeValueDraft(List<ScopeValueDraftDto> dtoList);

    boolean publishScopeDraft(Long ruleId);

    boolean recoverScopeByRuleId(Long ruleId);

    boolean recoverScopeByScopeId(Long scopeId);

    /**
     * The returned map is raw-typed, so callers must know its key and value types on their own.
     */
    Map getchangeScopeCount(Long ruleId);
}
