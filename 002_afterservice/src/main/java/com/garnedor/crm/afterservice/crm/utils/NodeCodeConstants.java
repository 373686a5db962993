package com.garnedor.crm.afterservice.crm.utils;

/**
 * 工单流程节点常量类
 *
 *
 */
public class NodeCodeConstants {

    /**
     * 工单状态 - 0待提交
     */
    public static final String ADD = "td";

    /**
     * 工单状态 - 1待派单
     */
    public static final String DISPATCH = "pd";

    /**
     * 工单状态 - 2待接单
     */
    public static final String ACCEPT = "jd";

    /**
     * 工单状态 - 3受理中
     */
    public static final String ACCEPTING = "slz";

    /**
     * 工单状态 - 4服务评价
     */
    public static final String SERVICE_EVALUATION = "fwpj";

    /**
     * 工单状态 - 5结果确认
     */
    public static final String AUDIT_CONFIRMATION = "jgqr";
}
