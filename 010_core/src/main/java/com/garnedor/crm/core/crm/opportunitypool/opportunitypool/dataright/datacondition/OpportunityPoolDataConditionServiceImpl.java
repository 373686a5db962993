/*
 * Defines the filter condition for the pool list scope: rows are kept when their OPPO_POOL_ID
 * column is IN a list computed at run time. The list comes from the calc logic labelled
 * POOL_LIST_calc_logic, and this condition's own label is the one that
 * OpportunityPoolDataScopeServiceImpl lists.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dataright.datacondition;

import com.garnedor.hussar.support.datascope.core.support.extend.enums.DataType;
import com.garnedor.hussar.support.datascope.core.support.extend.enums.OperateType;
import com.garnedor.hussar.support.datascope.core.support.extend.model.FixedValue;
import com.garnedor.hussar.support.datascope.core.support.extend.service.ICustomValue;
import com.garnedor.hussar.support.datascope.core.support.extend.service.IDataConditionService;

import org.springframework.stereotype.Service;

@Service
public class OpportunityPoolDataConditionServiceImpl implements IDataConditionService {

    @Override
    public String label() {
        return "POOL_LIST_condition";
    }

    @Override
    public String authField() {
        return "OPPO_POOL_ID";
    }

    @Override
    public OperateType operateEnum() {
        return OperateType.IN;
    }

    @Override
    public FixedValue fixedValue() {
        return new FixedValue(DataType.CALC_LOGIC, "POOL_LIST_calc_logic");
    }

    @Override
    public ICustomValue customValue() {
        // No custom value is supplied, so the fixed value is the only source.
        return null;
    }

}
