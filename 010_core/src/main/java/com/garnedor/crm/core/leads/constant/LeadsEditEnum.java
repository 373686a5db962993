/*
 * Pairs a lead field key with its display name through getField and getName. The constant list
 * before the semicolon is empty, so values() returns an empty array.
 */
package com.garnedor.crm.core.leads.constant;

/**
 * 线索编辑字段枚举（字段与名称），用于记录修改日志
 */
public enum LeadsEditEnum {
    ;

    private final String field;

    private final String name;

    LeadsEditEnum(String field, String name) {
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
