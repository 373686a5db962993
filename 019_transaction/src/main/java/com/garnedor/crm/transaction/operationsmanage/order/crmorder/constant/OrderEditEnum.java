/*
 * Pairs each order field's property name with its Chinese display label; the labels match the
 * strings in OrderConstant, and SECURITY_LEVEL is the only entry with no OrderConstant
 * counterpart.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.constant;

/**
 * 订单流程主子表
 *
 */
public enum OrderEditEnum {

    /**
     * 客户名称
     */
    CUSTOMER_NAME("customerName", "客户名称"),

    /**
     * 合同编码
     */
    AGREEMENT_NUMBER("agreementNumber", "合同编码"),

    /**
     * 订单金额（含税）
     */
    ORDER_AMOUNT_TAX("orderAmountTax", "订单金额（含税）"),

    /**
     * 订单金额（不含税）
     */
    ORDER_AMOUNT_NOT_TAX("orderAmountNotTax", "订单金额（不含税）"),

    /**
     * 订单日期
     */
    ORDER_DATE("orderDate", "订单日期"),

    /**
     * 交货日期
     */
    DELIVERY_DATE("deliveryDate", "交货日期"),

    /**
     * 收货单位
     */
    CONSIGNEE_UNIT_NAME("consigneeUnitName", "收货单位"),

    /**
     * 交货方式
     */
    DELIVERY_TYPE("deliveryType", "交货方式"),

    /**
     * 生效状态
     */
    EFFECTIVE_STATE("effectiveState", "生效状态"),

    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级");

    /**
     * Each enum constant is a single shared instance, so a call to setField or setName changes the
     * value seen by every caller in the running JVM.
     */
    private String field;

    private String name;

    OrderEditEnum(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
