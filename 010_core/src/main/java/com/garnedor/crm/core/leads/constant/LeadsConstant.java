/*
 * Defines string codes for looking up a lead's automatic assignment rule, where "0" means success
 * and "1" to "11" each give one reason the lookup failed, plus a data-permission module number.
 */
package com.garnedor.crm.core.leads.constant;

/**
 * The data-permission module number reuses "2", also the no-rule code, so it belongs to a separate
 * set of values and should not be compared with the result codes.
 */
public interface LeadsConstant {
    /**
     * 获取分配规则成功
     */
    String GET_RULE_SUCCESS = "0";
    /**
     * 线索中未填写有效产品
     */
    String NO_PRODUCT = "1";
    /**
     * 无自动分配规则
     */
    String NO_AUTO_ASSIGN_RULE = "2";
    /**
     * 已存在客户
     */
    String ALREADY_EXISTS_CUSTOMER = "3";
    /**
     * 重复手机号
     */
    String REPEAT_PHONE = "4";
    /**
     * 关键字匹配失败
     */
    String KEYWORD_MATCH = "5";
    /**
     * 商机池规则匹配失败
     */
    String OPPORTUNITY_POOL_MATCH = "6";
    /**
     * 商机池手机号规则匹配失败
     */
    String OPPORTUNITY_POOL_PHONE_MATCH = "7";
    /**
     * 已存在商机
     */
    String ALREADY_EXISTS_OPPORTUNITY = "8";
    /**
     * 已存在代理商
     */
    String ALREADY_EXISTS_AGENT = "9";
    /**
     * 客户池规则匹配失败
     */
    String CUSTOMER_POOL_MATCH = "10";
    /**
     * 客户池手机号规则匹配失败
     */
    String CUSTOMER_POOL_PHONE_MATCH = "11";

    /**
     * 数据权限模块编号
     */
    String DATA_RIGHT_MODULE = "2";
}
