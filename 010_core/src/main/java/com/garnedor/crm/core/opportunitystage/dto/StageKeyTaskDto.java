/*
 * Holds one key task of a stage, with its detail rows as StageTaskDetailEntity objects. It links
 * to its stage and its process by id. It is the element type of StageDto.taskList and has only
 * getters and setters.
 */
package com.garnedor.crm.core.opportunitystage.dto;

import com.garnedor.crm.core.opportunitystage.model.StageTaskDetailEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class StageKeyTaskDto {
    @ApiModelProperty("阶段关键任务id")
    private Long stageTaskId;

    @ApiModelProperty("阶段ID")
    private Long stageId;

    /**
     * Held here as well as in stageProcessId on the owning StageDto; nothing in this class keeps
     * the two equal.
     */
    @ApiModelProperty("流程ID")
    private Long processId;

    @ApiModelProperty("任务名称")
    private String taskName;

    /**
     * The code is a String, so a check must compare against "0" or "1" as text; an Integer 0 never
     * equals it.
     */
    @ApiModelProperty("校验时间：0-离开阶段前校验，1-进入阶段前校验")
    private String checkTime;

    @ApiModelProperty("任务类型：0-完善字段，1-完善关联数据，2-其他任务")
    private String taskType;

    @ApiModelProperty("任务类型：0-完善字段，1-完善关联数据，2-其他任务")
    private List<StageTaskDetailEntity> taskDetailList;
    /**
     * A String, as in StageDto, so "10" orders before "9" when compared as text.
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

    public List<StageTaskDetailEntity> getTaskDetailList() {
        return taskDetailList;
    }

    /**
     * Keeps the given list reference, with no copy and no null check.
     */
    public void setTaskDetailList(List<StageTaskDetailEntity> taskDetailList) {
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
