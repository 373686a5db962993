/*
 * Describes one searchable field for the lookups in IAssociativeFiledQueryAPIService and for
 * getAssociativeQueryVo, holding the same four fields as AssociativeKeyword.
 */
package com.garnedor.crm.common.api.associativeQuery.vo;

/**
 * @description:封装的字段属性
 */
public class AssociativeLabelVo{
    /**
     * 标签名称，若智能检索到多个选项，则为alllist
     */
    private String labelName;

    /**
     * 赋值
     */
    private String dataName;

    /**
     * 是否多个选项，false：单选
     */
    private Boolean multiOption;

    /**
     * 字典类型名称
     */
    private String dictTypeName;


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
     * Holds whatever the constructor or setter got, null included; unboxing a null here in a
     * condition throws.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }

    /**
     * 自定义构造器
     * @param labelName 字段标签
     * @param dataName 字段名字
     * @param dictTypeName 字段字典类型
     * @param multiOption 单选或多选
     */
    public AssociativeLabelVo(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        // Declaring this constructor leaves the class without a no-arg one, so every instance
        // starts with all four values; none are checked, and setters can still change them.
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }
}
