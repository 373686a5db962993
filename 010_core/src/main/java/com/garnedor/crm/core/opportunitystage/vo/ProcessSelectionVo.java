/*
 * Carries one selectable stage process to a caller: its id, display name and a default marker. It
 * is a plain mutable holder with no checks, and every field stays null until a setter runs.
 */
package com.garnedor.crm.core.opportunitystage.vo;

public class ProcessSelectionVo {
    private Long stageProcessId;
    private String processName;
    private String isDefault;

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
