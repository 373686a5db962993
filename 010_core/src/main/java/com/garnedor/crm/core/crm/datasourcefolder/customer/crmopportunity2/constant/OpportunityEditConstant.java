/*
 * Each constant pairs an opportunity edit-form property key with a Chinese display label, covering
 * the opportunity itself, its customer, a contact person, budget and schedule, and search data.
 * Several keys, such as customerName, trade, label, regionLabel, addressDetail, campaignName and
 * remark, also appear in the customer edit constants.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.constant;

public enum OpportunityEditConstant {
    OPPORTUNITY_NAME("opportunityName", "商机名称"),
    CUSTOMER_NAME("customerName", "客户名称"),
    OPOPPORTUNITY_TYPE("opopportunityType", "商机类型"),
    CUSTOMER_STAGE_ID("customerStageId", "商机阶段"),
    OPPORTUNITY_AMOUNT("opportunityAmount", "商机金额"),
    END_TIME("endTime", "预计签约日期"),
    OPOPPORTUNITY_FROM("opopportunityFrom", "商机来源"),
    CAMPAIGN_NAME("campaignName", "市场活动来源"),
    PARTNER("partner", "合作伙伴/代理商"),
    IMPORTANCE("importance", "商机重要性"),
    TRADE("trade", "客户行业"),
    FIND_TIME("findTime", "发现日期"),
    CUSTOMER_DEMAND("customerDemand", "客户需求"),
    ADDRESS_DETAIL("addressDetail", "详细地址"),
    REGION_LABEL("regionLabel", "企业地址"),
    LABEL("label", "商机标签"),
    /**
     * Per its label this key holds the contact person's name, not the opportunity's or the
     * customer's name.
     */
    NAME("name", "客户联系人"),
    CONTACT_DEPARTMENT("contactDepartment", "联系人部门"),
    POSITION("position", "职务"),
    MOBILE_PHONE("mobilePhone", "手机"),
    TELEPHONE("telephone", "电话"),
    SEX("sex", "性别"),
    EMAIL("email", "邮箱"),
    IS_CONFIRM_BUDGET("isConfirmBudget", "确认预算"),
    CUSTOMER_BUDGET("customerBudget", "预算金额"),
    PURCHASE_METHOD("purchaseMethod", "客户采购方式"),
    IS_CONFIRM_TIME("isConfirmTime", "明确项目日期"),
    LAUNCH_DATE_PLAN("launchDatePlan", "期望交付日期"),
    TENDER_DATE("tenderDate", "招标日期"),
    PK_CONTENT("pkContent", "单元计划"),
    KEYWORD("keyword", "关键词"),
    SEARCH_TERM("searchTerm", "搜索词"),
    ADVANTAGE("advantage", "商机优势"),
    REMARK("remark","备注");

    private String field;
    private String name;

    OpportunityEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * The setters mutate the single shared constant instance, so a change is visible to every
     * caller in the JVM.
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
