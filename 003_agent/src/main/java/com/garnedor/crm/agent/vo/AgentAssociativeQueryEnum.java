/*
 * Lists the filters for agent associative queries. Each constant carries a display label, a data
 * key, a dictionary type name and a multi-option flag, all set once by the constructor. Callers
 * read these values through the getters. Each setter changes the single shared instance of its
 * constant, so any change is seen by every later reader in the same JVM.
 */
package com.garnedor.crm.agent.vo;

/**
 * <p>
 * 代理商联想查询枚举
 * </p>
 *
 */
public enum AgentAssociativeQueryEnum {
    /**
     * 代理商标签
     */
    AGENT_LABELS("标签", "labelSelect","", true),

    /**
     * 代理商团队成员
     */
    AGENT_TEAM_MEMBER("团队成员", "teamMemberMulti","", true),

    /**
     * 代理商所属部门
     */
    AGENT_OWN_DEPARTMENTS("所属部门", "hussar_79Data","", true),

    /**
     * 代理商负责人
     */
    AGENT_CHARGE_PERSON("负责人", "hussar_80DataMulti", "",true),

    /**
     * 代理商创建时间
     */
    AGENT_CREATE_TIME("创建时间", "createTimeRangeData","timeRange", false),

    /**
     * 客户行业
     */
    CUSTOMER_INDUSTRY_CHILDREN("客户行业", "industryData", "",true),
    /**
     * Shares its label with CUSTOMER_INDUSTRY_CHILDREN and differs from it only in the data key. A
     * lookup by label alone can therefore match two constants, while dataName or the constant
     * itself tells them apart.
     */
    CUSTOMER_INDUSTRY_PARENT("客户行业", "parentIndustryData", "", true),

    /**
     * 代理商性质
     */
    AGENT_NATURES("代理商性质", "hussar_81SelectShowData", "agent_nature", true),

    /**
     * 代理商类型
     */
    AGENT_TYPES("代理商类型", "hussar_811SelectShowData","agent_type", true),

    /**
     * 代理商评级
     */
    AGENT_LEVELS("代理商评级", "hussar_83SelectShowData", "agent_rank",true),

    /**
     * 代理商合作属性
     */
    AGENT_COOPERATIVE_NATURES("合作属性", "hussar_813SelectShowData","agent_cooperative_attribute", true),

    /**
     * 代理商签约状态
     */
    AGENT_SIGN_STATUS("签约状态", "hussar_814SelectShowData","agent_sign_status", true),

    /**
    * 代理商市场活动
     */
    AGENT_CAMPAIGN("市场活动来源", "campaignData","", true),

    /**
    * 代理商来源
     */
    AGENT_SOURCE("代理商来源", "hussar_82SelectShowData","customer_source", true);

    private String labelName;
    private String dataName;
    private String dictTypeName;
    private Boolean multiOption;
    /**
     * AGENT_CREATE_TIME is the only constant that passes false for multiOption; every other
     * constant passes true.
     */
    AgentAssociativeQueryEnum(String labelName, String dataName,String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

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
     * Returns a boxed Boolean that is non-null for every constant as declared. If the setter
     * stores null, callers that unbox the result throw a NullPointerException.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    /**
     * Replaces the flag on the shared constant itself, not on a copy, so every caller sees the new
     * value from then on.
     */
    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
