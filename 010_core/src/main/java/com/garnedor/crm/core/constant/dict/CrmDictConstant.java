/*
 * Collects the CRM module's dictionary type codes, each a string naming one dictionary; the
 * interface holds only these constants and no logic.
 */
package com.garnedor.crm.core.constant.dict;

/**
 * crm模块所有字典code
 *
 */
public interface CrmDictConstant {

    /**
     * 性别
     */
    String SEX = "sex";

    /**
     * Interface fields are implicitly public static final, so these keys are compile-time
     * constants inlined into callers, which must be recompiled when a value changes.
     */
    String YES_NO = "yes_no";
    /**
     * 商机来源
     */
    String OPPORT_FROM = "opportunity_from";

    /**
     * 商机状态
     */
    String OPPPORT_TYPE = "oppport_type";

    /**
     * 重要商机
     */
    String CUSTOMER_IMPORT = "importance_oppty";

    /**
     * 购买方式
     */
    String PURCHASE_METHOD = "purchase_method";

    /**
     * 客户等级
     */
    String CUSTOMER_LEVEL = "customer_level";

    /**
     * 客户来源
     */
    String CUSTOMER_SOURCE = "customer_source";

    /**
     *客户行业
     */
    String INDUSTRY = "industry";

    String CUSTOMER_TYPE = "customerType";

    /**
     * Holds the snake-case key customer_type, while CUSTOMER_TYPE holds customerType, so keep the
     * two apart when choosing a dictionary.
     */
    String CUSTOMER_ATTRIBUTE = "customer_type";

    /**
     * 成交状态
     */
    String DEAL_STATE = "deal_state";

    /**
     * 从业人员
     */
    String STAFF_NUMS = "staff_nums";

    /**
     * 客户跟进类型
     */
    String active_state = "active_state";

    /**
     * 客户复活状态
     */
    String active_type = "active_type";

    /**
     * 中标要素
     */
    String winning_elements = "winning_elements";

    /**
     * 丢标类型
     */
    String lost_type = "lost_type";

    String CUST_POSITION = "cust_position";

    /**
     * 上年营收
     */
    String LAST_REVENUE = "last_revenue";

    /**
     * 线索来源
     */
    String LEADS_SOURCE = "leads_source";

    /**
     * 线索等级
     */
    String LEADS_LEVEL = "leads_level";

    /**
     * 线索状态
     */
    String LEADS_STATE = "leads_state";

    /**
     * Each key is a plain string literal; renaming a constant keeps its value, but editing a
     * literal changes the code every caller passes.
     */
    String ABANDON_REASON = "abandon_reason";

    /**
     * 合同是否到期
     */
    String END_TIME = "end_time";

    /**
     * 超期跟进
     */
    String OVERDUE_FOLLOW = "overdue_follow";

    /**
     * 时间区间
     */
    String CREATE_TIME_RANGE = "createTimeRange";

    /**
     * 产品类型
     */
    String PRODUCT_TYPE = "product_type";

    String AGENT_NATURE = "agent_nature";

    /**
     * 代理商类型
     */
    String AGENT_TYPE = "agent_type";

    /**
     * 代理商签约类型
     */
    String AGENT_COOPERATIVE_ATTRIBUTE = "agent_cooperative_attribute";

    String AGENT_RANK = "agent_rank";

    /**
     * Like the other agent_ keys, this value alone decides which dictionary callers request
     * through this constant.
     */
    String AGENT_SIGN_STATUS = "agent_sign_status";

    /**
     * 跟进状态
     */
    String COMMON_FOLLOW = "common_follow";
}
