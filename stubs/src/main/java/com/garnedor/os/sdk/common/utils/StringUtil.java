/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): string checks.
 */
package com.garnedor.os.sdk.common.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
