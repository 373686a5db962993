/*
 * Shared string codes for customer-pool customers: entry approval state, switch state,
 * claim-approval switch, visible range, review-rule texts, and the reasons recorded when a pool
 * customer is claimed or allocated. Several groups reuse "0" and "1", so a value only has meaning
 * together with the field it is compared against.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.constant;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants and are
 * inlined into the classes that use them.
 */
public interface PoolCustomerConstant {

    /**
     * entryType
     */
    String BEING_APPROVED = "0";
    /**
     * entryType
     */
    String FINISH_APPROVED = "1";
    /**
     * switchStatus
     */
    String SWITCH_OFF = "0";
    /**
     * switchStatus
     */
    String SWITCH_ON = "1";

    /**
     * reviewRule
     */
    String REVIEW_RULE1 = "认领人所属部门与客户地址匹配";
    /**
     * reviewRule
     */
    String REVIEW_RULE2 = "认领客户有地址但未成立对应部门";
    /**
     * reviewRule
     */
    String REVIEW_RULE3 = "认领客户无地址";
    /**
     * reviewRule
     */
    String REVIEW_RULE4 = "认领人所属部门与客户地址不匹配";


    /**
     * visibleRange
     */
    String VIEW_ALL = "1";

    /**
     * visibleRange
     */
    String VIEW_DIRECTLY_CLAIM = "2";

    /**
     * 所属客户在公海池中被认领
     */
    String REASON_CLAIM = "所属客户在公海池中被认领";

    /**
     * 所属客户在公海池中被分配
     */
    String REASON_ALLOCATION = "所属客户在公海池中被分配";

    /**
     * 客户认领审批开关
     */
    String CLAIM_APPROVAL_ON = "1";

    /**
     * 客户认领审批开关
     */
    String CLAIM_APPROVAL_OFF = "0";

}
