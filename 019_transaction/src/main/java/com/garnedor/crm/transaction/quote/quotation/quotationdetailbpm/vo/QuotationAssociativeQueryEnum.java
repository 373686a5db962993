/*
 * Lists the filter items offered for associative search on quotations, each giving a display
 * label, the request data key, a dictionary type name and whether several values may be chosen.
 * Entries with an empty dictTypeName name no dictionary, and the two date-range entries share
 * timeRange.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo;

/**
 * 报价单联想查询项目枚举
 */
public enum QuotationAssociativeQueryEnum {
    /**
     * Declaration order is the order values() returns, so any list built from it shows the filters
     * in this order.
     */
    QUOTE_TEAM_MEMBER("团队成员", "teamMemberMulti", "", true),
    QUOTE_KEY_WORD("关键字", "keyword", "", false),
    QUOTE_OWN_DEPARTMENT("所属部门", "ownDepartment", "", true),
    QUOTE_PRINCIPAL("负责人", "principal", "", true),
    QUOTE_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),
    QUOTE_CREATOR("创建人", "creator", "", true),
    QUOTATION_FLOW_STATUS("数据状态", "flowStatusData", "quotation_flow_status", false),
    QUOTE_DATE("报价日期", "quoteDateRangeData", "timeRange", false),
    ;

    private String labelName;
    private String dataName;
    private String dictTypeName;
    private Boolean multiOption;

    /**
     * Enum constants are singletons, so the public setters change the value for every user of that
     * constant across the JVM.
     */
    QuotationAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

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
