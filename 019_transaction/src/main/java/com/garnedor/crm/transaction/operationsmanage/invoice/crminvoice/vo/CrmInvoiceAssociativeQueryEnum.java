/*
 * Fixed set of invoice query fields. Each constant pairs a display label, a data field name, a
 * dictionary type name and a multi-option flag, all read through getters. Enum constants exist
 * once per JVM, so any setter call changes that constant for all code that uses it.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo;

public enum CrmInvoiceAssociativeQueryEnum {
    INVOICE_TYPE("发票类型", "invoiceType", "invoice_type",true),
    INVOICE_CLAIM_TYPE("领取方式", "claimType", "claim_type",true),
    INVOICE_FLOW_STATUS("审批状态", "flowStatus", "flow_status",true),
    INVOICE_APPLY_DATE("申请日期", "applyDate", "timeRange",true),
    INVOICE_INVOICE_DATE("开票日期", "invoiceDate", "timeRange",true),
    INVOICE_OWN_DEPARTMENT("所属部门","ownDepartmentData","",true),
    INVOICE_APPLY_PERSON("申请人", "applyPersonData", "",true),
    INVOICE_ABANDON_STATE("生效状态", "abandonState", "abandon_state",true),
    INVOICE_INVOICE_STATE("开票状态", "invoiceState", "invoice_state",true),
    /**
     * These two constants reuse the labels of INVOICE_APPLY_DATE and INVOICE_INVOICE_DATE but have
     * different dataName values and multiOption false, so labelName alone does not tell which
     * constant is meant.
     */
    INVOICE_APPLY_TIME("申请日期", "applyDateRangeData", "timeRange",false),
    INVOICE_INVOICE_TIME("开票日期","invoiceDateRangeData","timeRange",false);


    private String labelName;
    private String dataName;
    private String dictTypeName;

    /**
     * Boxed Boolean: the constants pass literal true or false, but setMultiOption can store null,
     * and unboxing a null in a condition throws NullPointerException.
     */
    private Boolean multiOption;

    CrmInvoiceAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }


    public String getLabelName() {
        return labelName;
    }

    /**
     * Setters change shared state in the enum constant, not in a copy.
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDictTypeName() {
        return dictTypeName;
    }

    public void setDictTypeName(String dictTypeName) {
        this.dictTypeName = dictTypeName;
    }

    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
