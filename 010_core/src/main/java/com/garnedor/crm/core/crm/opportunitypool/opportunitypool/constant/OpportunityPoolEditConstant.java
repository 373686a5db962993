/*
 * Enum that pairs a field key with a Chinese label for the pool id and name, the owner-to-pool and
 * pool-to-owner ids and names, and pool transfer. Each constant is one shared instance, so a
 * setter call changes the key or label for every user of that constant.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant;

public enum  OpportunityPoolEditConstant {

    OPPORTUNITY_POOL_ID("opportunityPoolId", "公海池id"),
    OPPORTUNITY_POOL_NAME("opportunityPoolName", "公海池"),

    CHARGE_PERSON_TO_POOL_ID("chargePersonToPoolId", "负责人id->公海池id"),
    CHARGE_PERSON_TO_POOL_NAME("chargePersonToPoolName", "负责人->公海池"),
    POOL_TO_CHARGE_PERSON_ID("poolToChargePersonId", "公海池id->负责人id"),
    POOL_TO_CHARGE_PERSON_NAME("poolToChargePersonName", "公海池->负责人"),
    /**
     * Unlike the other keys, this one starts with a capital letter, so exact string comparisons
     * must use it as written.
     */
    POOL_TO_TRANS("OpportunityPoolOppoTrans", "转移公海池");

    private String field;
    private String name;

    OpportunityPoolEditConstant(String field, String name) {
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
