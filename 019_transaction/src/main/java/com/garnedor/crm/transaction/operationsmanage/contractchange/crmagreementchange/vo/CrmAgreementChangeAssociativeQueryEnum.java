/*
 * Defines four filter descriptors for agreement changes. Each ties a Chinese display label to a
 * camelCase data property name, a snake_case dictionary type name and a multiOption flag, and
 * every constant passes true for that flag.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo;

public enum CrmAgreementChangeAssociativeQueryEnum {

    AGREEMENT_CHANGE_AGREEMENT_TYPE("合同类型","agreementType","agreement_type", true),
    AGREEMENT_CHANGE_STATUS("变更状态","changeStatus","change_status", true),
    AGREEMENT_CHANGE_TYPE("变更类型","changeType","change_type", true),
    AGREEMENT_CHANGE_FLOW_STATUS("审批状态","flowStatus","flow_status", true),
    ;

    private String labelName;	//标签名称

    private String dataName;	//数据名称

    private String dictTypeName;	//字典名称

    /**
     * Boxed Boolean: all four constants set it to true, and it is null only after
     * setMultiOption(null).
     */
    private Boolean multiOption;

    CrmAgreementChangeAssociativeQueryEnum(String labelName,String dataName,String dictTypeName,Boolean multiOption){
        this.labelName=labelName;
        this.dataName=dataName;
        this.dictTypeName=dictTypeName;
        this.multiOption=multiOption;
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

    /**
     * Enum constants are single shared instances, so any setter here changes the value every
     * caller of that constant sees.
     */
    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
