package com.garnedor.crm.analysis.customerprofile.constant;

/**
 * 客户概况常用常量
 */
public interface CustomerProfileConstant {

    /**
     * 销售阶段 赢单
     */
    String STAGE_WIN = "9223372036854775801";

    /**
     * 销售阶段 输单
     */
    String STAGE_LOSE = "9223372036854775803";

    /**
     * 销售阶段 放弃
     */
    String STAGE_DISCARD = "9223372036854775806";

    /**
     * 销售阶段 转为客户
     */
    String STAGE_TRUN_CUSTOMER = "9223372036854775807";

    /**
     * 二级字典
     * 客户等级
     */
    String DICT_CUSTOMER_LEVEL ="customer_level";

    /**
     * 字典
     * 上市情况
     */
    String DICT_LISTING_STATUS = "listing_status";

    /**
     * 字典
     * 企业影响力
     */
    String DICT_CORPORATE_IMPACT = "corporate_impact";

    /**
     * 字典
     * 客户关系
     */
    String DICT_CUSTOMER_RELATION = "customer_relation";

    /**
     * 字典
     * 客户风险
     */
    String DICT_CUSTOMER_RISK = "customer_risk";

    /**
     * 字典
     * 关键风险点
     */
    String DICT_CUSTOMER_RISK_POINT = "customer_risk_point";

    /**
     * 字典
     * 成交状态
     */
    String DICT_DEAL_STATE = "deal_state";

    /**
     * 字典
     * 客户行业
     */
    String DICT_INDUSTRY = "industry";

    /**
     * 字典
     * 客户阶段
     */
    String DICT_CUSTOMER_STAGE = "customer_stage";

    /**
     * 字典
     * 客户来源 varchar
     */
    String DICT_CUSTOMER_SOURCE="customer_source";

    /**
     * 字典
     * 机会角色
     */
    String DICT_OPPTY_ROLE = "opport_role";

    /**
     * 咨询来源：企业官网表单
     */
    String CONSULTATION_OFFICIAL_WEBSITE_FORM = "848161189874900992";

    /**
     * 咨询来源：其他表单
     */
    String CONSULTATION_OTHER_FORM = "848161189929426944";

    /**
     * 咨询来源：企业微信
     */
    String CONSULTATION_WE_COM = "848161189954592768";

    /**
     * 咨询来源：400
     */
    String CONSULTATION_400 = "848161189975564288";

    /**
     * 咨询来源：AFF
     */
    String CONSULTATION_AFF = "848161190000730112";

    /**
     * 咨询来源：其他线上渠道
     */
    String CONSULTATION_OTHERS_ONLINE = "848161190025895936";

    /**
     * 咨询来源：其他来电
     */
    String CONSULTATION_OTHERS_PHONE = "848161190051061760";

    /**
     * 咨询来源：JMY
     */
    String CONSULTATION_JMY = "848161189904261120";

    /**
     * 参与活动
     */
    String JOIN_CAMPAIGN = "848204476384026624";

    /**
     * 客户活跃度：高频
     */
    String ACTIVITY_LEVEL_HIGH_FREQUENCY = "848161404925255680";

    /**
     * 客户活跃度：相对
     */
    String ACTIVITY_LEVEL_RELATIVELY = "848161404954615808";

    /**
     * 客户活跃度：一般
     */
    String ACTIVITY_LEVEL_NORMAL = "848161404979781632";

    /**
     * 客户活跃度：不活跃
     */
    String ACTIVITY_LEVEL_NOT_ACTIVE = "848161405004947456";

    /**
     * 常量 常规客户月均跟进次数
     */
    String CONFIG_COMMON_CUSTOMER_MONTHLY_TRACK="common_customer_monthly_track";

    /**
     * 常量 常规客户平均中标周期
     */
    String CONFIG_COMMON_AVERAGE_WINNING_CYCLE="common_average_winning_cycle";

    /**
     * 配置编码 公司主营业务
     */
    String CONFIG_STRATEGY_PRODUCTS="strategy_products";

    /**
     * 配置编码 客户年报，账龄风险值
     */
    String CONFIG_ACCOUNT_AGE_RISK_VALUE="account_age_risk_value";

    /**
     * 配置编码 客户年报，账龄总风险值
     */
    String CONFIG_ACCOUNT_AGE_TOTAL_RISK_VALUE="account_age_total_risk_value";

    /**
     * 客户洞察常量 商机创建时间字段
     */
    String ASC_OPPORTUNITY_CREATE_TIME="1";

    /**
     * 客户洞察常量  商机成功日期字段
     */
    String ASC_OPPORTUNITY_SUCCESS_DATE="31";

    /**
     * 初次成交 中文
     */
    String FIRST_TRANSACTION="初次成交";

    /**
     * 多次成交 中文
     */
    String MUTIPLY_TRANSACTION="多次成交";

    /**
     * 未成交 中文
     */
    String NO_TRANSACTION="未成交";

    /**
     * 大模型文案
     * 月均跟进频率
     */
    String COPYWRITING_TRACK="月均跟进频率";

    /**
     * 大模型文案
     * 平均赢单周期
     * %.0f - 客户平均赢单周期
     * %s - 公司名称
     */
    String COPYWRITING_WINNING_CYCLE="平均赢单周期：%.0f天，%s公司平均赢单周期";


    /**
     * 大模型文案
     * 产品覆盖度较%s
     */
    String COPYWRITING_PRODUCT_COVERED_DEGREE="产品覆盖度较%s";

    /**
     * 大模型文案
     * 关键角色基本覆盖
     */
    String COPYWRITING_KEY_ROLE_COVER_DEGREE1="关键角色基本覆盖";

    /**
     * 大模型文案
     * 关键角色覆盖度较低
     */
    String COPYWRITING_KEY_ROLE_COVER_DEGREE2="关键角色覆盖度较低";

    /**
     * 大模型文案
     * 关键角色取自商机干系人中角色，包含：%s
     */
    String COPYWRITING_KEY_ROLE="关键角色取自商机干系人中角色，包含：%s";

    /**
     * 大模型文案模板编码 1-1
     */
    String AI_CONTENT_TEMPLATE_KEY_1_1 = "content1_1";
    /**
     * 大模型文案模板编码 1-2
     */
    String AI_CONTENT_TEMPLATE_KEY_1_2 = "content1_2";
    /**
     * 大模型文案模板编码 1-3
     */
    String AI_CONTENT_TEMPLATE_KEY_1_3 = "content1_3";
    /**
     * 大模型文案模板编码 1-4
     */
    String AI_CONTENT_TEMPLATE_KEY_1_4 = "content1_4";
    /**
     * 大模型文案模板编码 2-1
     */
    String AI_CONTENT_TEMPLATE_KEY_2_1 = "content2_1";
    /**
     * 大模型文案模板编码 3-1
     */
    String AI_CONTENT_TEMPLATE_KEY_3_1 = "content3_1";
}
