/*
 * Lists the customer filter options that a relational query can offer. Each option pairs a display
 * label with the key its value travels under, an optional dictionary type name and whether several
 * values may be picked. Each constant fixes these four values through the constructor, and callers
 * read them back through the getters. Because enum constants are single shared instances, a setter
 * call changes that constant's value for every user for the rest of the run.
 */
package com.garnedor.crm.core.customer.vo;

/**
 * <p>
 * 客户关联查询枚举
 * </p>
 *
 */
public enum CustomerAssociativeQueryEnum {

    /**
     * The first four entries leave the dictionary type empty and allow several values, unlike the
     * time entries further down, which are single-select.
     */
    CUSTOMER_LABELS("标签", "labelSelect", "", true),//标签
    CUSTOMER_TEAM_MEMBER("团队成员", "teamMemberMulti", "", true),//团队成员
    CUSTOMER_OWN_DEPARTMENTS("所属部门", "hussar_79Data", "", true),//所属部门
    CUSTOMER_CHARGE_PERSON("负责人", "hussar_80DataMulti", "", true),//负责人
    /**
     * The time entries share the dictionary type name timeRange, except the recycle-time entry,
     * which uses recycleTimeRange.
     */
    CUSTOMER_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),//创建时间
    CUSTOMER_TRACK_TIME("最新跟进日期", "trackTimeFlagData", "timeRange", false),//最新跟进日期
    /**
     * The two industry entries have the same label and differ only in constant and dataName, so
     * the label alone cannot tell them apart.
     */
    CUSTOMER_INDUSTRY_CHILDREN("客户行业", "industryData", "", true),//客户行业
    CUSTOMER_INDUSTRY_PARENT("客户行业", "parentIndustryData", "", true),//客户行业
    CUSTOMER_PROVINCE("所在省份", "provinceData", "", true),//所在省份
    /**
     * Of the entries that are not time ranges, only the product entry is single-select.
     */
    CUSTOMER_PRODUCT_TYPES("关联产品", "productData", "", false),//关联产品
    CUSTOMER_OPPORTUNITY_STAGE_PROCESS("商机流程", "stageProcessIds", "", true),//商机流程
    CUSTOMER_OPPORTUNITY_STAGE("商机阶段", "customerStageId", "", true),//商机阶段
    /**
     * This entry uses customerType, while the attribute entry below uses customer_type, so the two
     * keys are distinct strings and must not be confused.
     */
    CUSTOMER_TYPE("客户类型", "hussar_811SelectShowData", "customerType", true),//客户类型
    CUSTOMER_LEVEL("客户级别", "hussar_81SelectShowData", "customer_level", true),//客户级别
    CUSTOMER_SOURCE("客户来源", "hussar_82SelectShowData", "customer_source", true),//客户来源
    CUSTOMER_STAGE("客户阶段", "custStageList", "customer_stage", true),//客户阶段
    CORPORATE_SCALE("企业规模", "corpScaleList", "corporate_scale", true),//企业规模
    CORPORATE_IMPACT("企业影响力", "corpImpactList", "corporate_impact", true),//企业影响力
    CUSTOMER_LISTING_STATUS("上市状态", "listingStatusList", "listing_status", true),//上市状态
    CUSTOMER_RELATION("客情关系", "custRelationList", "customer_relation", true),//客情关系
    CUSTOMER_RISK("客户风险", "custRiskList", "customer_risk", true),//客户风险
    CUSTOMER_RISK_POINT("风险点", "riskPointList", "customer_risk_point", true),//风险点
    CUSTOMER_ATTRIBUTE("客户性质", "hussar_83SelectShowData", "customer_type", true),//客户性质
    CUSTOMER_RECYCLE_TIME("预计回收时间", "recycleTimeRangeData", "recycleTimeRange", false),//预计回收时间
    CUSTOMER_CLAIM_TIME("认领时间", "claimTimeRangeData", "timeRange", false),//认领时间
    CUSTOMER_ALLOCATE_TIME("分配时间", "allocateTimeRangeData", "timeRange", false);//分配时间

    /**
     * 名称
     */
    private String labelName;

    /**
     * 传输名称
     */
    private String dataName;

    /**
     * 数据字典类型名称
     */
    private String dictTypeName;
    /**
     * 是否多选
     */
    private Boolean multiOption;

    /**
     * 带参的构造函数
     *
     * @param labelName    名称
     * @param dataName     传输值
     * @param dictTypeName 数据字典类型名称
     * @param multiOption  是否多选
     */
    CustomerAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    /**
     * 以下是每个字段的Set和Get方法
     */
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
     * Returns a boxed Boolean that every constant sets from a literal, so it is non-null unless
     * setMultiOption(null) has been called; unboxing a null here would throw a
     * NullPointerException.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
