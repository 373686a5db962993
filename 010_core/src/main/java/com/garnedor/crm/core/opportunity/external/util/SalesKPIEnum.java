/*
 * Lists twelve sales KPI indicators, each with a string id and a display name. The ids run "1" to
 * "12" in declaration order, so a constant's ordinal plus one equals its numeric id.
 */
package com.garnedor.crm.core.opportunity.external.util;

/**
 * 考核指标（字典值 "1" 至 "12"，与考核规则的 checkIndex 对应）
 */
public enum SalesKPIEnum {

    CUSTOMER_FOLLOWUP("1", "客户跟进"),
    BUSINESS_OPPORTUNITY_FOLLOWUP("2", "商机跟进"),
    NEW_BUSINESS_OPPORTUNITIES("3", "新增商机"),
    BUSINESS_OPPORTUNITY_AMOUNT("4", "商机金额"),
    PRODUCT_SALES_VOLUME("5", "产品销售数量"),
    PRODUCT_SALES_REVENUE("6", "产品销售金额"),
    CONTRACT_AMOUNT("7", "合同金额"),
    RECEIVED_PAYMENTS("8", "回款金额"),
    COMPLETED_OPPORTUNITY_AMOUNT("9", "成交商机数"),
    NEW_CUSTOMER("10", "新增客户"),
    NEW_LEADS("11", "新增线索"),
    NEW_LEADS_RECORD("12", "线索跟进");

    private final String id;

    private final String name;

    /**
     * Lookups by id must compare getId strings. For example, "10" is NEW_CUSTOMER, whose ordinal
     * is 9.
     */
    SalesKPIEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
