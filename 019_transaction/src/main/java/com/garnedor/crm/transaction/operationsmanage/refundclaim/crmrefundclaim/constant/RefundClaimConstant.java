/*
 * Holds shared string constants for refund claims: four workflow status codes, two Chinese field
 * labels, the module identifier refundClaim and a data-right module code, all kept as strings, so
 * any comparison must use string values.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.constant;

public class RefundClaimConstant {
    // 工作流状态
    public static final String REFUND_CLAIM_FLOW_STATUS_NOT_COMMIT = "1";
    public static final String REFUND_CLAIM_FLOW_STATUS_APPROVAL = "2";
    public static final String REFUND_CLAIM_FLOW_STATUS_REJECT = "3";
    public static final String REFUND_CLAIM_FLOW_STATUS_ACCESS = "4";


    public static final String CLAIM_STATE = "认领状态";
    //    回款认领明细-
    public static final String THIS_CLAIM_AMOUNT = "本次认领金额";
    //    回款认领
    public static final String REFUND_CLAIM_MODULE_ID = "refundClaim";

    public static final String DATA_RIGHT_MODULE = "21";

}
