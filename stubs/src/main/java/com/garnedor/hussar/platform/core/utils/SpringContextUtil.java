/*
 * Stand-in for the maker's platform class of this name (not served by any registry): bean look-up in the
 * running application context.
 */
package com.garnedor.hussar.platform.core.utils;

import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

public final class SpringContextUtil {
    private SpringContextUtil() {
    }

    public static <T> T getBean(Class<T> type) {
        return SpringUtils.getBean(type);
    }
}
