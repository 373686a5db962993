/*
 * Carries the fields of one dispatch record between layers: who dispatched it and from which
 * department, who receives it, when it was dispatched, the linked work order, a correction count
 * and a delete flag. The class has no table or column annotations, so it is not mapped to storage
 * itself. Values move only through its getters and setters. toString prints all eleven fields
 * under the label crmTktDispatchRecords.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public  class  CrmTktDispatchRecordsVO implements Serializable {

    /**
     * The value is fixed at 1L. Java serialization rejects a stream written under a different
     * value, so changing it stops older serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 派发ID
     */
private Long dispatchId;

    /**
     * 派单人ID
     */
private Long dispatcherId;

    /**
     * 派单人
     */
private String dispatcher;

    /**
     * 派单人所在部门
     */
private String dispatcherDept;

    /**
     * 派单时间
     */
private LocalDateTime dispatchTime;

    /**
     * 工单ID
     */
private Long woId;

    /**
     * 纠正次数
     */
private Integer correctionCount;

    /**
     * 删除标志
     */
private String delFlag;

    /**
     * 接单人ID
     */
private Long toReceiverId;

    /**
     * 接单人
     */
private String toReceiver;

    /**
     * 接单人部门
     */
private String toReceiverDept;

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public Long getDispatcherId() {
        return dispatcherId;
    }

    public void setDispatcherId(Long dispatcherId) {
        this.dispatcherId = dispatcherId;
    }

    public String getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(String dispatcher) {
        this.dispatcher = dispatcher;
    }

    public String getDispatcherDept() {
        return dispatcherDept;
    }

    public void setDispatcherDept(String dispatcherDept) {
        this.dispatcherDept = dispatcherDept;
    }

    /**
     * LocalDateTime holds no zone or offset, so the stored instant depends on whatever zone the
     * writer used.
     */
    public LocalDateTime getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(LocalDateTime dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    /**
     * The count is a boxed Integer and may be null. Unboxing it into an int, as in
     * getCorrectionCount() + 1, throws NullPointerException when it was never set.
     */
    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    /**
     * The flag is a plain String with no checked set of values. Any value passes through
     * unchanged.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getToReceiverId() {
        return toReceiverId;
    }

    public void setToReceiverId(Long toReceiverId) {
        this.toReceiverId = toReceiverId;
    }

    public String getToReceiver() {
        return toReceiver;
    }

    public void setToReceiver(String toReceiver) {
        this.toReceiver = toReceiver;
    }

    public String getToReceiverDept() {
        return toReceiverDept;
    }

    public void setToReceiverDept(String toReceiverDept) {
        this.toReceiverDept = toReceiverDept;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the word null, and string values are not
        // quoted. A field holding the text "null" therefore looks the same as an unset one.
        return "crmTktDispatchRecords{" +
            "dispatchId=" + dispatchId +
            ", dispatcherId=" + dispatcherId +
            ", dispatcher=" + dispatcher +
            ", dispatcherDept=" + dispatcherDept +
            ", dispatchTime=" + dispatchTime +
            ", woId=" + woId +
            ", correctionCount=" + correctionCount +
            ", delFlag=" + delFlag +
            ", toReceiverId=" + toReceiverId +
            ", toReceiver=" + toReceiver +
            ", toReceiverDept=" + toReceiverDept +
        "}";
    }
}
