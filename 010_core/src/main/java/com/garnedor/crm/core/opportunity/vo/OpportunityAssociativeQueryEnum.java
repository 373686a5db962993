/*
 * Describes each opportunity filter on the list and public-pool query forms: its display label,
 * the key its value is sent under, a dictionary type or time-range kind, and whether it takes
 * several values. Callers pick a constant and read it through getters. The fields are not final
 * and have public setters, so any set call changes that constant for every caller sharing the
 * loaded enum.
 */
package com.garnedor.crm.core.opportunity.vo;

public enum OpportunityAssociativeQueryEnum {

    /**
     * Arguments are, in order: label, data key, dictionary type (empty when none is named) and the
     * multi-select flag.
     */
    OPPORTUNITY_LABELS("标签", "labelSelect","",true),
    OPPORTUNITY_TEAM_MEMBER("团队成员", "teamMemberMulti","",true),
    /**
     * Free-text keyword, so it takes one value and names no dictionary.
     */
    OPPORTUNITY_KEY_WORD("关键字", "input_5Data","",false),
    OPPORTUNITY_OWN_DEPARTMENTS("所属部门", "hussar_43Data","",true),
    /**
     * Same data key as OPPORTUNITY_POOL_OLD_CHARGE_PERSON, so a lookup by data key over values()
     * matches this one first in declaration order.
     */
    OPPORTUNITY_CHARGE_PERSON("负责人", "hussar_44DataMulti","",true),
    /**
     * Date filters carry "timeRange" as their kind; the recycle-time entry below uses its own
     * "recycleTimeRange" kind instead.
     */
    OPPORTUNITY_CREATE_TIME("创建时间", "createTimeRangeData","timeRange",false),
    OPPORTUNITY_END_TIME("预计成交", "dealDate","timeRange",false),
    OPPORTUNITY_CLAIM_TIME("认领时间", "claimTimeRangeData","timeRange",false),
    OPPORTUNITY_ALLOCATE_TIME("分配时间", "allocateTimeRangeData","timeRange",false),
    OPPORTUNITY_RECYCLE_TIME("预计回收时间", "recycleTimeRangeData","recycleTimeRange",false),
    OPPORTUNITY_SUCCESS_DATE("赢单日期", "successTimeRangeData","timeRange",false),
    OPPORTUNITY_LOSE_DATE("输单日期", "loseTimeRangeData","timeRange",false),
    OPPORTUNITY_TRACK_TIME("最新跟进日期", "trackTimeFlagData","timeRange",false),
    OPPORTUNITY_FROM("商机来源", "hussar_46SelectShowData","opportunity_from",true),
    /**
     * Both industry entries share one label and differ only in data key (child versus parent
     * level), so the label alone cannot tell them apart.
     */
    OPPORTUNITY_INDUSTRY_CHILDREN("客户行业", "industryData","",true),
    OPPORTUNITY_INDUSTRY_PARENT("客户行业", "parentIndustryData","",true),
    OPPORTUNITY_CREATE_DEPT("创建部门", "creatDept","",true),
    OPPORTUNITY_CREATE_USER("创建人", "createPersonIdsMulti","",true),

    /**
     * Shares "campaignData" with OPPORTUNITY_ORIGIN_CAMPAIGN; a lookup by data key returns this
     * constant first.
     */
    OPPORTUNITY_CAMPAIGN("市场活动来源", "campaignData","",true),
    OPPORTUNITY_PRODUCT_TYPES("关联产品", "productData","",true),
    OPPORTUNITY_PROVINCE("所在省份", "provinceData","",true),

    OPPORTUNITY_TYPE("商机类型", "hussar_47SelectShowData","oppport_type",true),
    OPPORTUNITY_WIN_POSSIBILITY("赢单可能性", "winPossibilityList","",true),
    OPPORTUNITY_STAGE_PROCESS("商机流程", "stageProcessIds","",true),

    OPPORTUNITY_STAGE("商机阶段", "hussar_45SelectShowData","",true),
    OPPORTUNITY_STATE("商机状态", "hussar_72SelectShowData","",true),


    /**
     * Public-pool filters start here; this tracking filter's key differs from the list's
     * latest-tracking-date key above.
     */
    OPPORTUNITY_POOL_TRACK_TIME("最近跟进时间", "trackTimeRangeData","timeRange",false),
    OPPORTUNITY_POOL_JOIN_TIME("最近划入时间", "lastJoinTimeRangeData","timeRange",false),
    OPPORTUNITY_POOL_JOIN_TYPE("划入类型", "hussar_74SelectShowData","lastJoinType",true),
    /**
     * Unlike the other person filters, this one takes a single value.
     */
    OPPORTUNITY_POOL_JOIN_PERSON("最近划入人", "lastJoinPerson","",false),
    OPPORTUNITY_POOL_OLD_CHARGE_PERSON("前负责人", "hussar_44DataMulti","",true),
    OPPORTUNITY_POOL_TRACK_PERSON("最近跟进人", "trackPersonIdsMulti","",true),
    OPPORTUNITY_WIN_RATE("商机赢率", "hussar_75SelectShowData","",true),
    OPPORTUNITY_ORIGIN_CAMPAIGN("市场活动", "campaignData","",true),
    OPPORTUNITY_COMPETITOR("竞争对手", "competitorData","",true),
    OPPORTUNITY_ALLOCATE_PERSON("分配人", "allocatePersonData","",true),

    /**
     * The lone semicolon ends the constant list so fields and the constructor can follow; add new
     * constants above it.
     */
    ;
    private String labelName;
    private String dataName;
    private String dictTypeName;
    private Boolean multiOption;

    /**
     * Stores the four values as given, with no null or empty checks.
     */
    OpportunityAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * A change here persists for the life of the loaded enum; nothing restores the declared label.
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

    /**
     * A Boolean wrapper: every declared constant passes true or false, so it is null only after
     * setMultiOption(null).
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
