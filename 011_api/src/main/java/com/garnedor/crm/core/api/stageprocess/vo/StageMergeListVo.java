/*
 * Holds one stage as a plain mutable bean: its display name and name value, its id, an ordering
 * number, the owning process id and the stage type, each set through its own setter.
 */
package com.garnedor.crm.core.api.stageprocess.vo;

/**
 * 阶段实体类
 *
 */
public class StageMergeListVo {

    /**
     * stageName
     */
    private String stageName;

    /**
     * stageNameValue
     */
    private String stageNameValue;

    /**
     * stageId
     */
    private String stageId;

    /**
     * orderNumber
     */
    private Integer orderNumber;

    /**
     * processId
     */
    private Long processId;

    /**
     * 阶段类型
     */
    private String stageType;

    public String getStageNameValue() {
        return stageNameValue;
    }

    public void setStageNameValue(String stageNameValue) {
        this.stageNameValue = stageNameValue;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * stageId is held as a String even though processId is a Long, so comparing it with numeric
     * ids needs a conversion.
     */
    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    /**
     * Boxed Integer, so it is null when no order was set, and unboxing it into an int would then
     * throw NullPointerException.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }
}
