/*
 * Serializable carrier for one evaluation record's values, with a getter and setter per field and
 * a toString for logging; it has no table mapping of its own. Unlike CrmTktProcessingRecord, it
 * holds creator as a String rather than a Long.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmTktEvaluateRecordsVO implements Serializable {

    /**
     * Fixed so serialized instances stay readable across recompiles; change it only when the field
     * set changes in an incompatible way.
     */
    private static final long serialVersionUID = 1L;

    private Long evaluateId;
    private String isSatisfied;
    private String unsatisfiedReason;
    private Long woId;
    private Integer correctionCount;
    private String creator;
    private LocalDateTime createTime;

    public Long getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getIsSatisfied() {
        return isSatisfied;
    }

    public void setIsSatisfied(String isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    public String getUnsatisfiedReason() {
        return unsatisfiedReason;
    }

    public void setUnsatisfiedReason(String unsatisfiedReason) {
        this.unsatisfiedReason = unsatisfiedReason;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; string concatenation prints null fields as the
        // word null, so an empty instance still prints without error.
        return "crmTktEvaluateRecords{" +
                "evaluateId=" + evaluateId +
                ", isSatisfied=" + isSatisfied +
                ", unsatisfiedReason=" + unsatisfiedReason +
                ", woId=" + woId +
                ", correctionCount=" + correctionCount +
                ", creator=" + creator +
                ", createTime=" + createTime +
                "}";
    }
}
