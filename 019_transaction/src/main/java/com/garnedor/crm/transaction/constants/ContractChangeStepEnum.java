/*
 * Names the six steps of the contract change approval flow, from application (code 1) to finish
 * (code 6). Unlike the status enums, it has no lookup by code.
 */
package com.garnedor.crm.transaction.constants;

public enum ContractChangeStepEnum {

    /**
     * *   申请
     */
    CONTRACT_STEP_APPLY("1", "申请"),
    /**
     * *   部门领导审核
     */
    CONTRACT_STEP_DEPT_CHECK("2", "部门领导审核"),
    /**
     * *   室领导审核
     */
    CONTRACT_STEP_SLD_CHECK("3", "室领导审核"),

    /**
     * *   军工处审核
     */
    CONTRACT_STEP_JGC_CHECK("4", "军工处审核"),

    /**
     * *   军工处型号主管审核
     */
    CONTRACT_STEP_JGCLD_CHECK("5", "军工处型号主管审核"),

    /**
     * *   结束
     */
    CONTRACT_STEP_FINISH("6", "结束");

    /**
     * 合同步骤
     */
    private String contractStep;
    /**
     * 合同步骤描述
     */
    private String description;

    /**
     * Stores the step code and description; neither has a setter, so both stay fixed.
     */
    ContractChangeStepEnum(String contractStep, String description) {
        this.contractStep = contractStep;
        this.description = description;
    }

    public String getContractStep() {
        return contractStep;
    }

    public String getDescription() {
        return description;
    }

}
