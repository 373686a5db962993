/*
 * Pairs each kind of customer-pool edit with a field key and a display label. ID and NAME entries
 * come in pairs, covering the pool itself and reassignment from charge person to pool and back.
 */
package com.garnedor.crm.core.customer.constant;

public enum CustomerPoolEditConstant {

    CUSTOMER_POOL_ID("customerPoolId", "公海池id"),

    CUSTOMER_POOL_NAME("customerPoolName", "公海池"),

    CHARGE_PERSON_TO_POOL_ID("chargePersonToPoolId", "负责人id->公海池id"),

    CHARGE_PERSON_TO_POOL_NAME("chargePersonToPoolName", "负责人->公海池"),

    POOL_TO_CHARGE_PERSON_ID("poolToChargePersonId", "公海池id->负责人id"),

    POOL_TO_CHARGE_PERSON_NAME("poolToChargePersonName", "公海池->负责人");


    private String field;
    private String name;
    CustomerPoolEditConstant(String field, String name){
        this.field = field;
        this.name = name;
    }
    public String getField() {
        return field;
    }

    /**
     * Each enum constant is one shared instance, so this change is seen by every caller of that
     * constant.
     */
    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    /**
     * Like setField, this alters the label for all users of the constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
