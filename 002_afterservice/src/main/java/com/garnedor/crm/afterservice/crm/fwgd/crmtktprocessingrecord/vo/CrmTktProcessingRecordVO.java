/*
 * Holds one processing record for display as a plain serializable bean: processing ID, work order
 * ID, function code, correction count, creator and creation time, read and written only through
 * its getters and setters. It has no table mapping and no validation, so any field stays null
 * until a caller sets it, and no setter checks its input.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 页面VO
 */
public class CrmTktProcessingRecordVO implements Serializable {

    /**
     * Kept at 1 so serialized instances stay compatible; an incompatible change to the fields
     * needs a new value, or deserializing older data fails.
     */
    private static final long serialVersionUID = 1L;

        /**
     * 在caselog表中对应的ID
     */
    private Long processingId;

    /**
     * 工单id，与crm_tkt_work_order表中woId并不相同
     */
    private Long woId;

    /**
     * 功能修复码id
     */
    private String functionCode;

    /**
     * 修正次数
     */
    private Integer correctionCount;

    /**
     * 建立人或修改人，account_id的外键
     */
    private Long creator;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    @Override
    public String toString() {
        // Concatenates every field, so unset fields print as the text "null" instead of throwing;
        // the label starts with a lower-case "crmTktProcessingRecord".
        return "crmTktProcessingRecord{" +
            "processingId=" + processingId +
            ", woId=" + woId +
            ", functionCode=" + functionCode +
            ", correctionCount=" + correctionCount +
            ", creator=" + creator +
            ", createTime=" + createTime +
        "}";
    }

    public Long getProcessingId() {
        return processingId;
    }

    public void setProcessingId(Long processingId) {
        this.processingId = processingId;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

}
