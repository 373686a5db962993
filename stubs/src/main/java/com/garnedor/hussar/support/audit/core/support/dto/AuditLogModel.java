/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one audit log entry.
 */
package com.garnedor.hussar.support.audit.core.support.dto;

import com.garnedor.hussar.platform.core.support.service.dto.UserDetails;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import lombok.Data;

@Data
public class AuditLogModel {
    private String moduleName;
    private String eventDesc;
    private AuditEventGrade eventGrade;
    private AuditEventType eventType;
    private Throwable exceptionInfo;
    private UserDetails userDetails;
}
