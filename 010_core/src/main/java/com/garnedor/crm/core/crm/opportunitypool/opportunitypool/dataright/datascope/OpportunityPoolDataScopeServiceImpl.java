/*
 * Declares the visible range for the pool list: a named scope whose single condition is the one
 * labelled POOL_LIST_condition.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dataright.datascope;

import com.garnedor.hussar.support.datascope.core.support.extend.service.IDataScopeService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OpportunityPoolDataScopeServiceImpl implements IDataScopeService {


    @Override
    public String name() {
        return "商机公海池列表可见范围";
    }

    @Override
    public String label() {
        return "POOL_LIST_data_scope";
    }

    @Override
    public String desc() {
        // The description limits users to pool data where their permissions, their post or they
        // themselves appear among the members.
        return "用户只可以查看用户权限、用户岗位或者用户本人在成员中的公海池数据";
    }

    @Override
    public List<String> conditionExpression() {
        return Collections.singletonList("POOL_LIST_condition");
    }
}
