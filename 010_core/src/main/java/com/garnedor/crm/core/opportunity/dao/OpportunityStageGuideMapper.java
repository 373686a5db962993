package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityStageGuide;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  商机阶段指引Mapper接口
 * </p>
 *
 */
@Mapper
public interface OpportunityStageGuideMapper extends BaseMapper<OpportunityStageGuide> {

}
