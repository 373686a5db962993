/*
 * Holds the code that marks customer management among data-permission modules.
 */
package com.garnedor.crm.core.customer.constant;

public interface CustomerConstant {
    /**
     * 客户管理在数据权限中的模块
     */
    public static final String DATA_RIGHT_MODULE = "5";
}
