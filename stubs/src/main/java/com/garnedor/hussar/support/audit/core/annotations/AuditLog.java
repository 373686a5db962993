/*
 * Stand-in for the maker's platform class of this name (not served by any registry): marks a handler for the platform's audit log; the stand-in keeps no log.
 */
package com.garnedor.hussar.support.audit.core.annotations;

import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AuditLog {
    String moduleName() default "";

    String eventDesc() default "";

    AuditEventGrade eventGrade() default AuditEventGrade.SERVICE_LOG_TYPE;

    AuditEventType evnetType() default AuditEventType.NULL_EVENT_TYPE;
}
