/*
 * Lists the seven marketing-activity fields offered in associative queries. Each has a display
 * label, a data field name, a dictionary type and a multi-select flag, which the query service
 * copies into an AssociativeLabelVo. Dictionary-backed fields name their dictionary type, date
 * fields use timeRange, and department and charge person use an empty string.
 */
package com.garnedor.crm.core.marketingactivity.vo;

public enum MarketingActivityAssociativeQueryEnum {
    /** 所属部门 */
    MARKETING_ACTIVITY_OWN_DEPARTMENTS("所属部门",
            "deptData", "", true),
    /** 负责人 */
    MARKETING_ACTIVITY_CHARGE_PERSON("负责人",
            "chargePersonNameDataMulti", "", true),
    /** 开始日期 */
    MARKETING_ACTIVITY_START_TIME("开始日期",
            "activityDate", "timeRange", false),
    /** 结束日期 */
    MARKETING_ACTIVITY_FINISH_TIME("结束日期",
            "finalDate", "timeRange", false),
    /** 创建日期 */
    MARKETING_ACTIVITY_CREATE_TIME("创建日期",
            "createDate", "timeRange", false),
    /** 活动状态 */
    MARKETING_ACTIVITY_STATES("活动状态",
            "activityState", "active_state", true),
    /** 活动类型*/
    MARKETING_ACTIVITY_TYPES("活动类型",
            "activityType", "active_type", true),
    /**
     * The lone semicolon ends the constant list so that the fields and the constructor can follow.
     */
    ;

    /** 标签名称 */
    private String labelName;

    /** 字段名 */
    private String dataName;

    /** 字典类型(为空则为其他类型) */
    private String dictTypeName;

    /** 是否多选 */
    private Boolean multiOption;

    MarketingActivityAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Enum constants are single shared instances, so any setter call changes that field for every
     * user of the constant in the running JVM.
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
