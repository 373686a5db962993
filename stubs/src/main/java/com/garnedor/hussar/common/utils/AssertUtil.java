/*
 * Stand-in for the maker's platform class of this name (not served by any registry): argument checks
 * that throw the platform's runtime exception with the given message when they fail.
 */
package com.garnedor.hussar.common.utils;

import com.garnedor.hussar.support.exception.HussarException;

import java.util.Collection;
import java.util.Map;

public final class AssertUtil {

    private AssertUtil() {
    }

    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new HussarException(message);
        }
    }

    public static void isFalse(boolean expression, String message) {
        isTrue(!expression, message);
    }

    public static void isNotNull(Object object, String message) {
        isTrue(object != null, message);
    }

    /** null, "" (or only blanks), an empty collection, map or array count as empty */
    public static void isNotEmpty(Object object, String message) {
        isTrue(!empty(object), message);
    }

    public static void isEmpty(Object object, String message) {
        isTrue(empty(object), message);
    }

    private static boolean empty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return object.toString().trim().isEmpty();
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(object) == 0;
        }
        return false;
    }
}
