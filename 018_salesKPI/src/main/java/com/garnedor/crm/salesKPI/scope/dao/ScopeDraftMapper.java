package com.garnedor.crm.salesKPI.scope.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.scope.model.ScopeDraft;
import com.garnedor.crm.salesKPI.scope.vo.ScopeDraftVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 销售目标模块目标草稿设定-2024 Mapper 接口
 * </p>
 */
public interface ScopeDraftMapper extends HussarMapper<ScopeDraft> {


    /**
     * 获取草稿列表
     *
     * @param page
     * @param ruleId
     * @return List<ScopeDraftVo>
     */
    List<ScopeDraftVo> getSalesKPIScopeDraftList(@Param("page") Page<ScopeDraftVo> page, @Param("ruleId") Long ruleId);

    /**
     * 批量添加
     *
     * @param scopeDraftList
     * @return boolean
     */
    boolean batchSave(List<ScopeDraft> scopeDraftList);


    /**
     * 批量修改
     *
     * @param scopeDraftList
     * @return boolean
     */
    boolean batchUpdateById(List<ScopeDraft> scopeDraftList);


    /**
     * 获取变化的对象数
     *
     * @param ruleId
     * @return Integer
     */
    Integer getchangeScopeCount(@Param("ruleId") Long ruleId);

    /**
     * 获取规则下指定考核范围数
     *
     * @param ruleId
     * @return Integer
     */
    Integer getScopeCountByRuleId(@Param("ruleId") Long ruleId);


    /**
     * 规则下批量删除考核范围草稿
     *
     * @param ruleId
     */
    void batchDelByRuleId(@Param("ruleId") Long ruleId);
}
