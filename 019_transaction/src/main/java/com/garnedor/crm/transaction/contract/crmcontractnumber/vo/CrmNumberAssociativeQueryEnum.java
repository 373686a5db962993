/*
 * Header entries for contract number associative queries. Each constant holds a display label, the
 * name of the request field it filters, a dictionary type (empty where no dictionary applies) and
 * whether several values may be chosen. Only the creation date entry is single-select.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.vo;

/**
 * 合同要号关联查询表头 变量值
 *
 **/
public enum CrmNumberAssociativeQueryEnum {

    BID_PRODUCT_FLAG("是否非标产品", "bidProductFlagList", "yes_no", true),
    ADD_CONTACT_FLAG("是否增补合同", "addContactFlagList","yes_no", true),
    NUMBER_STATUS("状态", "statusList", "con_number_status", true),
    NUMBER_OWN_DEPARTMENT("创建部门", "deptIdList", "", true),
    NUMBER_CHARGE_PERSON("负责人","chargePersonIdList",  "", true),
    NUMBER_SECRECT("密级","secrectLevel", "security_level", true),
    NUMBER_CREATE_TIME("创建日期", "createTimeRangeData", "timeRange", false);

    /**
     * 标签名称
     */
    private String labelName;

    /**
     * 数据变量标识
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
     * Arguments bind in the order label, data name, dictionary type, multi-select flag, which is
     * the same order in which they are copied into a label object.
     */
    CrmNumberAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * The setters change the single shared constant, so any change is seen by every later user of
     * that constant in the running JVM.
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
