package com.garnedor.crm.salesKPI.scope.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.scope.model.Scope;
import com.garnedor.crm.salesKPI.scope.vo.ScopeVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 销售目标模块目标设定-2024 Mapper 接口
 * </p>
 */
public interface ScopeMapper extends HussarMapper<Scope> {

    /**
     * 查询目标规则设定的对象
     *
     * @param page
     * @param ruleId
     * @return List<ScopeVo>
     */
    List<ScopeVo> getSalesKPIScopeList(@Param("page") Page<ScopeVo> page, @Param("ruleId") Long ruleId);
    /**
     * 批量修改
     *
     * @param scopeList
     * @return Boolean
     */
    Boolean updateBatch(@Param("scopeList") List<Scope> scopeList);

    /**
     * 批量添加
     *
     * @return boolean
     */
    boolean batchSave(List<Scope> scopeList);

    /**
     * 批量更新
     *
     * @return boolean
     */
    boolean batchUpdateById(List<Scope> scopeList);
}
