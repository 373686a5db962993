/*
 * Collects string constants as interface fields, so each one is implicitly public, static and
 * final. Most are dictionary keys for customers, opportunities, leads, agents, contracts,
 * invoices, claims and bids. The fields from CUSTOMER_STAGE_POTENTIAL to CUSTOMER_STAGE_LOST are
 * not keys but stage codes "1" to "7". They run from potential through interested, intended,
 * transaction and repurchase to silent and lost.
 */
package com.garnedor.crm.common.api.util.constant.dict;

/**
 * Go by each value, not the field name: CUSTOMER_TYPE is "customerType" while CUSTOMER_ATTRIBUTE
 * holds "customer_type", CUSTOMER_IMPORT holds "importance_oppty", FORECAST_STATE holds
 * "agreement_state", TAX_RATE holds "tax_num", and INVOICE_TYPE starts with a capital I.
 */
public interface CrmDictConstant {

    /**
     * 性别
     */
    String SEX = "sex";

    /**
     * 是否
     */
    String YES_NO = "yes_no";

    /**
     * 商机来源
     */
    String OPPORT_FROM = "opportunity_from";

    /**
     * 商机类型
     */
    String OPPPORT_TYPE = "oppport_type";

    /**
     * 商机重要度
     */
    String CUSTOMER_IMPORT = "importance_oppty";;

    /**
     * 采购方式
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
     * 客户行业
     */
    String INDUSTRY = "industry";

    /**
     * 客户类型
     */
    String CUSTOMER_TYPE = "customerType";

    /**
     * 客户属性
     */
    String CUSTOMER_ATTRIBUTE = "customer_type";

    /**
     * 交易状态
     */
    String DEAL_STATE = "deal_state";

    /**
     * 人员规模
     */
    String STAFF_NUMS = "staff_nums";

    /**
     * 客户阶段
     */
    String CUSTOMER_STAGE = "customer_stage";

    /**
     * 企业规模
     */
    String CORPORATE_SCALE = "corporate_scale";

    /**
     * 企业影响力
     */
    String CORPORATE_IMPACT = "corporate_impact";

    /**
     * 上市状况
     */
    String LISTING_STATUS = "listing_status";

    /**
     * 保密等级
     */
    String SECURITY_LEVEL = "security_level";

    /**
     * 客户关系
     */
    String CUSTOMER_RELATION = "customer_relation";

    /**
     * 客户舆情
     */
    String CUSTOMER_RISK = "customer_risk";

    /**
     * 客户舆情风险点
     */
    String CUSTOMER_RISK_POINT = "customer_risk_point";
    /**
     * active_state and the three keys after it have lowercase field names, so code refers to them
     * exactly as written, for example CrmDictConstant.lost_type, unlike the upper-case constants
     * around them.
     */
    String active_state = "active_state";
    /**
     * 活动类型
     */
    String active_type = "active_type";

    /**
     * 输单原因
     */
    String winning_elements = "winning_elements";

    /**
     * 丢单类型
     */
    String lost_type = "lost_type";

    /**
     * 职位
     */
    String CUST_POSITION = "cust_position";

    /**
     * 上一年度营收
     */
    String LAST_REVENUE = "last_revenue";

    /**
     * 线索来源
     */
    String LEADS_SOURCE = "leads_source";

    /**
     * 线索级别
     */
    String LEADS_LEVEL = "leads_level";

    /**
     * 线索状态
     */
    String LEADS_STATE = "leads_state";
    /**
     * ABANDON_REASON through BID_EVALUATION_FORM are snake_case keys like most of the documented
     * ones, with CREATE_TIME_RANGE the one camelCase value in this run.
     */
    String ABANDON_REASON = "abandon_reason";
    String END_TIME = "end_time";
    String OVERDUE_FOLLOW = "overdue_follow";
    String CREATE_TIME_RANGE = "createTimeRange";
    String PRODUCT_TYPE = "product_type";
    /**
     * AGENT_NATURE to AGENT_SIGN_STATUS are five keys that share the agent_ prefix, each value
     * matching its field name in lower case.
     */
    String AGENT_NATURE = "agent_nature";
    String AGENT_TYPE = "agent_type";
    String AGENT_COOPERATIVE_ATTRIBUTE = "agent_cooperative_attribute";
    String AGENT_RANK = "agent_rank";
    String AGENT_SIGN_STATUS = "agent_sign_status";
    String COMMON_FOLLOW = "common_follow";
    String CONSULTATION_METHODS = "consultation_methods";
    /**
     * This is the last key before the stage codes. Those codes are bare digits that also appear in
     * CustomerConst, where "1" and "2" stand for customer types, so the constant group a value is
     * checked against decides its meaning.
     */
    String BID_EVALUATION_FORM = "bid_evaluation_form";

    /**
     * 客户阶段-潜在
     */
    String CUSTOMER_STAGE_POTENTIAL = "1";

    /**
     * 客户阶段-有意向 引入
     */
    String CUSTOMER_STAGE_INTERESTED = "2";

    /**
     * 客户阶段-有意向
     */
    String CUSTOMER_STAGE_INTENDED = "3";

    /**
     * 客户阶段-成交
     */
    String CUSTOMER_STAGE_TRANSACTION = "4";

    /**
     * 客户阶段-复购
     */
    String CUSTOMER_STAGE_REPURCHASE = "5";

    /**
     * 客户阶段-沉默
     */
    String CUSTOMER_STAGE_SILENT = "6";

    /**
     * 客户阶段-流失
     */
    String CUSTOMER_STAGE_LOST = "7";
    /**
     * 商机赢率
     */
    String OPPORTUNITY_WIN_RATE = "opportunity_win_rate";
    /**
     * 销售承诺
     */
    String SALES_COMMITMENT = "sales_commitment";
    /**
     * 合同类别
     */
    String AGREEMENT_CATEGORY = "agreement_category";
    /**
     * 合同类型
     */
    String AGREEMENT_TYPE = "agreement_type";
    /**
     * 合同状态
     */
    String FORECAST_STATE = "agreement_state";
    /**
     * 订单状态
     */
    String ORDER_STATE = "order_state";
    /**
     * 开票类型
     */
    String INVOICE_TYPE = "Invoice_type";
    /**
     * 索赔类型
     */
    String CLAIM_TYPE = "claim_type";
    /**
     * 退款类型
     */
    String REFUND_TYPE = "refund_type";
    /**
     * 索赔状态
     */
    String CLAIM_STATE = "claim_state";
    /**
     * 报名主体
     */
    String APPLY_BODY = "apply_body";
    /**
     * 招标阶段
     */
    String BID_STAGE = "bid_stage";
    /**
     * 结果类型
     */
    String BIDRESULTTYPE = "bidResultType";
    /**
     * 合同变更字段
     */
    String AGREEMENT_CHANGE_TEXT = "agreement_change_text";
    /**
     * 变更类型
     */
    String CHANGE_TYPE = "change_type";
    /**
     * 变更状态
     */
    String CHANGE_STATUS = "change_status";
    /**
     * 丢弃状态
     */
    String ABANDON_STATE = "abandon_state";
    /**
     * 开票状态
     */
    String INVOICE_STATE = "invoice_state";
    /**
     * 运输类型
     */
    String TRANSPORT_TYPE = "transport_type";
    /**
     * 费用类型
     */
    String COST_TYPE = "cost_type";
    /**
     * 生效状态
     */
    String EFFECTIVE_STATUS = "effective_status";
    /**
     * 费用承担方
     */
    String EXPENSE_BEARER = "expenseBearer";
    /**
     * 税率
     */
    String TAX_RATE = "tax_num";
    /**
     * 付款条件
     */
    String PAY_PROVISION = "pay_provision";
    /**
     * 价格评分原则
     */
    String PRICE_SCOR_CRITERIA = "price_scor_criteria";
    /**
     * 丢单原因
     */
    String SUCCESS_FAIL_REASON = "success_fail_reason";
}
