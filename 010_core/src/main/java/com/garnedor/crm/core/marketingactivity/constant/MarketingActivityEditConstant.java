/*
 * Pairs each editable marketing activity field key with its display name, for use wherever edits
 * are described or matched by field. Most keys are camelCase, while ACTUAL_COST through
 * CONFERENCE_EXPENSES use upper-case keys, so a caller matching on getField must use the exact key
 * text. The setters change the shared constants for every caller.
 */
package com.garnedor.crm.core.marketingactivity.constant;

/**
 * 市场活动编辑字段常量类
 *
 */
public enum MarketingActivityEditConstant {
    /**
     * 市场活动名称
     */
    CAMPAIGN_NAME("campaignName", "市场活动名称"),
    /**
     * 市场活动标识
     */
    PK_RESOURCE("pkResource", "市场活动标识"),
    /**
     * 市场活动状态
     */
    STATE("state", "活动状态"),

    CAMPAIGN_TYPE("campaignType", "活动类型"),

    START_DATE("startDate", "开始日期"),

    END_DATE("endDate", "结束日期"),

    REGION_LABEL("regionLabel", "活动地址"),

    ADDRESS_DETAIL("addressDetail", "详细地址"),

    CAMPAIGN_DESCRIPTION("campaignDescription", "活动描述"),

    /**
     * The key remark is shown to users as the activity target, so the label and the key differ in
     * meaning.
     */
    REMARK("remark", "活动目标"),

    BUDGET("budget", "活动预算"),

    EXPECTED_INCOME("expectedIncome", "预期收入"),

    PLAN_NUMBER("planNumber", "邀请人数"),

    EXPECT_NUMBER("expectNumber", "预计响应人数"),

    ACTUAL_NUMBER("actualNumber", "实际参与人数"),
    /**
     * 实际成本
     */
    ACTUAL_COST("ACTUAL_COST", "实际成本"),
    /**
     * 主办方
     */
    SPONSOR("SPONSOR", "主办方"),
    /**
     * 参会形式
     */
    PARTICIPATION_FORMAT("PARTICIPATION_FORMAT", "参会形式"),
    /**
     * 展出产品
     */
    PRODUCTS_ON_DISPLAY("PRODUCTS_ON_DISPLAY", "展出产品"),
    /**
     * 申请部门
     */
    DEPT_APPLICATIO("DEPT_APPLICATION", "申请部门"),
    /**
     * 话务费用
     */
    CONFERENCE_EXPENSES("CONFERENCE_EXPENSES", "话务费用"),
    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级");
    /**
     * field holds the key used for matching, and name holds the text shown to users.
     */
    private String field;
    private String name;

    MarketingActivityEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * Calling this rewrites the key on the singleton constant, so lookups everywhere else stop
     * matching the old key.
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
