/*
 * Holds the label settings for the two associative-search fields on contacts, owning department
 * and charge person. Each constant carries a display label, a data name, an empty dict type name
 * and multiOption set to true. ContactAssociativeQueryServiceImpl turns each constant into an
 * AssociativeLabelVo. The setters change the shared enum constant itself, so any change is seen by
 * every later caller in the JVM.
 */
package com.garnedor.crm.core.contact.vo;

public enum ContactAssociativeQueryEnum {


    /**
     * 联系人表的关联映射
     */
    CONTACT_OWN_DEPARTMENTS("所属部门", "hussar_81Data", "", true),
    CONTACT_CHARGE_PERSON("负责人", "hussar_82DataMulti",  "", true);



    /**
     * The constructor sets the fields in the order labelName, dataName, dictTypeName, multiOption,
     * which matches the AssociativeLabelVo constructor.
     */
    private String labelName;

    private String dataName;

    private String dictTypeName;

    private Boolean multiOption;


    ContactAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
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
