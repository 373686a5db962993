/*
 * Declares the MyBatis-Plus service contract for OpportunitySuccessCase records: the generic CRUD
 * of IService plus one insert operation that reports its outcome as a Boolean.
 */
package com.garnedor.crm.core.successcase.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.successcase.model.OpportunitySuccessCase;

public interface OpportunitySuccessCaseService extends IService<OpportunitySuccessCase> {
    /**
     * 添加成功案例
     * @param opportunitySuccessCase
     * @return
     */
    Boolean insertCrmOpportunitySuccessCase(OpportunitySuccessCase opportunitySuccessCase);
}
