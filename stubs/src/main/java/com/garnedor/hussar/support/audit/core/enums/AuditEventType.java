/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the kind of an audit event.
 */
package com.garnedor.hussar.support.audit.core.enums;

public enum AuditEventType {
    QUERY,
    INSERT,
    UPDATE,
    DELETE,
    LOGIN,
    LOGIEXCEPTION,
    NULL_EVENT_TYPE
}
