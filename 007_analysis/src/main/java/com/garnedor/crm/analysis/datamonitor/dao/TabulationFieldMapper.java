package com.garnedor.crm.analysis.datamonitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.datamonitor.model.TabulationFieldEntity;
import com.garnedor.crm.analysis.datamonitor.vo.TabulationFieldVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据监控-监控对象:数据核查字段表 mapper接口
 * </p>
 *
 */
@Mapper
public interface TabulationFieldMapper extends BaseMapper<TabulationFieldEntity> {


    /**
     * 查询满足条件的数据核查字段集合
     *
     * @param ruleId     规则id
     * @param targetType 监控对象
     * @return List<TabulationFieldVo> 数据核查字段集合
     */
    List<TabulationFieldVo> selectTabulationFieldListByRuleId(@Param("ruleId") Long ruleId, @Param("targetType") String targetType);
}
