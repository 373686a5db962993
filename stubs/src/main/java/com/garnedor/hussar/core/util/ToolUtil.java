/*
 * Stand-in for the maker's platform class of this name (not served by any registry): empty checks and property copies.
 */
package com.garnedor.hussar.core.util;

import com.garnedor.hussar.platform.core.utils.HussarUtils;
import org.springframework.beans.BeanUtils;

public final class ToolUtil {
    private ToolUtil() {
    }

    public static boolean isEmpty(Object value) {
        return HussarUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        return !HussarUtils.isEmpty(value);
    }

    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
