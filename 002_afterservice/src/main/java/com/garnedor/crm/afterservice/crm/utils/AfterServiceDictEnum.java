/*
 * Lists the dictionary type codes used by after-service code, each pairing a code string with a
 * readable label, and exposes all codes as one list. Codes mix styles, such as "work_timeOrder"
 * and "timeRange", and are matched as exact strings.
 */
package com.garnedor.crm.afterservice.crm.utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 售后字典枚举
 *
 *
 */
public enum AfterServiceDictEnum {

    SLA_FLOW_NODE("sla_flow_node", "SLA流程节点"),
    QUESTION_TYPE("question_type", "题目类型"),
    IS_ENABLED("is_enabled", "启用状态"),
    CUSTOMER_LEVEL("customer_level", "客户级别"),

    SERVICE_TYPE("service_type", "服务类型"),
    WORK_BUSINESS_TYPE("work_business_type", "业务类型"),
    YES_NO("yes_no", "是/否"),
    URGENCY_LEVEL("urgency_level", "紧急状态"),
    ALERT_LEVEL("alert_level", "预警状态/警报级别"),
    WORK_ORDER_STATUS("work_order_status", "工单状态"),
    WORK_ORDER_STATUS_MOBILE("work_order_status_mobile", "工单状态-用户端"),
    WORK_ORDER_AUDIT_STATUS("work_order_audit_status", "工单审核状态"),
    WORK_TIME_ORDER("work_timeOrder", "工单排序查询"),
    SURVEY_TIME_ORDER("survey_timeOrder", "满意度回访时间排序查询"),
    SURVEY_URL("survey_url", "满意度回访链接地址"),
    SURVEY_SATISFACTION("survey_satisfaction", "满意度回访-满意度"),
    SURVEY_ANSWER_STATUS("survey_answer_status", "满意度回访作答状态"),
    TIME_RANGE("timeRange", "时间范围视图");

    private String value;
    private String label;

    /**
     * Built once at class load in declaration order, so it holds all 18 codes, from
     * "sla_flow_node" first to "timeRange" last.
     */
    private static List<String> dictCodeList = Arrays.stream(AfterServiceDictEnum.values()).map(AfterServiceDictEnum::getValue).collect(Collectors.toList());

    AfterServiceDictEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the same list object on every call, not a copy, so callers should not add or remove
     * entries.
     */
    public static List<String> getDictCodeList() {
        return dictCodeList;
    }
}
