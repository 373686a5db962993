/*
 * Lists the four steps of the contract number approval flow, coded 1 to 4: application, department
 * review, J工处 production review and finish.
 */
package com.garnedor.crm.transaction.constants;

public enum ContractNumberStepEnum {

    /**
     * *   申请
     */
    CONTRACT_STEP_APPLY("1", "申请"),
    /**
     * *   处室审核
     */
    CONTRACT_STEP_DEPT_CHECK("2", "处室审核"),
    /**
     * *   J工处生产主管审核
     */
    CONTRACT_STEP_JGC_PRODUCE_CHECK("3", "J工处生产主管审核"),
    /**
     * *   结束
     */
    CONTRACT_STEP_FINISH("4", "结束");

    /**
     * 合同步骤
     */
    private String contractStep;
    /**
     * 合同步骤描述
     */
    private String description;

    /**
     * Each constant keeps its code and description unchanged, as neither has a setter.
     */
    ContractNumberStepEnum(String contractStep, String description) {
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
