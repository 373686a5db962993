/*
 * Adds batch save and batch update operations for published target values, on top of the generic
 * service.
 */
package com.garnedor.crm.salesKPI.scope.service;

import com.garnedor.crm.salesKPI.scope.model.ScopeValue;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 目标设定值 服务类
 * </p>
 *
 */
public interface IScopeValueService extends HussarService<ScopeValue> {

    boolean batchSave(List<ScopeValue> scopeValueList);

    boolean batchUpdateById(List<ScopeValue> scopeValueList);
}
