package com.garnedor.crm.transaction.operationsmanage.order.crmorder.constant;

/**
 * 订单流程主子表常量类
 */
public class OrderConstant {

    /**
     * 订单流程 审批状态-待提交-1
     */
    public static final String ORDER_FLOW_STATUS_NOT_COMMIT = "1";

    /**
     * 订单流程 审批状态-审批中-2
     */
    public static final String ORDER_FLOW_STATUS_APPROVAL = "2";

    /**
     * 订单流程 审批状态-审批驳回-3
     */
    public static final String ORDER_FLOW_STATUS_REJECT = "3";

    /**
     * 订单流程 审批状态-审批通过-4
     */
    public static final String ORDER_FLOW_STATUS_SUCCESS = "4";

    /**
     * 客户名称
     */
    public static final String CUSTOMER_NAME = "客户名称";

    /**
     * 合同编码
     */
    public static final String AGREEMENT_NUMBER = "合同编码";

    /**
     * 订单金额(含税)
     */
    public static final String ORDER_AMOUNT_TAX = "订单金额（含税）";

    /**
     * 订单金额(不含税)
     */
    public static final String ORDER_AMOUNT_NOT_TAX = "订单金额（不含税）";

    /**
     * 订单日期
     */
    public static final String ORDER_DATE = "订单日期";

    /**
     * 交货日期
     */
    public static final String DELIVERY_DATE = "交货日期";

    /**
     * 收货单位
     */
    public static final String CONSIGNEE_UNIT_NAME = "收货单位";

    /**
     * 交货方式
     */
    public static final String DELIVERY_TYPE = "交货方式";

    /**
     * 生效状态
     */
    public static final String EFFECTIVE_STATE = "生效状态";

    /**
     * 订单列表我的
     */
    public static final String ORDER_SCENE_MY = "1";

    /**
     * 订单列表我负责的
     */
    public static final String ORDER_SCENE_MY_CHARGE = "2";

    /**
     * 订单列表我关注的
     */
    public static final String ORDER_SCENE_MY_FOCUS = "10";

    /**
     * 订单模块id
     */
    public static final String ORDER_MODULE_ID = "order";

    /**
     * 订单生效状态 生效
     */
    public static final String EFFECTIVE_STATE_YES = "1";

    /**
     * 订单生效状态 失效
     */
    public static final String EFFECTIVE_STATE_NO = "2";

    /**
     * 数据权限 订单模块标识
     */
    public static final String DATA_RIGHT_MODULE = "19";
}
