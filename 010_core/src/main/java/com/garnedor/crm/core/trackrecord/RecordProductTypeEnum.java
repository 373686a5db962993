package com.garnedor.crm.core.trackrecord;

/**
 * 跟进记录的数据产生类型
 */
public enum RecordProductTypeEnum {

    /**
     * 1:系统产生
     */
    AUTO("1", "系统产生");

    private final String id;

    private final String name;

    RecordProductTypeEnum(String id, String name) {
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
