/*
 * Defines the single query option for agreement ledgers as an enum constant. The constant bundles
 * a display label, a data key, a dictionary type name and a multi-option flag, and callers read
 * each value back through its getter.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

public enum AgreementLedgerAssociativeQueryEnum {

    /**
     * Uses the same data key signDateFlag and dictionary type timeRange as BILL_SIGN_DATE in the
     * bill-period enum, with multiOption set to false.
     */
    LEDGER_SIGN_DATE("签订日期","signDateFlag","timeRange",false),
    ;

    private String labelName;

    private String dataName;

    private String dictTypeName;

    private Boolean multiOption;

    private AgreementLedgerAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Enum constants are single shared instances, so this setter and the three others change the
     * value that every caller sees for the rest of the run.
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
