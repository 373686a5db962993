/*
 * Service contract for CustomerWeightRule that inherits the MyBatis-Plus IService CRUD and batch
 * operations unchanged.
 */
package com.garnedor.crm.knowledgegraph.weightrule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.weightrule.model.CustomerWeightRule;

public interface CustomerWeightRuleService extends IService<CustomerWeightRule> {
}
