/*
 * Stand-in for the maker's platform class of this name (not served by any registry): id generation of
 * the mobile package (the MyBatis-Plus snowflake id).
 */
package com.garnedor.hussar.mobile.pack.utils;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

public final class CommonUtills {
    private CommonUtills() {
    }

    public static Long generateAssignId() {
        return IdWorker.getId();
    }
}
