/*
 * Stand-in for the maker's platform class of this name (not served by any registry): null-safe object helpers.
 */
package com.garnedor.hussar.platform.core.utils;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** String.valueOf of the object; null gives "null" */
    public static String toString(Object obj) {
        return String.valueOf(obj);
    }
}
