/*
 * Maps the six steps of an implementation-plan flow to string codes "0" to "5" with a label each:
 * STRAT, APPLY, three review steps, then FINFISH.
 */
package com.garnedor.crm.transaction.constants;

/**
 * <p>
 * 实施计划 流程表 枚举
 * </p>
 *
 */
public enum PlanImplementStepEnum {

    /**
     * 0:开始，1:申请，2:室领导审核,3:J工处审核,4:信息化审核，5:结束
     */
    STRAT("0", "开始"),
    APPLY("1", "申请"),
    LEADER_APPOVE("2", "室领导审核"),
    JGC_APPOVE("3", "J工处审核"),
    INFORMATION_APPOVE("4", "信息化审核"),
    FINFISH("5", "结束");

    private String flowStep;

    private String description;

    PlanImplementStepEnum(String flowStep, String description) {
        this.flowStep = flowStep;
        this.description = description;
    }

    /**
     * Returns the code as text, for example "4" for INFORMATION_APPOVE.
     */
    public String getFlowStep() {
        return flowStep;
    }

    public String getDescription() {
        return description;
    }
}
