/*
 * Supplies the runtime value behind the pool list permission condition by asking the member
 * service for the pools the current user may see. Its label is the same string that the FixedValue
 * in OpportunityPoolDataConditionServiceImpl names, which ties the two together.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dataright.calc;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.datascope.core.support.extend.enums.DataType;
import com.garnedor.hussar.support.datascope.core.support.extend.service.RuntimeCalcLogic;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OpportunityPoolCalcLogic implements RuntimeCalcLogic {

    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;

    @Override
    public String name() {
        return "公海池列表运行时计算逻辑";
    }

    @Override
    public String label() {
        return "POOL_LIST_calc_logic";
    }

    @Override
    public DataType dataType() {
        return DataType.LIST_STRING;
    }

    /**
     * The id argument is not used; the result depends only on the logged-in user read from
     * BaseSecurityUtil.
     */
    @Override
    public Object calc(Long id) {
        SecurityUser user = BaseSecurityUtil.getUser();
        return opportunityPoolMemberService.getPoolListByPermission(user);
    }

}
