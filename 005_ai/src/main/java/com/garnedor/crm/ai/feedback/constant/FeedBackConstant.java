package com.garnedor.crm.ai.feedback.constant;

/**
 * 反馈常量类
 * 该接口定义了与反馈相关的常量，用于统一反馈事件类型和事件点的名称和值。
 */
public interface FeedBackConstant {
    /**
     * 事件类型字典名称
     */
    String EVENT_TYPE_DICT_NAME = "event_type";
    /**
     * 点击事件类型值
     */
    String EVENT_TYPE_CLICK = "1";

    /**
     * 事件点字典名称
     */
    String EVENT_POINT_DICT_NAME = "event_point";
    /**
     * 商机客户信息点击事件点值
     */
    String EVENT_POINT_OPPORTUNITY_CUSTOMER_INFO = "1";
    /**
     * 客户信息点击事件点值
     */
    String EVENT_POINT_CUSTOMER_INFO = "2";
    /**
     * 商机案例列表点击事件点值
     */
    String EVENT_POINT_OPPORTUNITY_CASE_LIST = "3";
    /**
     * 商机跟进总结点击事件点值
     */
    String EVENT_POINT_OPPORTUNITY_RECORD_SUMMERY = "4";
    /**
     * 商机评分点击事件点值
     */
    String EVENT_POINT_OPPORTUNITY_SCORE = "5";
    /**
     * 客户AI生成线索点击事件点值
     */
    String EVENT_POINT_CUSTOMER_AI_CREATE_RECORD = "6";
    /**
     * 商机AI生成线索点击事件点值
     */
    String EVENT_POINT_OPPORTUNITY_AI_CREATE_RECORD = "7";
    /**
     * 销售AI生成跟进点击事件点值
     */
    String EVENT_POINT_AGENT_AI_CREATE_RECORD = "8";
    /**
     * 客户AI生成线索点赞、点踩事件点值
     */
    String EVENT_POINT_CUSTOMER_AI_CREATE_RECORD_COLOR = "9";
    /**
     * 商机AI生成线索点赞、点踩事件点值
     */
    String EVENT_POINT_OPPORTUNITY_AI_CREATE_RECORD_COLOR = "10";
    /**
     * 销售AI生成跟进点赞、点踩事件点值
     */
    String EVENT_POINT_AGENT_AI_CREATE_RECORD_COLOR = "11";

}
