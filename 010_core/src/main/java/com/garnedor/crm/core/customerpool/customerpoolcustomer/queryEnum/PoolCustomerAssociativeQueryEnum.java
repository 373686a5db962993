/*
 * Describes the filter categories that the customer-pool associative search can suggest. Each
 * constant holds a display label, the data key its options are filed under, a dictionary type name
 * (empty for several categories), and whether several options may be picked.
 * PoolCustomerAssociativeQueryServiceImpl copies these four values into a new AssociativeLabelVo
 * for each lookup.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.queryEnum;

/**
 * <p>
 * 公海客户关联查询枚举类
 * </p>
 *
 */
public enum PoolCustomerAssociativeQueryEnum {
    /**
     * 最近划入人
     */
    CUSTOMER_POOL_JOIN_PERSON("最近划入人", "lastJoinPerson", "", false),
    /**
     * 客户类型
     */
    CUSTOMER_TYPE("客户类型", "customerTypeData", "customerType", true),
    /**
     * 客户来源
     */
    CUSTOMER_SOURCE("客户来源", "customerSourceData", "customer_source", true),
    /**
     * 客户级别
     */
    CUSTOMER_LEVEL("客户级别", "customerLevelData", "customer_level",true),
    /**
     * 所在省份
     */
    CUSTOMER_PROVINCE("所在省份", "provinceData", "",true),
    /**
     * 客户行业
     */
    CUSTOMER_INDUSTRY_CHILDREN("客户行业", "industryData", "",true),
    /**
     * 客户行业
     */
    CUSTOMER_INDUSTRY_PARENT("客户行业", "parentIndustryData", "",true),
    /**
     * 公海进入类型
     */
    CUSTOMER_POOL_JOIN_TYPE("最近划入类型", "lastJoinTypeData", "lastJoinType",true),
    /**
     * 客户性质
     */
    CUSTOMER_ATTRIBUTE("客户性质", "customerNatureData", "customer_type",true),
    /**
     * 最近划入时间
     */
    CUSTOMER_POOL_JOIN_TIME("最近划入时间", "lastJoinTimeRangeData", "timeRange",false),
    /**
     * 创建部门
     */
    CUSTOMER_CREATE_DEPARTMENTS("创建部门", "createDeptData", "",true),
    /**
     * 前负责人
     */
    CUSTOMER_CHARGE_PERSON("前负责人", "chargePersonData", "",true),
    /**
     * 创建人
     */
    CUSTOMER_CREATE_PERSON("创建人", "createPersonData", "",true),
    /**
     * 关联产品类型
     */
    CUSTOMER_PRODUCT_TYPES("关联产品", "productData", "",false),
    /**
     * 前所属部门
     */
    CUSTOMER_OLD_OWN_DEPARTMENT("前所属部门", "oldOwnDepartmentData", "",true);

    private String labelName;
    private String dataName;
    /**
     * Passed on as the third AssociativeLabelVo argument. It is the empty string for the province,
     * industry, department, person and product constants.
     */
    private String dictTypeName;
    /**
     * Passed on as the fourth AssociativeLabelVo argument. It is false for last-join person,
     * last-join time and related product, and true for every other constant.
     */
    private Boolean multiOption;

    PoolCustomerAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Enum constants are single shared instances, so calling any setter changes that value for
     * every later caller in the same JVM, including every AssociativeLabelVo built afterwards.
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
