/*
 * Stand-in for the maker's platform class of this name (not served by any registry): empty checks, comparisons, conversions and bean copies.
 */
package com.garnedor.hussar.platform.core.utils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HussarUtils {
    private HussarUtils() {
    }

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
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

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static String toStr(Object value) {
        return value == null ? null : value.toString();
    }

    public static Long toLong(Object value) {
        if (value == null || value.toString().trim().isEmpty()) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.valueOf(value.toString().trim());
    }

    public static <T> T copyProperties(Object source, Class<T> type) {
        return BeanUtil.copy(source, type);
    }

    public static <T> List<T> copyProperties(Collection<?> source, Class<T> type) {
        return BeanUtil.copy(source, type);
    }

    public static <T> T clone(T source) {
        return BeanUtil.clone(source);
    }

    public static <T> T readJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
