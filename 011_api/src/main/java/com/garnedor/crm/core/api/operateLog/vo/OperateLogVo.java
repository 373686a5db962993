package com.garnedor.crm.core.api.operateLog.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 操作日志
 */
@Data
public class OperateLogVo {
    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is null. A value already set is written as given. The builder in OperateLogServiceImpl leaves it null.
     */
    private Long logId;

    /**
     * Each field maps to the column named in its annotation, so renaming a field does not rename the column.
     */
    private Long userId;

    private String userName;

    private String moduleId;

    private String operateType;

    private String content;

    private Long operateId;

    /**
     * Holds the time the caller passes in, not the insert time. LocalDateTime carries no zone, so all callers must use the same one.
     */
    private LocalDateTime operateTime;

    private String extendCode;
}
