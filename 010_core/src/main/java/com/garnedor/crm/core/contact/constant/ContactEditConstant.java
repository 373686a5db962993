/*
 * Pairs each editable contact property name with its display label. getField returns the property
 * name and getName returns the label.
 */
package com.garnedor.crm.core.contact.constant;

/**
 * 联系人编辑枚举
 */
public enum ContactEditConstant {

    OWN_DEPARTMENT_NAME("ownDepartmentName", "所属部门"),
    OWN_DEPARTMENT_ID("ownDepartmentId", "所属部门id");

    private final String field;

    private final String name;

    ContactEditConstant(String field, String name) {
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
