/*
 * Lists the three product fields offered for associative queries, each with a display label, a
 * data name, a dictionary type and a multi-select flag. ProductAssociativeQueryServiceImpl copies
 * these four values into an AssociativeLabelVo for each lookup.
 */
package com.garnedor.crm.core.product.vo;

/**
 * 产品业务动态关联字段
 *
 */
public enum ProductAssociativeQueryEnum {

    /**
     * Only PRODUCT_TYPE names a dictionary type; the other two carry an empty one, and all three
     * allow multiple choices.
     */
    PRODUCT_CHARGE_PERSON("负责人","hussar_63DataMulti","",true),
    PRODUCT_OWN_DEPARTMENTS("所属部门","hussar_62Data","",true),
    PRODUCT_TYPE("产品类型","hussar_64SelectShowData","product_type",true),
    ;

    ProductAssociativeQueryEnum(String labelName,
                                    String dataName,
                                    String dictTypeName,
                                    Boolean multiOption){
        // The fields are not final and have public setters; since each constant is a single shared
        // instance, a setter call changes the value for every later user in the same JVM.
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }
    /**
     * 字段名称
     */
    private String labelName;
    /**
     * 字段标识
     */
    private String dataName ;
    /**
     * 字典类型
     */
    private String dictTypeName ;

    /**
     * 是否多选
     */
    private Boolean multiOption;


    /**
     * 获取字段名称
     * @return 字段名称
     */
    public String getLabelName() { return labelName; }

    /**
     * 设置字段名称
     * @param labelName 字段名称
     */
    public void setLabelName(String labelName) { this.labelName = labelName; }

    /**
     * 获取字段标识
     * @return 字段标识
     */
    public String getDataName() { return dataName; }

    /**
     * 设置字段标识
     * @param dataName 字段标识
     */
    public void setDataName(String dataName) { this.dataName = dataName; }

    /**
     * 获取字典类型
     * @return 字典类型
     */
    public String getDictTypeName() { return dictTypeName; }

    /**
     * 设置字典类型
     * @param dictTypeName 字典类型
     */
    public void setDictTypeName(String dictTypeName) { this.dictTypeName = dictTypeName; }

    /**
     * 获取是否多选
     * @return 是否多选
     */
    public Boolean getMultiOption(){return multiOption;}

    /**
     * 设置是否多选
     * @param multiOption 是否多选
     */
    public void setMultiOption(Boolean multiOption){ this.multiOption = multiOption; }

}
