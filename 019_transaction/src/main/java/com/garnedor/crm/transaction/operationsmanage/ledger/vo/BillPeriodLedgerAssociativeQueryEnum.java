/*
 * Lists the query options for bill-period ledgers as enum constants, each holding a display label,
 * a data key, a dictionary type name and a multi-option flag. Callers read these values through
 * the getters, and the order of declaration fixes values() and ordinal().
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

public enum BillPeriodLedgerAssociativeQueryEnum {

    /**
     * Matches LEDGER_SIGN_DATE in the agreement enum on its data key and dictionary type.
     */
    BILL_SIGN_DATE("签订日期","signDateFlag","timeRange",false),
    /**
     * Names bill_period as its dictionary type rather than timeRange. Both entries pass false for
     * multiOption.
     */
    BILL_PERIOD("账期","billPeriodFlag","bill_period",false)
    ;

    private String labelName;

    private String dataName;

    private String dictTypeName;

    private Boolean multiOption;

    /**
     * multiOption is a boxed Boolean, so getMultiOption returns null only if null is passed to
     * setMultiOption.
     */
    private BillPeriodLedgerAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Changes the label on the shared constant, so every later reader sees the new text.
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
