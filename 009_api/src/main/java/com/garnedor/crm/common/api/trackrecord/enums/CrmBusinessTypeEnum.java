/*
 * Maps each CRM business kind that a follow-up record can belong to onto a string id and a Chinese
 * display name, and resolves an id back to its constant by linear search. The ids run from "0" to
 * "43" with gaps, so not every number in that range resolves to a constant. Both fields can be
 * changed through setters, and since each constant is one shared instance, such a change is what
 * getEnumByModuleId compares against afterward.
 */
package com.garnedor.crm.common.api.trackrecord.enums;

public enum CrmBusinessTypeEnum {

    /**
     * 市场活动
     */
    CAMPAIGN("0", "市场活动"),
    /**
     * 客户
     */
    CUSTOMER("1", "客户"),
    /**
     * 商机
     */
    OPPORTUNITY("2", "商机"),
    /**
     * 联系人
     */
    CONTACT("3", "联系人"),
    /**
     * 线索
     */
    LEADS("4", "线索"),
    /**
     * 报价
     */
    QUOTE("5", "报价"),
    /**
     * 合同
     */
    CONTRACT("6", "合同"),
    /**
     * 日程
     */
    SCHEDULE("7", "日程"),
    /**
     * 任务
     */
    TASK("8", "任务"),
    /**
     * 团队成员
     */
    TEAM_MEMBER("9", "团队成员"),
    /**
     * 产品
     */
    PRODUCT("10", "产品"),
    /**
     * 跟进记录
     */
    RECORD("11", "跟进记录"),
    /**
     * 竞争对手
     */
    COMPETITOR("12", "竞争对手"),
    /**
     * 挂图作战
     */
    WALLCHART("14", "挂图作战"),
    /**
     * 挂图客户
     */
    WALLCUSTOMER("15", "挂图客户"),
    /**
     * 公海线索
     */
    LEADS_ORIGIN("16", "公海线索"),
    /**
     * 代理商
     */
    AGENT("17", "代理商"),
    /**
     * 代理商联系人
     */
    AGENT_CONTACT("18", "代理商联系人"),
    /**
     * 价格表
     */
    PRICE_LIST("19", "价格表"),
    /**
     * 报价单
     */
    QUOTATION("20", "报价单"),
    /**
     * 竞争对手联系人
     */
    COMPETITOR_CONTACT("21", "竞争对手联系人"),
    /**
     * 客户售后服务
     */
    AFTER_SERVICE("23", "客户服务"),
    /**
     * 订单
     */
    ORDER("24", "订单"),

    /**
     * 发票
     */
    INVOICE("25", "发票"),
    /**
     * 回款
     */
    REFUND("26", "回款"),
    /**
     * 回款认领
     */
    REFUND_CLAIM("27", "回款认领"),

    /**
     * 合同变更
     */
    AGREEMENT_CHANGE("28", "合同变更"),
     /**
     * 投标
      */
    BID("31", "投标"),

    /**
     * 质保金台账
     */
    WARRANTY_LEDGER("35", "质保金台账"),

    /**
     * 合同要号
     */
    CONTRACT_NUMBER("36", "合同要号"),
    /**
     * 客户地址
     */
    CUSTOMER_ADDRESS("37", "客户地址"),
    /**
     * 客户领域
     */
    CUSTOMER_DOMAIN("38", "客户领域"),
    /**
     * 型号管理
     */
    MODEL_MANAGE("39", "型号"),
    /**
     * 计划下发
     */
    PLAN_DISTRIBUTION("40", "计划下发"),
    /**
     * 执行计划
     */
    PLAN_IMPLEMNET("41", "执行计划"),
    /**
     * 服务保障
     */
    SERVICE_GUARANTEE("42", "服务保障"),
    /**
     * 服务请求
     */
    SERVICE_GUARANTEE_APPLY("43", "服务请求")

    ;

    /**
     * Stores the code and label given with each constant above; no two constants share an id, so a
     * lookup by id finds at most one.
     */
    CrmBusinessTypeEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 业务id
     */
    private String id;
    /**
     * 业务名称
     */
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Rebinds the id on the shared constant, so later lookups by the old id no longer find it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Exact, case-sensitive string match: "24" yields ORDER, while "024", "13" or a null argument
     * match nothing and return null, so callers must check the result.
     */
    public static CrmBusinessTypeEnum getEnumByModuleId(String moduleId) {
        CrmBusinessTypeEnum[] moduleEnums = values();

        for (CrmBusinessTypeEnum moduleEnum : moduleEnums) {
            if (moduleEnum.id.equals(moduleId)) {
                return moduleEnum;
            }
        }
        return null;
    }
}
