/*
 * Lists three refund-claim properties whose edits are tracked. Each constant pairs a property name
 * with a display label.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.constant;

/**
 * 编辑时记录变更轨迹的字段: 属性名与显示名称
 */
public enum RefundClaimEditEnum {
    /**
     * 认领状态
     */
    CLAIM_STATE("claimState", "认领状态"),
    /**
     * 本次认领金额
     */
    THIS_CLAIM_AMOUNT("thisClaimAmount", "本次认领金额"),
    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级");

    /**
     * Both values are final and fixed by the constructor when the enum loads.
     */
    private final String field;
    private final String name;

    RefundClaimEditEnum(String field, String name) {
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
