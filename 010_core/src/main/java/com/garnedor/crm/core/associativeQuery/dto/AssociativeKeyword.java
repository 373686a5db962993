/*
 * Holds the description of the entry that echoes the typed keyword among the suggestions: a label
 * name, a data name, a dictionary type name and a multi-match flag. getKeywordAssociative reads
 * the label name, the data name and the flag, but not the dictionary type name.
 */
package com.garnedor.crm.core.associativeQuery.dto;

/**
 * <p>
 * 联想词条重写标签
 *
 */
public class AssociativeKeyword {
    //名称
    private String labelName;
    //字段
    private String dataName;
    //表名和数据类型(字典)
    private String dictTypeName;
    //是否多匹配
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
     * This is a Boolean, so it may be null, and it is copied unchanged into the echo entry's
     * multiOption.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
