/*
 * Gathers the string constants for the contract module. They cover flow status codes, Chinese
 * captions for contract fields, contract state codes, category and change-status codes, and two
 * module identifiers. The captions repeat the names carried by AgreementEditEnum, apart from its
 * security-level entry.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.constant;

public class AgreementConstant {

    /**
     * Flow status codes are the strings "1" to "4", so compare them with equals rather than as
     * numbers.
     */
    public static final String AGREEMENT_FLOW_STATUS_NOT_COMMIT = "1";
    public static final String AGREEMENT_FLOW_STATUS_APPROVAL = "2";
    public static final String AGREEMENT_FLOW_STATUS_REJECT = "3";
    public static final String AGREEMENT_FLOW_STATUS_ACCESS = "4";

    /**
     * Captions shown for contract fields; FORECAST_STATE holds the contract-state caption.
     */
    public static final String AGREEMENT_NAME = "合同名称";
    public static final String AGREEMENT_TYPE = "合同类型";
    public static final String AGREEMENT_CATEGORY = "合同类别";
    public static final String FORECAST_AGREEMENT = "预投合同";
    public static final String FORECAST_AMOUNT = "预估金额";
    public static final String FORECAST_STATE = "合同状态";
    public static final String TOTAL_AMOUNT_TAX = "合同总金额（含税）";
    public static final String TOTAL_AMOUNT_NOT_TAX = "合同总金额（不含税）";
    public static final String SIGN_DATE = "签订日期";
    public static final String START_DATE = "开始日期";
    public static final String END_DATE = "结束日期";
    public static final String WHETHER_QUALITY_AMOUNT = "是否有质保金";
    public static final String QUALITY_AMOUNT = "质保金";
    public static final String QUALITY_AMOUNT_RATE = "质保金比例";
    public static final String QUALITY_DATE = "质保期";
    public static final String QUALITY_EXPIRE_DATE = "质保金到期日期";
    public static final String AGREE_DELIVERY_DATE = "约定交货期";
    public static final String CUSTOMER_NAME = "客户名称";
    public static final String OPPORTUNITY_NAME = "商机名称";
    public static final String PAY_PROVISION = "付款条款";

    /**
     * State codes reuse the flow digits as a separate set: "3" is the NO state here but REJECT
     * among the flow statuses above, so check which field a value came from.
     */
    public static final String AGREEMENT_STATE_NO = "3";
    public static final String AGREEMENT_STATE_ING = "2";
    public static final String AGREEMENT_STATE_ARCHIVE = "4";

    /**
     * Module identifier given as a word.
     */
    public static final String AGREEMENT_MODULE_ID = "contract";

    /**
     * 合同类别：开口合同【1】
     */
    public static final String AGREEMENT_CATEGORY_OPEN = "1";
    /**
     * 合同类别：闭口合同【2】
     */
    public static final String AGREEMENT_CATEGORY_CLOSE = "2";

    /**
     * 变更状态： 未变更 【0】
     */
    public static final String CHANGE_STATUS_NO = "0";
    /**
     * 变更状态： 变更中 【1】
     */
    public static final String CHANGE_STATUS_ING = "1";
    /**
     * 变更状态： 变更完成【2】
     */
    public static final String CHANGE_STATUS_END = "2";


    /**
     * A numeric string kept apart from AGREEMENT_MODULE_ID, so the two module codes are not
     * interchangeable.
     */
    public static final String DATA_RIGHT_MODULE = "16";
}
