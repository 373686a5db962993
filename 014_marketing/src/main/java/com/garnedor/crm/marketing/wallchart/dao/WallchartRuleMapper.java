package com.garnedor.crm.marketing.wallchart.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 挂图分配规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WallchartRuleMapper extends BaseMapper<WallchartRule> {

}
