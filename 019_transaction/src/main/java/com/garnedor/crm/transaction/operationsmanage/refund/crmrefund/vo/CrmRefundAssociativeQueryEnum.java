/*
 * Holds the display label, data field name, dictionary type and multi-select flag for each refund
 * associative-query field. The refund query service reads a constant through these getters to
 * build an AssociativeLabelVo.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.vo;

public enum CrmRefundAssociativeQueryEnum {
    /**
     * 回款的关联查询
     */
    REFUND_REFUND_TYPE("回款方式", "refundType", "refund_type",true),

    REFUND_OWN_DEPARTMENT("所属部门", "ownDepartmentData", "",true),

    REFUND_CHARGE_PERSON("负责人", "chargePersonData", "",true),

    /**
     * Carries the same four values as REFUND_REFUND_TYPE, so both yield identical label data.
     */
    REFUND_CLAIM_REFUND_TYPE("回款方式", "refundType", "refund_type",true),

    REFUND_CLAIM_STATE("认领状态", "claimStates", "claim_state",true),

    REFUND_CLAIM_DEPARTMENT("认领部门", "claimDepartmentData", "",true),

    REFUND_CLAIM_PERSON("认领人", "claimPersonData", "",true),

    /**
     * The only constant whose multiOption is false, and its dictionary slot holds timeRange
     * instead of a dictionary name.
     */
    REFUND_REFUND_TIME("回款日期", "refundDateRangeData", "timeRange",false);

    /**
     * 标签名
     */
    private String labelName;

    /**
     * 数据名称
     */
    private String dataName;

    /**
     * 字典类型名称
     */
    private String dictTypeName;

    /**
     * 是否多选
     */
    private Boolean multiOption;


    /**
     * Stores the four arguments as given, with no checks, so a null passes straight through to the
     * getters.
     */
    CrmRefundAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {

        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption =multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Each constant is a single JVM-wide instance, so a setter call changes that value for every
     * later caller, including the labels the query service builds.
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
