/*
 * Lists five refund properties whose edits are tracked. Each constant pairs a property name with a
 * display label.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.constant;

/**
 * 编辑时记录变更轨迹的字段: 属性名与显示名称
 */
public enum RefundEditEnum {
    /**
     * 回款客户名称
     */
    CUSTOMER_NAME("customerName", "回款客户名称"),
    /**
     * 回款日期
     */
    REFUND_DATE("refundDate", "回款日期"),
    /**
     * 回款方式
     */
    REFUND_TYPE("refundType", "回款方式"),
    /**
     * 回款金额
     */
    REFUND_AMOUNT("refundAmount", "回款金额"),
    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级");

    /**
     * Field holds the property name and name holds the label. Both are final and set once in the
     * constructor, so a constant cannot change after load.
     */
    private final String field;
    private final String name;

    RefundEditEnum(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }
}
