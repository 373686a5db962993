/*
 * Lists the dimension fields offered for associative lookup on the warranty ledger. Each constant
 * holds a display label, a data field name, a dictionary type name and a multi-option flag. Three
 * of the four use the "timeRange" type and one uses "yes_no", and all four set the flag to false.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

/**
 * <p>
 * 质保金台账-维度联想查询字段 枚举
 * </p>
 *
 */
public enum WarrantyLedgerAssociativeQueryEnum {
    /**
     * 转应收时间
     */
    WARRANTY_RECEIVABLE_DATE_FLAG("转应收时间", "receivableDateFlag", "timeRange", false),
    /**
     * 开票时间
     */
    WARRANTY_INVOICE_DATE_FLAG("开票时间", "invoiceDateFlag", "timeRange", false),
    /**
     * 是否转应收
     */
    WARRANTY_TRANSFER_RECEIVABLE("是否转应收", "transferReceivable", "yes_no", false),
    /**
     * 质保金回款时间
     */
    WARRANTY_QUALITY_REFUND_DATE_FLAG("质保金回款时间", "qualityRefundDateFlag", "timeRange", false);

    private String labelName;
    private String dataName;
    private String dictTypeName;
    private Boolean multiOption;

    /**
     * multiOption is a Boolean, so passing null is allowed here and getMultiOption would then
     * return null.
     */
    WarrantyLedgerAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * The setters change state on the shared constant itself, so a new value is seen by every user
     * of that constant in the running JVM.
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
