/*
 * Each constant pairs a customer property key (field) with a Chinese display label (name), and
 * callers read the pair through getField and getName.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.constant;

public enum CustomerEditConstant {
    CUSTOMER_NAME("customerName", "客户名称"),
    TELEPHONE("telephone", "电话/手机"),
    CUSTOMER_REFERRED_NAME("customerReferredName", "客户简称"),
    CUSTOMER_TYPE("customerType", "客户类型"),
    SUPERIOR_CUSTOMER_NAME("superiorCustomerName", "上级单位"),
    CUST_LEVEL("custLevel", "客户级别"),
    TRADE("trade", "客户行业"),
    CUSTOMER_ORIGIN("customerOrigin", "客户来源"),
    CAMPAIGN_NAME("campaignName", "市场活动来源"),
    CUSTOMER_ATTRIBUTE("customerAttribute", "客户性质"),
    LABEL("label", "标签"),
    STAFF_NUMBER("staffNumber", "员工数量"),
    WEBSITE("website", "网址"),
    REGION_LABEL("regionLabel", "企业地址"),
    LAST_REVENUE("lastRevenue", "上一年营收(亿元)"),
    ADDRESS_DETAIL("addressDetail", "详细地址"),
    ENTERPRISE_DESCRIBE("enterpriseDescribe", "企业描述"),
    REMARK("remark","备注");

    private  String field;
    private  String name;

    CustomerEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the key every caller
     * sees for the rest of the JVM's life; setName behaves the same way for the label.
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
