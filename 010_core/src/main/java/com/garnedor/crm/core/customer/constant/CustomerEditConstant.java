/*
 * Pairs each editable customer property key, such as "customerName", with its Chinese display
 * label. A caller that has a changed property key can find the matching constant and read its
 * label through getName, for example when listing which customer fields were edited. The constants
 * keep declaration order, so values() returns them in the order shown.
 */
package com.garnedor.crm.core.customer.constant;

public enum CustomerEditConstant {

    /**
     * 客户名称
     */
    CUSTOMER_NAME("customerName", "客户名称"),
    /**
     * 电话/手机
     */
    TELEPHONE("telephone", "电话/手机"),
    /**
     * 客户简称
     */
    CUSTOMER_REFERRED_NAME("customerReferredName", "客户简称"),

    /**
     * 客户别称
     */
    CUSTOMER_ALIAS("customerAlias", "客户别称"),

    /**
     * 客户类型
     */
    CUSTOMER_TYPE("customerType", "客户类型"),

    /**
     * 上级单位
     */
    SUPERIOR_CUSTOMER_NAME("superiorCustomerName", "上级单位"),

    /**
     * 客户级别
     */
    CUST_LEVEL("custLevel", "客户级别"),

    /**
     * 客户行业
     */
    TRADE("trade", "客户行业"),

    /**
     * 客户来源
     */
    CUSTOMER_ORIGIN("customerOrigin", "客户来源"),

    /**
     * 市场活动来源
     */
    CAMPAIGN_NAME("campaignName", "市场活动来源"),

    /**
     * 客户性质
     */
    CUSTOMER_ATTRIBUTE("customerAttribute", "客户性质"),

    /**
     * 标签
     */
    LABEL("label", "标签"),

    /**
     * 员工数量
     */
    STAFF_NUMBER("staffNumber", "员工数量"),

    /**
     * 网址
     */
    WEBSITE("website", "网址"),

    /**
     * 企业地址
     */
    REGION_LABEL("regionLabel", "企业地址"),

    /**
     * 上一年营收
     */
    LAST_REVENUE("lastRevenue", "上一年营收(亿元)"),

    /**
     * 详细地址
     */
    ADDRESS_DETAIL("addressDetail", "详细地址"),

    /**
     * 企业描述
     */
    ENTERPRISE_DESCRIBE("enterpriseDescribe", "企业描述"),

    /**
     * 备注
     */
    REMARK("remark", "备注"),

    /**
     * 所属部门
     */
    OWN_DEPARTMENT_NAME("ownDepartmentName", "所属部门"),

    /**
     * 所属部门id
     */
    OWN_DEPARTMENT_ID("ownDepartmentId", "所属部门id"),

    /**
     * 客户阶段
     */
    CUSTOMER_STAGE("customerStage", "客户阶段"),

    /**
     * 企业规模
     */
    CORPORATE_SCALE("corporateScale", "企业规模"),

    /**
     * 企业影响力
     */
    CORPORATE_IMPACT("corporateImpact", "企业影响力"),

    /**
     * 上市状态
     */
    LISTING_STATUS("listingStatus", "上市状态"),

    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级"),

    /**
     * 客情关系
     */
    CUSTOMER_RELATION("customerRelation", "客情关系"),

    /**
     * 客户风险
     */
    CUSTOMER_RISK("customerRisk", "客户风险"),

    /**
     * 风险点
     */
    CUSTOMER_RISK_POINT("customerRiskPoint", "风险点"),

    /**
     * 税号
     */
    CUSTOMER_TIN("customerTin", "税号"),

    /**
     * 开户银行
     */
    CUSTOMER_BANK("customerBank", "开户银行"),

    /**
     * 开户行账号
     */
    CUSTOMER_BANK_ACCOUNT("customerBankAccount", "开户行账号"),

    /**
     * 开票地址
     */
    CUSTOMER_BILLING_ADDRESS("customerBillingAddress", "开票地址");

    /**
     * 字段
     */
    private String field;

    /**
     * 中文名称
     */
    private String name;

    /**
     * Both values are fixed per constant when the enum class loads; no constant has a null key or
     * label.
     */
    CustomerEditConstant(String field, String name){
        this.field = field;
        this.name = name;
    }

    /**
     * Returns the property key. It is expected to match a field name on the customer objects, so
     * renaming a customer property means changing this key as well.
     */
    public String getField() {
        return field;
    }

    /**
     * Each enum constant is one shared instance, so a value set here replaces the key for every
     * caller in the same class loader until the JVM restarts.
     */
    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    /**
     * The same shared-state rule as setField applies here: a change is seen by all later calls to
     * getName on this constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
