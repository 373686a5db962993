/*
 * Defines the string codes for the contract flow status, from not submitted through approved, plus
 * the business module id and data-permission module code for contract change. All values are
 * Strings, so compare them with equals.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.constant;

public class AgreementChangeConstant {

    /**
     * 合同流程状态：未提交
     */
    public static final String AGREEMENT_FLOW_STATUS_NOT_COMMIT = "1";

    /**
     * 合同流程状态：审批中
     */
    public static final String AGREEMENT_FLOW_STATUS_APPROVAL = "2";

    /**
     * 合同流程状态：已驳回
     */
    public static final String AGREEMENT_FLOW_STATUS_REJECT = "3";

    /**
     * 合同流程状态：已通过
     */
    public static final String AGREEMENT_FLOW_STATUS_ACCESS = "4";
    /**
     * 合同变更业务模块id
     */
    public static final String AGREEMENT_CHANGE_MOUDLE_ID = "agreementChange";

    /**
     * 权限模块编码(合同变更)
     */
    public static final String DATA_RIGHT_MODULE = "17";

}
