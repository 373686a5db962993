package com.garnedor.crm.common.api.util.operateRecord;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 字段变更记录类，存储字段的中英文名、旧值和新值
 */
@Data
@AllArgsConstructor
public class ChangeLog {
    // 字段名（英文）
    private String fieldName;
    // 字段名（中文）
    private String fieldCnName;
    // 旧值
    private Object oldValue;
    // 新值
    private Object newValue;
}
