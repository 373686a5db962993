/*
 * Lists the filter fields offered by the bid associative query. Each constant pairs a display
 * label with the BidDto property it fills, a dictionary type, and whether several values may be
 * chosen. The five date fields share the timeRange dictionary type and allow a single choice,
 * while charge person and stage allow multiple values.
 */
package com.garnedor.crm.core.bid.vo;

public enum BidAssociativeQueryEnum {
    /**
     * 负责人
     */
    BID_CHARGE_PERSON("负责人","chargePersonList","",true),
    /**
     * 发起日期
     */
    BID_CREATE_TIME("发起日期","createTimeFlag","timeRange",false),
    /**
     * 投标开始时间
     */
    BID_START_TIME("投标开始时间","bidStartTimeFlag","timeRange",false),
    /**
     * 标书购买截止时间
     */
    BID_PURCHASE_END_TIME("标书购买截止时间","bidPurchaseEndTimeFlag","timeRange",false),
    /**
     * 投标文件递交截止时间
     */
    BID_SUBMIT_END_TIME("投标文件递交截至时间","bidSubmitEndTimeFlag","timeRange",false),
    /**
     * 开标日期
     */
    BID_OPEN_DATE("开标日期","bidOpenDateFlag","timeRange",false),
    /**
     * 阶段
     */
    BID_STAGE("阶段","bidStageList","bid_stage",true);

    private String labelName;
    private String dataName;
    /**
     * Empty for the charge-person constant, whose suggestions come from the user query rather than
     * a dictionary.
     */
    private String dictTypeName;
    private Boolean multiOption;

    BidAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * The setters change the single shared constant, so every label built from it afterwards sees
     * the new value.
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
