/*
 * Holds one key task of a stage together with its detail rows, nesting StageTaskDetailVo items
 * under taskDetailList so one object describes a task and everything it checks. It carries both
 * stageId and processId, and each nested detail carries its own copies of those ids. Nothing here
 * keeps those copies equal, so whoever fills the object must. All fields are nullable and
 * unchecked.
 */
package com.garnedor.crm.core.opportunitystage.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 阶段关键任务表
 * </p>
 */
public class StageKeyTaskVo  {

    @ApiModelProperty("阶段关键任务id")
    private Long stageTaskId;

    @ApiModelProperty("阶段ID")
    private Long stageId;

    @ApiModelProperty("流程ID")
    private Long processId;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("校验时间：0-离开阶段前校验，1-进入阶段前校验")
    private String checkTime;

    @ApiModelProperty("任务类型：0-完善字段，1-完善关联数据，2-其他任务")
    private String taskType;

    /**
     * Stays null rather than empty unless a setter runs, so readers should guard before iterating.
     */
    @ApiModelProperty("任务类型：0-完善字段，1-完善关联数据，2-其他任务")
    private List<StageTaskDetailVo> taskDetailList;

    /**
     * orderNumber is a String, so sorting on it compares text: "10" sorts before "9" unless the
     * value is parsed as a number first.
     */
    @ApiModelProperty("排序字段")
    private String orderNumber;

    @ApiModelProperty("任务描述")
    private String taskDescription;

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public Long getStageTaskId() {
        return stageTaskId;
    }

    public void setStageTaskId(Long stageTaskId) {
        this.stageTaskId = stageTaskId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public List<StageTaskDetailVo> getTaskDetailList() {
        return taskDetailList;
    }

    public void setTaskDetailList(List<StageTaskDetailVo> taskDetailList) {
        this.taskDetailList = taskDetailList;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
