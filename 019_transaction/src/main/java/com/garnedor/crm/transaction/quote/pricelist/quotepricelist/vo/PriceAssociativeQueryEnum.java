package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.vo;

/**
 * 报价单高级查询自定义字段枚举
 *
 */
public enum PriceAssociativeQueryEnum {

    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    PRICE_LIST_TEAM_MEMBER("团队成员","teamMemberMulti","",true),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    QUOTE_OWN_DEPARTMENT("所属部门","ownDepartment","",true),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    QUOTE_PRINCIPAL("负责人","principal","",true),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    QUOTE_CREATE_TIME("创建时间","createTimeRangeData","timeRange",false),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    QUOTE_CREATOR("创建人","creator","",true),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    PRICE_LIST_VALID_STATE_DATE("有效开始时间","validStartDateRangeData","timeRange",false),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    PRICE_LIST_VALID_END_DATE("有效结束时间","validEndDateRangeData","timeRange",false),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    PRICE_LIST_IS_ENABLE("启用状态","enableStateData","enableState",false),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    PRICE_LIST_IS_LOCK("是否锁定","isLockData","isLock",false),
    /**
     * 高级查询的自定义字段: 标签名 数据名 (数据类型枚举名) (是否多选);
     */
    PRICE_LIST_IS_STANDARD("是否标准价格表","isStandardData","yes_no",false);


    /**
     * Argument order: label name, front-end data field, dictionary type, multi-select. The
     * timeRange and dictionary entries are single-select; the people and department entries are
     * multi-select.
     */
    PriceAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    /**
     * 字段标签名
     * */
    private String labelName;
    /**
     * 前端data对应的自定义字段
     * */
    private String dataName;

    /**
     * 字典类型对应的数据 (注意: 这里设置的是字典类型的data对应的字段 而非value对应的字段)
     */
    private String dictTypeName;

    /**
     * 是否多选
     */
    private Boolean multiOption;

    public String getLabelName() {
        return labelName;
    }

    /**
     * Setters change the enum constant itself, which is shared across the JVM, so a change is seen
     * by every later caller.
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
