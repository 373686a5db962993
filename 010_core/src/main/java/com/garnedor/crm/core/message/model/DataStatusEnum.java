package com.garnedor.crm.core.message.model;

/**
 * 非有效和有效枚举
 *
 */
public enum DataStatusEnum {
    /**
     * 非有效
     */
    DISABLE,
    /**
     * 有效
     */
    ENABLE;
}
