/*
 * Gathers one customer stage of a stage process for a caller: its name, order, type, success rate,
 * tip settings and flags. It also carries the stage's crossing records and its key tasks. Each
 * nested StageKeyTaskVo in turn holds StageTaskDetailVo rows, so one StageVo carries a stage's
 * whole task tree. Flags are string codes documented per field, and nothing in the class checks
 * them. Every field, the lists included, is null until set.
 */
package com.garnedor.crm.core.opportunitystage.vo;

import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;

import java.util.List;

public class StageVo {
    /**
     * 阶段id
     */
    private Long customerStageId;

    /**
     * 阶段名称
     */
    private String customerStageName;

    /**
     * Has no description of its own and is separate from customerStageName; it is read and written
     * only through its own accessors at the end of the class.
     */
    private String stageNameValue;
    /**
     * 备注
     */
    private String remark;

    /**
     * 排序字段
     */
    private String orderNumber;

    /**
     * 删除标志，0-未删除，1-已删除
     */
    private String delFlag;

    private Long stageProcessId;

    /**
     * 阶段类型，0-跟进类，1-结果类
     */
    private String stageType;

    /**
     * 成功率
     */
    private Integer successRate;

    /**
     * 默认赢单机会，0-否，1-是
     */
    private String hasConfig;

    /**
     * 提示展示，0-不展示，1-展示
     */
    private String tipDisplay;

    /**
     * 提示标题
     */
    private String tipTitle;

    /**
     * 提示内容
     */
    private String tipContent;

    /**
     * 标记为关键任务
     */
    private String hasKeyTask;

    /**
     * 支持回退阶段，0-否，1-是
     */
    private String backable;

    /**
     * Holds model-package StageCrossingEntity objects directly, unlike taskList, which uses view
     * objects. Any change to that entity's fields therefore changes what this object exposes.
     */
    private List<StageCrossingEntity> crossingList;

    /**
     * Each StageKeyTaskVo here carries its own stageId, and nothing ties it to customerStageId, so
     * whoever builds the object must keep them consistent.
     */
    private List<StageKeyTaskVo> taskList;

    /**
     * A wrapper Boolean with three states: true, false, and null when never set. Unboxing it, as
     * in if (getUsed()), throws a NullPointerException when the value is null.
     */
    private Boolean used;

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

    /**
     * Integer rather than int, so an unset rate reads as null; code doing arithmetic on it must
     * handle that case before unboxing.
     */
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

    public void setCrossingList(List<StageCrossingEntity> crossingList) {
        this.crossingList = crossingList;
    }

    public List<StageKeyTaskVo> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<StageKeyTaskVo> taskList) {
        this.taskList = taskList;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public Boolean getUsed() {
        return used;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public String getStageNameValue() {
        return stageNameValue;
    }

    public void setStageNameValue(String stageNameValue) {
        this.stageNameValue = stageNameValue;
    }
}
