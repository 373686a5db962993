/*
 * Pairs each editable invoice property name with its Chinese label across eleven constants. Nine
 * labels match strings in InvoiceConstant; the amount without tax and the data security level are
 * extra. getName returns the Chinese label, unlike Enum.name(), which returns the constant
 * identifier, such as INVOICE_TYPE.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.constant;

public enum InvoiceEditEnum {
    /**
     * 发票类型
     */
    INVOICE_TYPE("invoiceType","发票类型"),

    /**
     * 申请金额(含税)
     */
    THIS_APPLY_AMOUNT("thisApplyAmount","申请金额(含税)"),

    /**
     * 申请金额(不含税)
     */
    THIS_APPLY_NOT_AMOUNT("thisApplyNotAmount","申请金额(不含税)"),

    /**
     * 开票主体
     */
    APPLY_BODY("applyBody","开票主体"),

    /**
     * 开票客户
     */
    CUSTOMER_NAME("customerName","开票客户"),

    /**
     * 发票抬头
     */
    INVOICE_TOTAL("invoiceTotal","发票抬头"),

    /**
     * 纳税人识别号
     */
    TAX_CODE("taxCode","纳税人识别号"),
    /**
     * 开户行
     */
    OPEN_BANK("openBank","开户行"),

    /**
     * 银行账号
     */
    BANK_ACCOUNT("bankAccount","银行账号"),

    /**
     * 领取方式
     */
    CLAIM_TYPE("claimType","领取方式"),

    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel","数据密级"),

    /**
     * The lone semicolon ends the constant list so the fields and constructor can follow.
     */
    ;

    private String field;
    private String name;

    InvoiceEditEnum(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * Changes the shared enum instance, so every user of that constant sees the new value.
     */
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
