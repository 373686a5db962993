/*
 * Stand-in for the maker's platform class of this name (not served by any registry): copies the
 * properties of one bean onto another (target first).
 */
package com.garnedor.hussar.common.utils;

import org.springframework.beans.BeanUtils;

public final class CopyPropertieUtils {
    private CopyPropertieUtils() {
    }

    public static void copyProperties(Object target, Object source) {
        if (target != null && source != null) {
            BeanUtils.copyProperties(source, target);
        }
    }
}
