/*
 * Metadata for each order filter field, used to build that field's label object: display label,
 * data name, dictionary type name, and whether several values may be chosen.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

public enum CrmOrderAssociativeQueryEnum {
    ORDER_TRANSPORT_TYPE("运输方式", "transportType", "transport_type", true),
    ORDER_TRANSPORT_COST_TYPE("运输费用承担方", "transportCostType", "cost_type", true),
    ORDER_PACKAGE_COST_TYPE("包装费用承担方", "packageCostType", "cost_type", true),
    ORDER_EFFECTIVE_STATUS("生效状态", "effectiveState", "effective_status", true),
    /**
     * Department and charge person carry an empty dictionary type; the service sends them to the
     * department and user lookups instead of the dictionary lookup.
     */
    ORDER_OWN_DEPARTMENT("所属部门", "ownDepartmentData", "", true),
    ORDER_CHARGE_PERSON("负责人", "chargePersonData", "", true),
    ORDER_FLOW_STATUS("审批状态", "flowStatus", "flow_status", true),
    /**
     * The only entry with multi-option false; its type name "timeRange" goes with the time-tag
     * lookup.
     */
    ORDER_ORDER_TIME("订单日期", "orderDateRangeData", "timeRange", false);
    private String labelName;
    private String dataName;
    private String dictTypeName;
    private Boolean multiOption;
    CrmOrderAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption){
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Setters change the shared enum constant itself, so a change is seen by every later caller in
     * the same JVM.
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
