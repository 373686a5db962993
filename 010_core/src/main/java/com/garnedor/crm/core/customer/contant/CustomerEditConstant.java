/*
 * Maps each editable customer attribute to a pair: a camelCase property key, read through
 * getField, and a Chinese display label, read through getName. The constructor sets both from the
 * constant's declaration, so looking up a constant gives its key and label together.
 */
package com.garnedor.crm.core.customer.contant;

/**
 * <p>
 * 客户编辑常量枚举类
 * </p>
 *
 */
public enum CustomerEditConstant {
    CUSTOMER_NAME("customerName","客户名称"),
    TELEPHONE("telephone","电话/手机"),
    CUSTOMER_REFERRED_NAME("customerReferredName","客户简称"),
    CUSTOMER_TYPE("customerType","客户类型"),
    SUPERIOR_CUSTOMER_NAME("superiorCustomerName","上级单位"),
    CUST_LEVEL("custLevel","客户级别"),
    TRADE("trade","客户行业"),
    CUSTOMER_ORIGIN("customerOrigin","客户来源"),
    CAMPAIGN_NAME("campaignName","市场活动来源"),
    CUSTOMER_ATTRIBUTE("customerAttribute","客户性质"),
    LABEL("label","标签"),
    STAFF_NUMBER("staffNumber","员工数量"),
    WEBSITE("website","网址"),
    REGION_LABEL("regionLabel","企业地址"),
    LAST_REVENUE("lastRevenue","上一年营收(亿元)"),
    ADDRESS_DETAIL("addressDetail","详细地址"),

    ENTERPRISE_DESCRIBE("enterpriseDescribe","企业描述"),
    REMARK("remark","备注"),
    /**所属部门**/
    OWN_DEPARTMENT_NAME("ownDepartmentName","所属部门"),

    OWN_DEPARTMENT_ID("ownDepartmentId","所属部门id"),
    /**客户阶段**/
    CUSTOMER_STAGE("customerStage","客户阶段"),
    /**企业规模**/
    CORPORATE_SCALE("corporateScale","企业规模"),
    /**企业影响力**/
    CORPORATE_IMPACT("corporateImpact","企业影响力"),
    /**上市状态**/
    LISTING_STATUS("listingStatus","上市状态"),
    /**客情关系**/
    CUSTOMER_RELATION("customerRelation","客情关系"),
    /**客户风险**/
    CUSTOMER_RISK("customerRisk","客户风险"),
    /**风险点**/
    CUSTOMER_RISK_POINT("customerRiskPoint","风险点"),
    /**
     * The lone semicolon ends the constant list so the fields and constructor can follow, and new
     * constants must be added above it.
     */
    ;
    private   String field;
    private   String name;

    CustomerEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * Each enum constant is one shared instance, so calling this setter changes the key that
     * getField returns for every caller of that constant.
     */
    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
