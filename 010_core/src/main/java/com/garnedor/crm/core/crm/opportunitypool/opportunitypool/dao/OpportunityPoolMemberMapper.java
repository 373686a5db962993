/*
 * Declares the database queries for pool membership and inherits the generic HussarMapper
 * operations for OpportunityPoolMember rows. Both queries take the user id together with that
 * user's role and department id lists as named parameters.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPoolMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolMemberVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商机公海池成员 Mapper 接口
 * </p>
 *
 */
public interface OpportunityPoolMemberMapper extends HussarMapper<OpportunityPoolMember> {

    /**
     * Returns pool ids as Long values; the mapping statement must refer to the arguments by the
     * names userId, rolesList and deptIds.
     */
    List<Long> getPoolListByPermission(@Param(value = "userId") Long userId,
                                       @Param(value = "rolesList") List<Long> rolesList,
                                       @Param(value = "deptIds") List<Long> deptIds);

    List<OpportunityPoolMemberVO> getUserOpportunityPermission(@Param(value = "userId") Long userId,
                                                               @Param(value = "rolesList") List<Long> rolesList,
                                                               @Param(value = "deptIds") List<Long> deptIds,
                                                               @Param(value = "opportunityIds") List<Long> opportunityIds,
                                                               @Param(value = "publicPoolIds") List<Long> publicPoolIds);
}
