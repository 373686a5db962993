/*
 * Stand-in for the maker's platform class of this name (not served by any registry): string checks and joins.
 */
package com.garnedor.hussar.platform.core.utils;

import java.util.Arrays;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** null, or a value whose text is empty */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean hasText(CharSequence value) {
        return isNotBlank(value);
    }

    public static String join(Iterable<?> values, String separator) {
        return CollectionUtil.join(values, separator);
    }

    public static String join(Object[] values, String separator) {
        return CollectionUtil.join(Arrays.asList(values), separator);
    }

    public static String toString(Object value) {
        return value == null ? null : value.toString();
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence part) {
        return text != null && part != null && text.toString().toLowerCase().contains(part.toString().toLowerCase());
    }
}
