/*
 * Lists the filter fields for associative refund-claim queries, each with a display label, a data
 * key, a dictionary type name and a flag for whether several values may be picked.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo;

/**
 * <p>
 * @desc 描述 回款认领关联查询条件
 */
public enum CrmRefundClaimAssociativeQueryEnum {
    REFUND_CLAIM_REFUND_TYPE("回款方式", "refundType","refund_type",true),
    REFUND_CLAIM_STATE("认领状态", "claimStates","claim_state",true),
    REFUND_CLAIM_DEPARTMENT("认领部门", "claimDepartmentData","",true),
    REFUND_CLAIM_PERSON("认领人", "claimPersonData","",true),
    /**
     * This is the only constant whose multiOption is false.
     */
    CLAIM_REFUND_TIME("回款日期", "refundDateRangeData","timeRange",false),
    REFUND_CLAIM_FLOW_STATUS("审批状态", "flowStatus","flow_status",true);


    private String labelName;
    private String dataName;

    private String dictTypeName;

    private Boolean multiOption;

    /**
     * Enum constructors are implicitly private, so each constant's four values come from its
     * declaration above when the class loads.
     */
    CrmRefundClaimAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes that constant for
     * every caller in the same JVM from then on.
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
