/*
 * Mutable description of one searchable field that IAssociativeQueryAPIService.associativeQuery
 * receives with the keyword: the label, the field a picked option fills, its dictionary type and
 * whether several options may be chosen.
 */
package com.garnedor.crm.common.api.associativeQuery.dto;

public class AssociativeKeyword {
    /**
     * 标签名称，若智能检索到多个选项，则为alllist
     */
    private String labelName;

    /**
     * 赋值
     */
    private String dataName;

    /**
     * 字典名称
     */
    private String dictTypeName;

    /**
     * 是否多个选项，false：单选
     */
    private Boolean multiOption;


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

    /**
     * Returns the boxed value as stored, which is null until set, so unboxing it straight into a
     * condition throws.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
