/*
 * Registers a data-right resource for the opportunity pool with the datascope extension under type
 * code "0001". Both mapperCode and dataScopeLabels return null.
 */
package com.garnedor.crm.core.dataright.service.impl;

import com.garnedor.hussar.support.datascope.core.support.extend.service.IDataRightService;

import java.util.List;

/**
 * 商机公海池数据权限实现类
 */
public class OpportunityPoolDataRightServiceImpl implements IDataRightService {

    public String name() {
        return "商机公海池数据权限";
    }

    public String resourceTypeCode() {
        return "0001";
    }

    public String mapperCode() {
        return null;
    }

    public List<String> dataScopeLabels() {
        return null;
    }
}
