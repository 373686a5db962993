package com.garnedor.crm.core.trackrecord;

/**
 * 跟进记录的业务类型，以及记录的产生类型（PRODUCE_*）
 */
public enum CrmBusinessTypeEnum {

    CAMPAIGN("0", "市场活动"),
    CUSTOMER("1", "客户"),
    OPPORTUNITY("2", "商机"),
    CONTACT("3", "联系人"),
    LEADS("4", "线索"),
    COMPETITOR("12", "竞争对手"),
    AGENT("17", "代理商"),

    PRODUCE_AUTOMATIC("0", "创建"),
    PRODUCE_OPPORTUNITY_STAGE("3", "商机阶段"),
    PRODUCE_TRANSFORMATION("4", "转换生成"),
    PRODUCE_DISTRIBUTE("7", "分配"),
    PRODUCE_POOL_ALLOCATE("34", "分配");

    private final String id;

    private final String name;

    CrmBusinessTypeEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
