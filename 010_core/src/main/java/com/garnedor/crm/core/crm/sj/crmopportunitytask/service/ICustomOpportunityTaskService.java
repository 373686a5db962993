/*
 * Declares one operation that removes a batch of opportunities given their string ids.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.service;

import java.util.List;

public interface ICustomOpportunityTaskService {


    /**
     * <p>
     * 批量删除商机
     * </p>
     */
    Boolean deleteOpportunityProcess(List<String> opportunityIds);
}
