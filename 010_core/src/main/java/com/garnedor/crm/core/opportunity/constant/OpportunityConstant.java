package com.garnedor.crm.core.opportunity.constant;

/**
 * 商机常量
 *
 */
public interface OpportunityConstant {


    /**************** 挂起 ****************/
    /**
     * 挂起--挂起成功返回信息
     */
    String PEND_SUCCESS_MSG = "挂起成功";

    /**
     * 挂起--挂起失败返回信息
     */
    String PEND_FAIL_MSG = "挂起失败";

    /**
     * 挂起--挂起失败返回信息（含可挂起的状态）
     */
    String PEND_FAIL_MSG_REASON = "挂起失败；失败原因：只有%s状态可以挂起";

    /**
     * 公海池--激活--激活成功返回信息
     */
    String ACTIVE_SUCCESS_MSG = "激活成功";

    /**
     * 公海池--激活--激活失败返回信息
     */
    String ACTIVE_FAIL_MSG = "激活失败";

    /**
     * 阶段返回资源
     */
    public static final Long STAGE_BACK_RESOURCE = 871755486700249088L;

    /**
     * 成功率配置
     */
    public static final String SUCCESS_RATE_CONFIG = "success_rate_config";

    //预算
    public static final String LIMS_QUOTATION_BUDGET = "1";
    //购买/找样
    public static final String LIMS_QUOTATION_ENQUIRY = "2";
    //代采样/配送
    public static final String LIMS_QUOTATION_PRELIMINARY_COMMUNICATION = "3";
    //代检测
    public static final String LIMS_QUOTATION_BUSINESS_NEGOTIATION = "4";
    //验收/出具报告
    public static final String LIMS_QUOTATION_BID = "5";

    //售前支持
    public static final String PRE_SALE_SUPPORT = "2";

    //数据密级模块名称
    public static final String DATA_RIGHT_MODULE = "4";
    //产品一级分类存到数据字典的type值
    String LIMS_PRODUCT_CATEGORY_ID = "lims_product_category_id";
    //报价表单存到数据字典的type值
    String LIMS_QUOTATION = "lims_quotation";
}
