/*
 * Lists the fields a wallchart linked query can filter on. Each constant carries a display label,
 * a data key, a dictionary type name and a multi-select flag, all read through getters. The
 * setters change the single shared constant, so any change is seen by every caller in the JVM.
 */
package com.garnedor.crm.marketing.wallchart.vo;

/**
 * 挂图联动查询
 */
public enum WallchartAssociativeQueryEnum {

    //标签
    CUSTOMER__LABELS("标签", "labelSelect", "",true),
    //所属部门
    CUSTOMER_OWN_DEPARTMENTS("所属部门", "hussar_79Data", "",true),
    //负责人
    CUSTOMER_CHARGE_PERSON("负责人", "hussar_80DataMulti", "",true),
    //子行业
    CUSTOMER_INDUSTRY_CHILDREN("客户行业", "industryData", "",true),
    //父行业
    CUSTOMER_INDUSTRY_PARENT("客户行业", "parentIndustryData", "",true),
    //产品类型
    CUSTOMER_PRODUCT_TYPES("关联产品", "productData", "",false),
    //挂图状态
    WALLCHART_STATUS("挂图状态", "wallchartStatus","wall_status",true),

    /**
     * The last constant ends with a semicolon, so new constants go above it. The two industry
     * constants share one label and differ only in their data key.
     */
    WALLCHART_PROVICE("所在省份", "provinceData","",true);



    private String labelName;
    private String dataName;
    /**
     * This is set only for WALLCHART_STATUS; every other constant passes an empty string.
     */
    private String dictTypeName;

    private Boolean multiOption;

    WallchartAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption){
        this.labelName=labelName;
        this.dataName=dataName;
        this.dictTypeName=dictTypeName;
        this.multiOption=multiOption;
    }
    public String getLabelName(){
        return this.labelName;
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
