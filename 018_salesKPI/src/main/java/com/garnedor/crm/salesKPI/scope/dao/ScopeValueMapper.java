package com.garnedor.crm.salesKPI.scope.dao;

import com.garnedor.crm.salesKPI.scope.model.ScopeValue;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 销售目标模块目标值-2024 Mapper 接口
 * </p>
 */
public interface ScopeValueMapper extends HussarMapper<ScopeValue> {

    /**
     * 批量修改
     *
     * @param scopeValueList
     * @return Boolean
     */
    Boolean updateBatch(@Param("scopeValueList") List<ScopeValue> scopeValueList);

    /**
     * 批量添加
     *
     * @param scopeValueList
     * @return boolean
     */
    boolean batchSave(List<ScopeValue> scopeValueList);


    /**
     * 批量更新
     *
     * @param scopeValueList
     * @return boolean
     */
    boolean batchUpdateById(List<ScopeValue> scopeValueList);
}
