/*
 * Gives CustomerWeightRule entities MyBatis-Plus generic CRUD queries through BaseMapper, with no
 * custom SQL.
 */
package com.garnedor.crm.knowledgegraph.weightrule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.weightrule.model.CustomerWeightRule;

public interface CustomerWeightRuleMapper extends BaseMapper<CustomerWeightRule> {
}
