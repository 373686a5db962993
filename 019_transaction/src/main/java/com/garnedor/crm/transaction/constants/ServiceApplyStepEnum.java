/*
 * Gives the four steps of an application's review flow string codes "1" to "4", from
 * SERVICEAPPLY_STEP_APPLY through two review steps to SERVICEAPPLY_STEP_FINISH.
 */
package com.garnedor.crm.transaction.constants;

/**
 * <p>
 * 申请 流程表 申请 步骤 枚举
 * </p>
 *
 */
public enum ServiceApplyStepEnum {

    /**
     * 1:申请，2:室领导审核，3:军工处审核,4:结束
     */
    SERVICEAPPLY_STEP_APPLY("1", "申请"),
    SERVICEAPPLY_STEP_SLD_CHECK("2", "室领导审核"),
    SERVICEAPPLY_STEP_JGC_CHECK("3", "军工处审核"),
    SERVICEAPPLY_STEP_FINISH("4", "结束");

    private String step;

    private String description;

    ServiceApplyStepEnum(String step, String description) {
        this.step = step;
        this.description = description;
    }

    /**
     * These codes start at "1", unlike the "0"-based plan step enums.
     */
    public String getStep() {
        return step;
    }

    public String getDescription() {
        return description;
    }

}
