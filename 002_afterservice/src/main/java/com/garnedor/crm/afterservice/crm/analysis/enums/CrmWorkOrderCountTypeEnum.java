/*
 * Pairs each work-order count category (total, new this month, in progress, overdue) with a string
 * code from "1" to "4" and a display label.
 */
package com.garnedor.crm.afterservice.crm.analysis.enums;

public enum CrmWorkOrderCountTypeEnum {
    TOTAL("1", "工单总数"),
    ADD_NUM_MONTHLY("2", "本月新增"),
    PROGRESS("3", "进行中"),
    OVERDUE("4", "逾期");

    /**
     * The code is an explicit string, not the ordinal, so reordering the constants leaves the
     * codes unchanged.
     */
    private String value;
    private String label;

    CrmWorkOrderCountTypeEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue(){
        return value;
    }

    public String getLabel() {
        return label;
    }
}
