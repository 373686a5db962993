/*
 * Holds string constants for the sales-target module: two-state flags stored as "0" and "1",
 * dimension dictionary values "1" to "7", and configuration key names.
 */
package com.garnedor.crm.salesKPI.constants;

/**
 *
 * 销售目标业务相关常量类
 */

public final class SalesConstants {

    /**
     * 禁用标志-否
     */
    public final static String DISABLE_FLAG_NO  = "0";

    /**
     * 禁用标志-是
     */
    public final static String DISABLE_FLAG_YES  = "1";

    /**
     * 按产品维度设置
     * 字典值
     */
    public static final String DIMENSION_PRODUCT = "1";

    /**
     * 按客户维度设置
     * 字典值
     */
    public static final String DIMENSION_CUSTOMER = "2";

    /**
     * 按经销商维度设置
     * 字典值
     */
    public static final String DIMENSION_AGENT = "3";

    /**
     * 按营销目标维度设置
     * 字典值
     */
    public static final String DIMENSION_MARKETING = "4";

    /**
     * 客户来源
     * 字典值
     */
    public static final String DIMENSION_CUSTOMER_SOURCE = "5";

    /**
     * 商机来源
     * 字典值
     */
    public static final String DIMENSION_OPPORTUNITY_SOURCE = "6";

    /**
     * 线索来源
     * 字典值
     */
    public static final String DIMENSION_LEADS_SOURCE = "7";

    /**
     * 系统角色id 指标等级
     */
    public static final String BASE_CONFIG_KEY_TARGET_MANAGER = "target_manager_role_id";

    /**
     * 微差状态 否
     */
    public final static String DIFF_FLAG_NO  = "0";

    /**
     * 微差状态 是
     */
    public final static String DIFF_FLAG_YES  = "1";

    /**
     * 检查项 目标值配置信息KEY
     */
    public static final String CONFIG_CHECK_INDEX_KEY = "check_index";

    /**
     * Value of a rule's lock flag while it is still open; LockProcessor updates only rules that
     * still carry it.
     */
    public static final String LOCK_FLAG_NO = "0";

    /**
     * Written by LockProcessor when a rule's period has ended; "0" and "1" are compared as
     * strings, not numbers.
     */
    public static final String LOCK_FLAG_YES = "1";


}
