package com.garnedor.crm.core.opportunity.dao;

import com.garnedor.crm.core.opportunity.dto.OpportunityStageCheckDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStageRules;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  商机阶段规则Mapper接口
 * </p>
 *
 */
@Mapper
public interface OpportunityStageRulesMapper extends HussarMapper<OpportunityStageRules> {

    /**
     * 根据商机属性阶段互斥规则检测表填充数据
     *
     * @param dto 参数
     * @return 返回结果
     */
    List<OpportunityStageRules> selectOpportunityStageRulesList(@Param("dto") OpportunityStageCheckDto dto);
}
