/*
 * Holds the settings for each competitor associative-query label: display name, data key,
 * dictionary type name and multi-select flag. CompetitorAssociativeQueryServiceImpl copies them
 * into an AssociativeLabelVo.
 */
package com.garnedor.crm.core.competitor.vo;

/**
 * @Description 竞争对手管理关联查询枚举
 */
public enum CompetitorAssociativeQueryEnum {

    /**
     * The sole constant has data key "productData", an empty dictionary type name and multi-select
     * enabled.
     */
    COMPETITOR_PRODUCT_TYPES("竞争产品", "productData", "", true);

    /**
     * @Description 标签名称
     */
    private String labelName;
    /**
     * @Description 数据名称
     */
    private String dataName;
    /**
     * @Description 字典名称
     */
    private String dictTypeName;
    /**
     * @Description 是否多选
     */
    private Boolean multiOption;

    /**
     * @Description 枚举带参数构造
     */
    CompetitorAssociativeQueryEnum(String labelName,String dataName, String dictTypeName, Boolean multiOption){
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * The setters change the one shared enum instance. The change is therefore seen by every label
     * built from it afterwards in the same JVM.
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
