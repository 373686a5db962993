/*
 * Pairs each check-index item with a dictionary value, the strings "1" to "12", and a
 * configuration key, and resolves a dictionary value back to its constant by scanning all
 * constants.
 */
package com.garnedor.crm.salesKPI.constants;

public enum CheckIndexEnum {

    CUSTOMER_RECORD("1", "customer_record"),
    OPPORTUNITY_RECORD("2", "opportunity_record"),
    OPPORTUNITY_ADD("3", "opportunity_add"),
    OPPORTUNITY_AMOUNT("4", "opportunity_amount"),
    PRODUCT_SALES_NUMBER("5", "product_sales_number"),
    PRODUCT_SALES_AMOUNT("6", "product_sales_amount"),
    CONTRACT_AMOUNT("7", "contract_amount"),
    REPAYMENT_AMOUNT("8", "repayment_amount"),
    OPPORTUNITY_DEAL_NUMBER("9", "opportunity_deal_number"),
    CUSTOMER_ADD("10", "customer_add"),
    LEADS_ADD("11", "leads_add"),
    LEADS_RECORD("12", "leads_record");



    private String dictValue;

    private String configKey;

    CheckIndexEnum(String dictValue, String configKey) {
        this.dictValue = dictValue;
        this.configKey = configKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    /**
     * Enum constants are single shared instances, so this changes the value for every caller,
     * including later getEnumByDictValue lookups.
     */
    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    /**
     * Compares in declaration order with the constant as the receiver of equals, so "7" gives
     * CONTRACT_AMOUNT while null, "0" or " 7" give null; callers must handle that null.
     */
    public static CheckIndexEnum getEnumByDictValue (String dictValue) {
        CheckIndexEnum[] checkIndexEnums = CheckIndexEnum.values ();
        for (CheckIndexEnum checkIndexEnum : checkIndexEnums) {
            if(checkIndexEnum.getDictValue ().equals (dictValue)){
                return checkIndexEnum;
            }
        }
        return null;
    }
}
