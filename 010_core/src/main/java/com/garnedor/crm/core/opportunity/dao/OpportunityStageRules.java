package com.garnedor.crm.core.opportunity.dao;

import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 商机阶段赋值规则
 * 商机模块赋值规则
 * </p>
 *
 */
@Mapper
public interface OpportunityStageRules extends HussarMapper<com.garnedor.crm.core.opportunity.model.OpportunityStageRules> {

}
