/*
 * Holds a fixed catalogue of search-filter fields for CRM list screens, grouped by record kind:
 * leads, lead origins, opportunities, customers, contacts, products, marketing activities,
 * competitors, agents, quotes, price lists and the opportunity pool. Each constant bundles four
 * values: a Chinese display label, the key under which the filter's data is carried, a dictionary
 * type name, and a flag saying whether several values may be chosen. Callers read these values
 * through the getters. The setters write into the constant itself, so a change made through any
 * reference is seen by every later reader in the same JVM.
 */
package com.garnedor.crm.core.associativeQuery.queryEnum;

/**
 * The constants follow fixed patterns. Every entry whose dictTypeName is "timeRange" or
 * "recycleTimeRange" has multiOption false, and so does every keyword entry. Every entry whose
 * dataName ends in "DataMulti" has multiOption true. Keyword, department, person, campaign and
 * product entries pass an empty dictTypeName. dataName is not unique across constants:
 * "input_5Data" backs four keyword constants, and "hussar_79Data" backs both LEADS_ORIGIN_KEY_WORD
 * and CUSTOMER_OWN_DEPARTMENTS. Mapping a dataName back to one constant can therefore match
 * several. AGENT_ORIGINS and AGENT_SOURCE carry identical values.
 */
public enum AssociativeQueryEnum {
    /**
     * 关键字
     */
    LEADS_KEY_WORD("关键字", "input_7Data", "", false),
    /**
     * 关键字
     */
    LEADS_ORIGIN_KEY_WORD("关键字", "hussar_79Data", "", false),
    /**
     * 关键字
     */
    OPPORTUNITY_KEY_WORD("关键字", "input_5Data", "", false),
    /**
     * 关键字
     */
    CUSTOMER_KEY_WORD("关键字", "jxd_29Data", "", false),
    /**
     * 关键字
     */
    CONTACT_KEY_WORD("关键字", "input_5Data", "", false),
    /**
     * 关键字
     */
    PRODUCT_KEY_WORD("关键字", "input_5Data", "", false),
    /**
     * 关键字
     */
    MARKETING_ACTIVITY_KEY_WORD("关键字", "input_6Data", "", false),
    /**
     * 关键字
     */
    COMPETITOR_KEY_WORD("关键字", "input_5Data", "", false),
    /**
     * 所属部门
     */
    LEADS_OWN_DEPARTMENTS("所属部门", "hussar_70Data", "", true),
    /**
     * 所属部门
     */
    OPPORTUNITY_OWN_DEPARTMENTS("所属部门", "hussar_43Data", "", true),
    /**
     * 所属部门
     */
    CUSTOMER_OWN_DEPARTMENTS("所属部门", "hussar_79Data", "", true),
    /**
     * 所属部门
     */
    CONTACT_OWN_DEPARTMENTS("所属部门", "hussar_81Data", "", true),
    /**
     * 所属部门
     */
    PRODUCT_OWN_DEPARTMENTS("所属部门", "hussar_62Data", "", true),
    /**
     * 所属部门
     */
    MARKETING_ACTIVITY_OWN_DEPARTMENTS("所属部门", "deptData", "", true),
    /**
     * 负责人
     */
    LEADS_CHARGE_PERSON("负责人", "hussar_71DataMulti", "", true),
    /**
     * 负责人
     */
    OPPORTUNITY_CHARGE_PERSON("负责人", "hussar_44DataMulti", "", true),
    /**
     * 负责人
     */
    CUSTOMER_CHARGE_PERSON("负责人", "hussar_80DataMulti", "", true),
    /**
     * 负责人
     */
    CONTACT_CHARGE_PERSON("负责人", "hussar_82DataMulti", "", true),
    /**
     * 产品经理
     */
    PRODUCT_CHARGE_PERSON("产品经理", "hussar_63DataMulti", "", true),
    /**
     * 代理商负责人
     */
    AGENT_CHARGE_PERSON("负责人", "hussar_80DataMulti", "", true),
    /**
     * 负责人
     */
    MARKETING_ACTIVITY_CHARGE_PERSON("负责人", "chargePersonNameDataMulti", "", true),
    /**
     * 创建时间
     */
    LEADS_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),
    /**
     * 创建时间
     */
    OPPORTUNITY_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),
    /**
     * 创建日期
     */
    LEAD_ORIGIN_CREATE_TIME("创建日期", "createTimeRangeData", "timeRange", false),
    /**
     * 预计成交时间
     */
    OPPORTUNITY_END_TIME("预计成交", "dealDate", "timeRange", false),
    /**
     * 认领时间
     */
    OPPORTUNITY_CLAIM_TIME("认领时间", "claimTimeRangeData", "timeRange", false),
    /**
     * 分配时间
     */
    OPPORTUNITY_ALLOCATE_TIME("分配时间", "allocateTimeRangeData", "timeRange", false),
    /**
     * 预计回收时间
     */
    OPPORTUNITY_RECYCLE_TIME("预计回收时间", "recycleTimeRangeData", "recycleTimeRange", false),
    /**
     * 赢单日期
     */
    OPPORTUNITY_SUCCESS_DATE("赢单日期", "successTimeRangeData", "timeRange", false),
    /**
     * 最新跟进日期
     */
    OPPORTUNITY_TRACK_TIME("最新跟进日期", "trackTimeFlagData", "timeRange", false),
    /**
     * 创建时间
     */
    CUSTOMER_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),
    /**
     * 创建时间
     */
    AGENT_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),
    /**
     * 最新跟进日期
     */
    CUSTOMER_TRACK_TIME("最新跟进日期", "trackTimeFlagData", "timeRange", false),
    /**
     * 开始日期
     */
    MARKETING_ACTIVITY_START_TIME("开始日期", "activityDate", "timeRange", false),
    /**
     * 结束日期
     */
    MARKETING_ACTIVITY_FINISH_TIME("结束日期", "finalDate", "timeRange", false),
    /**
     * 创建日期
     */
    MARKETING_ACTIVITY_CREATE_TIME("创建日期", "createDate", "timeRange", false),
    /**
     * 线索来源
     */
    LEADS_FROM("线索来源", "hussar_73SelectShowData", "opportunity_from", true),
    /**
     * 商机来源
     */
    OPPORTUNITY_FROM("商机来源", "hussar_46SelectShowData", "opportunity_from", true),
    /**
     * 线索来源
     */
    LEAD_ORIGIN_FROM("线索来源", "hussar_93Data", "leads_source", true),
    /**
     * 客户行业
     */
    OPPORTUNITY_INDUSTRY("客户行业", "industryData", "industry", true),
    /**
     * 创建部门
     */
    LEAD_ORIGIN_CREATE_DEPT("创建部门", "createDept", "", true),
    /**
     * 创建部门
     */
    OPPORTUNITY_CREATE_DEPT("创建部门", "creatDept", "", true),
    /**
     * 创建人
     */
    OPPORTUNITY_CREATE_USER("创建人", "createPersonIdsMulti", "", true),
    /**
     * 创建人
     */
    LEAD_ORIGIN_CREATE_USER("创建人", "hussar_91DataMulti", "", true),
    /**
     * 客户行业
     */
    CUSTOMER_INDUSTRY("客户行业", "industryData", "industry", true),
    /**
     * 市场活动来源
     */
    LEADS_CAMPAIGN("市场活动来源", "campaignData", "", true),
    /**
     * 市场活动来源
     */
    OPPORTUNITY_CAMPAIGN("市场活动来源", "campaignData", "", true),
    /**
     * 市场活动
     */
    LEAD_ORIGIN_CAMPAIGN("市场活动", "campaignData", "", true),
    /**
     * 意向产品
     */
    LEADS_PRODUCT_TYPES("意向产品", "productData", "", true),
    /**
     * 关联产品
     */
    OPPORTUNITY_PRODUCT_TYPES("关联产品", "productData", "", true),
    /**
     * 意向产品
     */
    LEAD_ORIGIN_PRODUCT_TYPES("意向产品", "productData", "", true),
    /**
     * 关联产品
     */
    CUSTOMER_PRODUCT_TYPES("关联产品", "productData", "", false),
    /**
     * 竞争产品
     */
    COMPETITOR_PRODUCT_TYPES("竞争产品", "productData", "", true),
    /**
     * 商机类型
     */
    OPPORTUNITY_TYPE("商机类型", "hussar_47SelectShowData", "oppport_type", true),
    /**
     * 赢单可能性
     */
    OPPORTUNITY_WIN_POSSIBILITY("赢单可能性", "winPossibilityList", "", true),
    /**
     * 商机流程
     */
    OPPORTUNITY_STAGE_PROCESS("商机流程", "stageProcessIds", "", true),
    /**
     * 客户类型
     */
    CUSTOMER_TYPE("客户类型", "hussar_811SelectShowData", "customerType", true),
    /**
     * 客户级别
     */
    CUSTOMER_LEVEL("客户级别", "hussar_81SelectShowData", "customer_level", true),
    /**
     * 客户来源
     */
    CUSTOMER_SOURCE("客户来源", "hussar_82SelectShowData", "customer_source", true),
    /**
     * 客户阶段
     */
    CUSTOMER_STAGE("客户阶段", "custStageList", "customer_stage", true),
    /**
     * 企业规模
     */
    CORPORATE_SCALE("企业规模", "corpScaleList", "corporate_scale", true),
    /**
     * 企业影响力
     */
    CORPORATE_IMPACT("企业影响力", "corpImpactList", "corporate_impact", true),
    /**
     * 上市状态
     */
    LISTING_STATUS("上市状态", "listingStatusList", "listing_status", true),
    /**
     * 客情关系
     */
    CUSTOMER_RELATION("客情关系", "custRelationList", "customer_relation", true),
    /**
     * 客户风险
     */
    CUSTOMER_RISK("客户风险", "custRiskList", "customer_risk", true),
    /**
     * 风险点
     */
    CUSTOMER_RISK_POINT("风险点", "riskPointList", "customer_risk_point", true),
    /**
     * 客户性质
     */
    CUSTOMER_ATTRIBUTE("客户性质", "hussar_83SelectShowData", "customer_type", true),
    /**
     * 产品类型
     */
    PRODUCT_TYPE("产品类型", "hussar_64SelectShowData", "product_type", true),
    /**
     * 活动状态
     */
    MARKETING_ACTIVITY_STATES("活动状态", "activityState", "active_state", true),
    /**
     * 活动类型
     */
    MARKETING_ACTIVITY_TYPES("活动类型", "activityType", "active_type", true),
    /**
     * 挂图状态
     */
    WALLCHART_STATUS("挂图状态", "wallchartStatus", "wall_status", true),
    /**
     * 代理商性质
     */
    AGENT_NATURES("代理商性质", "hussar_81SelectShowData", "agent_nature", true),
    /**
     * 代理商类型
     */
    AGENT_TYPES("代理商类型", "hussar_811SelectShowData", "agent_type", true),
    /**
     * 代理商来源
     */
    AGENT_ORIGINS("代理商来源", "hussar_82SelectShowData", "customer_source", true),
    /**
     * 代理商级别
     */
    AGENT_LEVELS("代理商级别", "hussar_83SelectShowData", "agent_rank", true),
    /**
     * 合作属性
     */
    COOPERATIVE_NATURES("合作属性", "hussar_813SelectShowData", "agent_cooperative_attribute", true),
    /**
     * 签约状态
     */
    AGENT_SIGN_STATUS("签约状态", "hussar_814SelectShowData", "agent_sign_status", true),
    /**
     * 市场活动来源
     */
    AGENT_CAMPAIGN("市场活动来源", "campaignData", "", true),
    /**
     * 代理商来源
     */
    AGENT_SOURCE("代理商来源", "hussar_82SelectShowData", "customer_source", true),
    /**
     * 关键字
     */
    QUOTE_KEY_WORD("关键字", "keyword", "", false),
    /**
     * 所属部门
     */
    QUOTE_OWN_DEPARTMENT("所属部门", "ownDepartment", "", true),
    /**
     * 负责人
     */
    QUOTE_PRINCIPAL("负责人", "principal", "", true),
    /**
     * 创建时间
     */
    QUOTE_CREATE_TIME("创建时间", "createTimeRangeData", "timeRange", false),
    /**
     * 创建人
     */
    QUOTE_CREATOR("创建人", "creator", "", true),
    /**
     * 有效开始时间
     */
    PRICE_LIST_VALID_STATE_DATE("有效开始时间", "validStartDateRangeData", "timeRange", false),
    /**
     * 有效结束时间
     */
    PRICE_LIST_VALID_END_DATE("有效结束时间", "validEndDateRangeData", "timeRange", false),
    /**
     * 启用状态
     */
    PRICE_LIST_IS_ENABLE("启用状态", "enableStateData", "enableState", false),
    /**
     * 是否锁定
     */
    PRICE_LIST_IS_LOCK("是否锁定", "isLockData", "isLock", false),
    /**
     * 是否标准价格表
     */
    PRICE_LIST_IS_STANDARD("是否标准价格表", "isStandardData", "yes_no", false),
    /**
     * 数据状态
     */
    QUOTATION_FLOW_STATUS("数据状态", "flowStatusData", "quotation_flow_status", false),
    /**
     * 报价日期
     */
    QUOTE_DATE("报价日期", "quoteDateRangeData", "timeRange", false),
    /**
     * 最近跟进时间
     */
    OPPORTUNITY_POOL_TRACK_TIME("最近跟进时间", "trackTimeRangeData", "timeRange", false),
    /**
     * 最近划入时间
     */
    OPPORTUNITY_POOL_JOIN_TIME("最近划入时间", "lastJoinTimeRangeData", "timeRange", false),
    /**
     * 划入类型
     */
    OPPORTUNITY_POOL_JOIN_TYPE("划入类型", "hussar_74SelectShowData", "lastJoinType", true),
    /**
     * 最近划入人
     */
    OPPORTUNITY_POOL_JOIN_PERSON("最近划入人", "lastJoinPerson", "", false),
    /**
     * 前负责人
     */
    OPPORTUNITY_POOL_OLD_CHARGE_PERSON("前负责人", "hussar_44DataMulti", "", true),
    /**
     * 最近跟进人
     */
    OPPORTUNITY_POOL_TRACK_PERSON("最近跟进人", "trackPersonIdsMulti", "", true),
    /**
     * 商机赢率
     */
    OPPORTUNITY_WIN_RATE("商机赢率", "hussar_75SelectShowData", "", true);
    /**
     * 名字
     */
    private String labelName;
    /**
     * 数据返回名字
     */
    private String dataName;
    /**
     * 字典类型名字
     */
    private String dictTypeName;
    /**
     * 是否多选
     */
    private Boolean multiOption;

    /**
     * Runs once per constant when the enum class initialises, storing the arguments in the order
     * label, data key, dictionary type, multi-select flag. The values are stored without checks,
     * so a constant written with label and data key swapped still compiles. multiOption is a boxed
     * Boolean, but every constant passes a literal true or false, so it starts non-null.
     */
    private AssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    /**
     * Returns the Chinese display text given at construction, for example 关键字 (keyword) for every
     * *_KEY_WORD constant, unless setLabelName has since replaced it.
     */
    public String getLabelName() {
        return labelName;
    }

    /**
     * Each enum constant exists once per class loader, so replacing the label here changes what
     * getLabelName returns to every caller afterwards, not only to the code that made the change.
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Returns the key naming the filter's data. Several constants can return the same string, for
     * example "productData" for all five product-type constants and "createTimeRangeData" for
     * seven create-time constants. Code that keys a map by this value can therefore merge filters
     * from different constants.
     */
    public String getDataName() {
        return dataName;
    }

    /**
     * Overwrites the data key on the shared constant for all later readers. Nothing checks that
     * the new key stays unique or matches the multi-select flag.
     */
    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    /**
     * Returns the dictionary type name. It is "timeRange" for most date filters,
     * "recycleTimeRange" only for OPPORTUNITY_RECYCLE_TIME, and an empty string for keyword,
     * department, person, campaign and product filters. Other entries return a specific dictionary
     * code such as "industry", which both OPPORTUNITY_INDUSTRY and CUSTOMER_INDUSTRY use.
     */
    public String getDictTypeName() {
        return dictTypeName;
    }

    /**
     * Changes the dictionary type for every later reader of this constant. Passing null makes
     * getDictTypeName return null, which no constant does at construction.
     */
    public void setDictTypeName(String dictTypeName) {
        this.dictTypeName = dictTypeName;
    }

    /**
     * Returns the boxed flag. Assigning it to a primitive boolean unboxes it, which throws
     * NullPointerException only if setMultiOption has stored null. For example,
     * CUSTOMER_PRODUCT_TYPES returns false while the other four product-type constants return
     * true, even though all share the data key "productData".
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    /**
     * Accepts a boxed value, so null is allowed here and then reaches getMultiOption. As with the
     * other setters, the change applies to the single shared constant.
     */
    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
