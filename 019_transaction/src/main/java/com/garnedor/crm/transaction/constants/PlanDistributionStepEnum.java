/*
 * Pairs each step of a four-step flow with a string code and a label, with codes running "0" to
 * "3" in declaration order from STRAT to FINFISH.
 */
package com.garnedor.crm.transaction.constants;

/**
 * <p>
 * 任务分解 流程表 枚举
 * </p>
 *
 */
public enum PlanDistributionStepEnum {

    /**
     * 0:开始，1:申请，2:军工处领导审核,3:结束
     */
    STRAT("0", "开始"),
    APPLY("1", "申请"),
    JGC_LEADER_APPOVE("2", "军工处领导审核"),
    FINFISH("3", "结束");

    private String flowStep;

    private String description;

    PlanDistributionStepEnum(String flowStep, String description) {
        this.flowStep = flowStep;
        this.description = description;
    }

    /**
     * Returns the string code, not the ordinal, so JGC_LEADER_APPOVE gives "2".
     */
    public String getFlowStep() {
        return flowStep;
    }

    public String getDescription() {
        return description;
    }
}
