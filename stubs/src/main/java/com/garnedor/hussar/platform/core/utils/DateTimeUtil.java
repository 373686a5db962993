/*
 * Stand-in for the maker's platform class of this name (not served by any registry): date-time helpers
 * on java.time (yyyy-MM-dd HH:mm:ss).
 */
package com.garnedor.hussar.platform.core.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class DateTimeUtil {
    public static final DateTimeFormatter DATETIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DateTimeUtil() {
    }

    /** parses "yyyy-MM-dd HH:mm:ss"; null or blank gives null */
    public static LocalDateTime parseDateTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return LocalDateTime.parse(text.trim(), DATETIME_FORMAT);
    }
}
