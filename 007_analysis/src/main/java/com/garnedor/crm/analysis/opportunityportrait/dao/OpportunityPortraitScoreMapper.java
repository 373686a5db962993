package com.garnedor.crm.analysis.opportunityportrait.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitScore;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 商机画像评分Mapper 接口
 * </p>
 */
@Mapper
public interface OpportunityPortraitScoreMapper extends BaseMapper<OpptyPortraitScore> {

}
