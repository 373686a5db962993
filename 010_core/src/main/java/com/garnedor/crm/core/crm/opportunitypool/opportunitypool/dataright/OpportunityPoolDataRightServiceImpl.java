/*
 * Registers the opportunity public pool as a data-permission resource, giving its display name,
 * type code, mapper code and the one scope label it offers.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dataright;

import com.garnedor.hussar.support.datascope.core.support.extend.service.IDataRightService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 商机公海池数据权限资源
 */
@Service
public class OpportunityPoolDataRightServiceImpl implements IDataRightService {


    @Override
    public String name() {
        return "商机公海池数据权限资源";
    }

    @Override
    public String resourceTypeCode() {
        return "oppo_pool_data";
    }

    @Override
    public String mapperCode() {
        return "0003";
    }

    @Override
    public List<String> dataScopeLabels() {
        // Must match the label string of OpportunityPoolDataScopeServiceImpl exactly; renaming one
        // without the other breaks the link.
        return Arrays.asList("POOL_LIST_data_scope");
    }
}
