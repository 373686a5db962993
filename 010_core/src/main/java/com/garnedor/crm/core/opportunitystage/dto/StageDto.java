/*
 * Holds one stage of a stage process as plain data with no logic. Its fields cover identity and
 * naming, a win rate, and flags kept as strings, plus two nested lists: crossing relations and key
 * tasks. StageProcessDto holds these in its stageList, and each taskList entry is a
 * StageKeyTaskDto, so a single process object carries the whole tree of process, stages and tasks.
 */
package com.garnedor.crm.core.opportunitystage.dto;

import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;

import java.util.List;

public class StageDto {
    /**
     * Boxed Long with no default, so it stays null until set.
     */
    private Long customerStageId;

    private String customerStageName;
    private String stageNameValue;

    private String remark;

    /**
     * Held as text, not a number: compared as strings, "10" sorts before "9".
     */
    private String orderNumber;

    private String delFlag;
    /**
     * Boxed like the stage id and null until set; it shares its name with the process id field of
     * StageProcessDto.
     */
    private Long stageProcessId;

    private String stageType;

    /**
     * Boxed Integer, so a stage can carry no rate at all (null) rather than zero.
     */
    private Integer successRate;

    /**
     * This flag and the five after it are Strings, not booleans, and this class fixes no allowed
     * values for them.
     */
    private String hasConfig;
    private String tipDisplay;
    private String tipTitle;
    private String tipContent;
    private String hasKeyTask;
    private String backable;

    /**
     * Holds StageCrossingEntity rows directly rather than a DTO, so the persisted entity type is
     * what this object carries.
     */
    private List<StageCrossingEntity> crossingList;
    private List<StageKeyTaskDto> taskList;

    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public Integer getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(Integer successRate) {
        this.successRate = successRate;
    }

    public String getHasConfig() {
        return hasConfig;
    }

    public void setHasConfig(String hasConfig) {
        this.hasConfig = hasConfig;
    }

    public String getTipDisplay() {
        return tipDisplay;
    }

    public void setTipDisplay(String tipDisplay) {
        this.tipDisplay = tipDisplay;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public String getHasKeyTask() {
        return hasKeyTask;
    }

    public void setHasKeyTask(String hasKeyTask) {
        this.hasKeyTask = hasKeyTask;
    }

    public String getBackable() {
        return backable;
    }

    public void setBackable(String backable) {
        this.backable = backable;
    }

    public List<StageCrossingEntity> getCrossingList() {
        return crossingList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object.
     */
    public void setCrossingList(List<StageCrossingEntity> crossingList) {
        this.crossingList = crossingList;
    }

    public List<StageKeyTaskDto> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<StageKeyTaskDto> taskList) {
        this.taskList = taskList;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public String getStageNameValue() {
        return stageNameValue;
    }

    public void setStageNameValue(String stageNameValue) {
        this.stageNameValue = stageNameValue;
    }
}
