/*
 * Mapper for the rule permission table; it adds one lookup that returns permission view objects
 * for a rule id bound as "ruleId".
 */
package com.garnedor.crm.salesKPI.rule.dao;

import com.garnedor.crm.salesKPI.rule.model.RulePermission;
import com.garnedor.crm.salesKPI.rule.vo.RulePermissionVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 目标规则授权表 Mapper 接口
 * </p>
 *
 */
public interface RulePermissionMapper extends HussarMapper<RulePermission> {

    List<RulePermissionVo> listByRuleId(@Param("ruleId") Long ruleId);
}
