package com.garnedor.crm.salesKPI.scope.dao;

import com.garnedor.crm.salesKPI.scope.model.ScopeValueDraft;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

/**
 * <p>
 * 销售目标模块目标值草稿-2024 Mapper 接口
 * </p>
 */
public interface ScopeValueDraftMapper extends HussarMapper<ScopeValueDraft> {

    /**
     * 批量添加
     *
     * @param scopeValueDraftList
     * @return boolean
     */
    boolean batchSave(List<ScopeValueDraft> scopeValueDraftList);

    /**
     * 批量修改
     *
     * @param scopeValueDraftList
     * @return boolean
     */
    boolean batchUpdateById(List<ScopeValueDraft> scopeValueDraftList);

    /**
     * 批量删除
     *
     * @param scopeDraftIdList
     */
    void batchDelByScopeDraftIdList(List<Long> scopeDraftIdList);
}
