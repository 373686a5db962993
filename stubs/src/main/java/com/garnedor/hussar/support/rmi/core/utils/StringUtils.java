/*
 * Stand-in for the maker's platform class of this name (not served by any registry): string checks.
 */
package com.garnedor.hussar.support.rmi.core.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotBlank(CharSequence value) {
        return value != null && !value.toString().trim().isEmpty();
    }
}
