/*
 * Pairs a key with a Chinese display label for opportunity editing. There are two groups that
 * share one constructor. The first maps camel-case field keys to labels. The second maps
 * opportunity state codes, held in field as numeric strings such as "14", to status labels. Both
 * values live in fields of enum singletons, so every user of a constant sees the same pair.
 */
package com.garnedor.crm.core.opportunity.constant;

/**
 * @description: 商机编辑枚举
 */
public enum OpportunityEditConstant {

    /**
     * In this group, field holds the key string exactly as written; SECURITY_LEVEL, for example,
     * uses security_level.
     */
    OPPORTUNITY_NAME("opportunityName", "商机名称"),
    CUSTOMER_NAME("customerName", "客户名称"),
    OPOPPORTUNITY_TYPE("opopportunityType", "商机类型"),
    CUSTOMER_STAGE_ID("customerStageId", "商机阶段"),
    OPPORTUNITY_AMOUNT("opportunityAmount", "商机金额"),
    END_TIME("endTime", "预计成交日期"),
    OPOPPORTUNITY_FROM("opopportunityFrom", "商机来源"),
    CAMPAIGN_NAME("campaignName", "市场活动来源"),
    PARTNER("partner", "合作伙伴/代理商"),
    AGENT_ID("agentId", "代理商id"),
    AGENT_NAME("agentName", "代理商名称"),
    IMPORTANCE("importance", "商机重要性"),
    SECURITY_LEVEL("security_level", "数据密级"),
    TRADE("trade", "客户行业"),
    FIND_TIME("findTime", "发现日期"),
    CUSTOMER_DEMAND("customerDemand", "客户需求"),
    ADDRESS_DETAIL("addressDetail", "详细地址"),
    REGION_LABEL("regionLabel", "企业地址"),
    LABEL("label", "商机标签"),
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
    SUCCESS_DATE("successDate", "赢单日期"),
    LOSE_DATE("loseDate", "输单日期"),
    TENDER_DATE("tenderDate", "招标日期"),
    PK_CONTENT("pkContent", "单元计划"),
    KEYWORD("keyword", "关键词"),
    SEARCH_TERM("searchTerm", "搜索词"),
    ADVANTAGE("advantage", "商机优势"),
    REMARK("remark", "备注"),
    CONSULTATION_METHODS("consultationMethods", "留咨方式"),
    OWN_DEPARTMENT_NAME("ownDepartmentName", "所属部门"),
    OWN_DEPARTMENT_ID("ownDepartmentId", "所属部门id"),
    OPPORTUNITY_WIN_RATE("opportunityWinRate", "商机赢率"),
    OPPORTUNITY_STAGE_PROCESS_NAME("stageProcessName", "阶段流程名称"),
    OPPORTUNITY_STAGE_PROCESS_ID("stageProcessId", "阶段流程id"),
    LOSE_REASON("loseReason", "输单类型"),
    LOSE_REASON_DETAIL("loseReasonDetail", "输单原因"),
    WINNING_ELEMENTS("winningElements", "赢单要素"),
    ABANDONED_REASON("abandonedReason", "废弃原因"),
    ABANDONED_DESCRIBE("abandonedDescribe", "废弃原因描述"),
    IS_CONFIRM_BUSINESS("isConfirmBusiness", "确认需求"),
    IS_CONFIRM_PERSON("isConfirmPerson", "确认关键人"),
    IS_CONFIRM_SCHEME("isConfirmScheme", "确认方案"),
    IS_PROJECT_APPROVAL("isProjectApproval", "是否立项"),
    SALES_COMMITMENT("salesCommitment", "销售承诺"),
    COMMITMENT_REMARK("commitmentRemark", "承诺备注"),
    FORM_RESOURCE("formResource", "表单来源"),
    QUOTE_NO("quoteNo", "报价编号"),


    /**
     * From here on, field holds a state code, not a field key. The codes skip values (1, 2, 5 to
     * 9, then 14), so a code must be matched through getField, never through ordinal().
     */
    OPPORTUNITY_STATE_UNPROCESSED("1", "待跟进"),
    OPPORTUNITY_STATE_FOLLOWING("2", "跟进中"),
    OPPORTUNITY_STATE_UNASSIGNED("5", "未分配"),
    OPPORTUNITY_STATE_ABANDON("6", "已废弃"),
    OPPORTUNITY_STATE_CLOSE("7", "只转客户"),
    OPPORTUNITY_STATE_WIN("8", "已赢单"),
    OPPORTUNITY_STATE_LOSE("9", "已输单"),
    OPPORTUNITY_STATE_PENDING("14", "已挂起"),



    /**
     * This semicolon ends the constant list, and Java requires it before the fields and
     * constructor below.
     */
    ;
    private String field;

    private String name;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances. The
     * first argument is the key and the second is the label.
     */
    OpportunityEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * The new key is seen by every caller holding this constant, because each enum constant exists
     * once per class loader, and nothing restores the original.
     */
    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    /**
     * Like setField, a new label affects all later getName calls on this constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
