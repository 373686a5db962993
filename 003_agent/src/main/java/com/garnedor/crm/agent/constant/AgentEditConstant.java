/*
 * Pairs each editable agent property key, written in camelCase such as agentName, with the Chinese
 * label shown for it, so callers can read either value through getField and getName. The
 * authorization-type constants use shorter labels than their Javadoc, for example "产品授权" rather
 * than "产品授权类型".
 */
package com.garnedor.crm.agent.constant;

/**
 * <p>
 * 代理商编辑常量类
 * </p>
 *
 */
public enum AgentEditConstant {

    /**
     * 代理商名称
     */
    AGENT_NAME("agentName", "代理商名称"),

    /**
     * 代理商性质
     */
    AGENT_NATURE("agentNature", "代理商性质"),

    /**
     * 代理商类型
     */
    AGENT_TYPE("agentType", "代理商类型"),

    /**
     * 合作属性
     */
    COOPERATIVE_NATURE("cooperativeNature", "合作属性"),

    /**
     * 代理商行业
     */
    AGENT_TRADE("agentTrade", "代理商行业"),

    /**
     * 代理商评级
     */
    AGENT_LEVEL("agentLevel", "代理商评级"),

    /**
     * 代理商来源
     */
    AGENT_ORIGIN("agentOrigin", "代理商来源"),

    /**
     * 市场活动来源
     */
    CAMPAIGN_NAME("campaignName", "市场活动来源"),

    /**
     * 市场活动id
     */
    CAMPAIGN_ID("campaignId", "市场活动id"),

    /**
     * 签约状态
     */
    SIGNING_STATUS("signingStatus", "签约状态"),

    /**
     * 电话/手机
     */
    PHONE_NUMBER("phoneNumber", "电话/手机"),

    /**
     * 签约开始日期
     */
    SIGNING_START_TIME("signingStartTime", "签约开始日期"),

    /**
     * 签约结束日期
     */
    SIGNING_END_TIME("signingEndTime", "签约结束日期"),

    /**
     * 企业地址
     */
    REGION_LABEL("regionLabel", "企业地址"),

    /**
     * 详细地址
     */
    ADDRESS_DETAIL("addressDetail", "详细地址"),

    /**
     * 备注
     */
    REMARK("remark", "备注"),

    /**
     * 负责人id
     */
    CHARGE_PERSON_ID("chargePersonId", "负责人id"),

    /**
     * 负责人
     */
    CHARGE_PERSON_NAME("chargePersonName", "负责人"),

    /**
     * 所属部门id
     */
    OWN_DEPARTMENT_ID("ownDepartmentId", "所属部门id"),

    /**
     * 所属部门
     */
    OWN_DEPARTMENT_NAME("ownDepartmentName", "所属部门"),

    /**
     * 所在企业
     */
    AGENT_COMPANY("agentCompany", "所在企业"),

    /**
     * 产品授权类型
     */
    PRODUCT_AUTHORIZATION_TYPE("productAuthorizationType", "产品授权"),

    /**
     * 客户授权类型
     */
    CUSTOMER_AUTHORIZATION_TYPE("customerAuthorizationType", "客户授权"),

    /**
     * 区域授权类型
     */
    AREA_AUTHORIZATION_TYPE("areaAuthorizationType", "区域授权"),

    /**
     * 行业授权类型
     */
    INDUSTRY_AUTHORIZATION_TYPE("industryAuthorizationType", "行业授权"),

    /**
     * 税号
     */
    AGENT_TIN("agentTin", "税号"),

    /**
     * 开户银行
     */
    AGENT_BANK("agentBank", "开户银行"),

    /**
     * 开户行账号
     */
    AGENT_BANK_ACCOUNT("agentBankAccount", "开户行账号"),

    /**
     * 开票地址
     */
    AGENT_BILLING_ADDRESS("agentBillingAddress", "开票地址"),

    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级"),

    /**
     * This lone semicolon closes the constant list, which keeps the trailing comma after
     * SECURITY_LEVEL legal; add new constants above it.
     */
    ;

    /**
     * The camelCase property key for the constant, for example "agentTin" for AGENT_TIN.
     */
    private String field;

    /**
     * The display label, not the constant's identifier; Enum.name() still returns the identifier,
     * for example "AGENT_TIN", while getName() returns "税号".
     */
    private String name;

    /**
     * Runs once per constant when the enum class is initialised, filling both fields from the
     * arguments listed above.
     */
    AgentEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * Each constant is one shared instance, so calling this changes the key seen by every user of
     * that constant for the rest of the run.
     */
    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    /**
     * As with setField, the new label replaces the old one for every caller that reads this
     * constant afterwards.
     */
    public void setName(String name) {
        this.name = name;
    }
}
