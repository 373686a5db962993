/*
 * MyBatis mapper for PublicPoolRule rows. It inherits the base CRUD methods and adds two
 * parameterless queries that return rule views.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OppoRuleVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 公海池规则 Mapper 接口
 * </p>
 */
@Mapper
public interface OpportunityPoolRuleMapper extends HussarMapper<PublicPoolRule> {
    List<OppoRuleVO> selectAllRecyclePoolRule();

    /**
     * This query takes no arguments, so any filter on transfer rules must be in the mapped SQL.
     */
    List<OppoRuleVO> selectAllTransRule();
}
