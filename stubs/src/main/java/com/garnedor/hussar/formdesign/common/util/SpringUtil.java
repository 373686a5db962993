/*
 * Stand-in for the maker's platform class of this name (not served by any registry): looks beans up
 * in the running application context.
 */
package com.garnedor.hussar.formdesign.common.util;

import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

public final class SpringUtil {
    private SpringUtil() {
    }

    public static <T> T getBean(Class<T> type) {
        return SpringUtils.getBean(type);
    }
}
