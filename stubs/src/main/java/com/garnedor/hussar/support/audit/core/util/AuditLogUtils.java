/*
 * Stand-in for the maker's platform class of this name (not served by any registry): writes audit log
 * entries to the application log (logger "audit").
 */
package com.garnedor.hussar.support.audit.core.util;

import com.garnedor.hussar.support.audit.core.support.dto.AuditLogModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AuditLogUtils {
    private static final Logger LOG = LoggerFactory.getLogger("audit");

    private AuditLogUtils() {
    }

    public static void addAuditLog(AuditLogModel model) {
        LOG.warn("[{}] {} {} {} user={}({}) {}", model.getEventGrade(), model.getEventType(), model.getModuleName(),
            model.getEventDesc(),
            model.getUserDetails() == null ? null : model.getUserDetails().getUserName(),
            model.getUserDetails() == null ? null : model.getUserDetails().getUserId(),
            model.getExceptionInfo() == null ? "" : model.getExceptionInfo().getMessage());
    }
}
