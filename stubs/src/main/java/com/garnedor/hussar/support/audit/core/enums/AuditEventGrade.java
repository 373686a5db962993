/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the grade of an audit event.
 */
package com.garnedor.hussar.support.audit.core.enums;

public enum AuditEventGrade {
    SERVICE_LOG_TYPE,
    SYSTEM_LOG_TYPE
}
