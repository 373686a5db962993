/*
 * Defines the two label operation log types, each pairing a string id used as its code with a
 * Chinese display name.
 */
package com.garnedor.crm.common.label.Constant;

/**
 * 标签操作日志类型
 */
public enum OperateLogEnum {

    /**
     * 打标签
     */
    SAVE_LABEL("1", "打标签"),

    /**
     * 删除标签
     */
    DELETE_LABEL("2", "删除标签");

    private final String id;

    private final String name;

    OperateLogEnum(String id, String name) {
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
