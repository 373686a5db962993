/*
 * Describes one detail row under a stage key task, which is either a field to fill in or another
 * task. It also carries what a caller needs to show and check that row: the required flag,
 * completion state, entity field name, value type and dictionary options. It links upward through
 * stageTaskId and repeats processId and stageId alongside it. There is no logic beyond getters and
 * setters, and every field may be null.
 */
package com.garnedor.crm.core.opportunitystage.vo;

import com.garnedor.hussar.general.dict.model.DicSingle;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 完善字段和完善关联数据内容表
 * </p>
 */
public class StageTaskDetailVo {

    @ApiModelProperty("任务详情id")
    private Long taskDetailId;

    @ApiModelProperty("阶段关键任务id")
    private Long stageTaskId;

    @ApiModelProperty("流程ID")
    private Long processId;

    @ApiModelProperty("阶段ID")
    private Long stageId;

    @ApiModelProperty("字段id（完善字段时使用，为CRM_MONITORING_RULES_FIELD的主键）")
    private Long fieldId;

    /**
     * Holds either a field's name or the text of another task, so its meaning depends on the
     * parent task's taskType.
     */
    @ApiModelProperty("字段名/其他任务")
    private String fieldName;

    @ApiModelProperty("是否必填 0-非必填，1-必填")
    private String required;

    /**
     * Text, not a number: string comparison puts "10" before "9", so parse it before ordering
     * details.
     */
    @ApiModelProperty("排序字段")
    private String orderNumber;

    /**
     * A String like the isCompleted field of StageTaskOpptyRelationEntity, which uses "0" and "1";
     * nothing here converts or checks the value.
     */
    @ApiModelProperty("是否完成")
    private String isCompleted;

    /**
     * Stays null unless set, so callers must check before iterating the DicSingle entries.
     */
    @ApiModelProperty("字典")
    private List<DicSingle> dicList;

    @ApiModelProperty("业务实体字段名，如：opportunityName")
    private String entityFieldName;

    @ApiModelProperty("字段类型")
    private String valueType;

    public Long getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(Long taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public Long getStageTaskId() {
        return stageTaskId;
    }

    public void setStageTaskId(Long stageTaskId) {
        this.stageTaskId = stageTaskId;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public List<DicSingle> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicSingle> dicList) {
        this.dicList = dicList;
    }

    public String getEntityFieldName() {
        return entityFieldName;
    }

    public void setEntityFieldName(String entityFieldName) {
        this.entityFieldName = entityFieldName;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
