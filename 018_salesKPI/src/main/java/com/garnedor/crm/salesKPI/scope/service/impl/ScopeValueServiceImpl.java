/*
 * Spring service that passes batch save and update of published target values to its mapper. Each
 * method returns true for an empty list without calling the mapper.
 */
package com.garnedor.crm.salesKPI.scope.service.impl;

import com.garnedor.crm.salesKPI.scope.dao.ScopeValueMapper;
import com.garnedor.crm.salesKPI.scope.model.ScopeValue;
import com.garnedor.crm.salesKPI.scope.service.IScopeValueService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 目标设定值 服务实现类
 * </p>
 *
 */
@Service
public class ScopeValueServiceImpl extends HussarServiceImpl<ScopeValueMapper, ScopeValue> implements IScopeValueService {

    @Override
    public boolean batchSave(List<ScopeValue> scopeValueList) {
        // Returns early, so the mapper never runs on an empty list. The result of a non-empty
        // batch comes from the mapper.
        if (ToolUtil.isEmpty(scopeValueList)) {
            return true;
        }
        return baseMapper.batchSave(scopeValueList);
    }

    @Override
    public boolean batchUpdateById(List<ScopeValue> scopeValueList) {
        if (ToolUtil.isEmpty(scopeValueList)) {
            return true;
        }
        return baseMapper.batchUpdateById(scopeValueList);
    }
}
