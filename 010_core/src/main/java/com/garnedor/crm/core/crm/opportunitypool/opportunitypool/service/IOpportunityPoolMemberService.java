/*
 * Declares permission lookups over opportunity pool membership for a SecurityUser: the pool ids
 * the user can reach, and a permission string for one opportunity, a list of opportunities, or one
 * pool.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPoolMember;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface IOpportunityPoolMemberService extends HussarService<OpportunityPoolMember> {
    List<String> getPoolListByPermission(SecurityUser user);

    String getUserOpportunityPermission(SecurityUser user, Long opportunityId);

    String getUserOpportunityPoolPermission(SecurityUser user, Long publicPoolId);

    /**
     * Overload that takes several opportunity ids at once.
     */
    String  getUserOpportunityPermission(SecurityUser user, List<Long> opportunityId);

    List<Long> selectPoolIdPermission(SecurityUser user);


}
