/*
 * Maps each lead state to its stored code and display name. The codes are strings with gaps (1, 2,
 * 4, 6, 7), so lookups must compare getField values, not ordinals.
 */
package com.garnedor.crm.core.leads.constant;

/**
 * 线索编辑枚举（线索状态：值与名称）
 */
public enum LeadsEditConstant {

    LEADS_STATE_UNPROCESSED("1", "未处理"),
    LEADS_STATE_FOLLOWING("2", "跟进中"),
    LEADS_STATE_CHANGE("4", "已转换"),
    LEADS_STATE_ABANDON("6", "已废弃"),
    LEADS_STATE_CLOSE("7", "关闭");

    private final String field;

    private final String name;

    LeadsEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }
}
