/*
 * Shared String constants for the refund module: Chinese field labels, claim-state codes (in
 * progress is "3", claimed is "2"), a module key and a data-permission module code.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.constant;

/**
 * 回款 常量
 *
 */
public class RefundConstant {


    /**
     * 回款客户
     * */
    public static final String CUSTOMER_ID="回款客户";
    /**
     * 回款日期
     */
    public static final String REFUND_DATE="回款日期";

    /**
     * 回款方式
     */
    public static final String REFUND_TYPE="回款方式";
    /**
     * 回款金额
     */
    public static final String REFUND_AMOUNT="回款金额";


    /**
     * 认领状态：未认领
     */
    public static final String CLAIM_STATE_NO="1";

    /**
     * 认领状态：认领中
     */
    public static final String CLAIM_STATE_IN="3";

    /**
     * 认领状态：已认领
     */
    public static final String CLAIM_STATE_COMPLETE="2";

    /**
     * Module key held as a word, unlike the numeric-string codes around it.
     */
    public static final String REFUND_MODULE_ID="refund";

    /**
     * 数据权限模块标识
     */
    public static final String DATA_RIGHT_MODULE = "20";
}
