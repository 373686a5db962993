/*
 * Holds the same nine acceptance-record fields as the entity, with the same names and types, but
 * without table or column annotations. That makes it a plain Serializable carrier for this data.
 * Because names and types match one for one, name-based property copying between this class and
 * the entity carries every value.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 受理记录表
 * </p>
 *
 */
public class CrmTktAcceptRecordsVO implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**
	 * 受理记录ID
	 */
    private Long acceptId;
    /**
     * 受理人ID
     */
    private Long acceptorId;
    /**
     * 受理人
     */
    private String acceptor;
    /**
     * 受理人部门
     */
    private String acceptorDept;
    /**
     * 受理时间
     */
    private LocalDateTime acceptTime;
    /**
     * 是否受理
     */
    private String isAccept;
    /**
     * 受理备注
     */
    private String acceptNotes;
    /**
     * 工单号
     */
    private Long woId;
    /**
     * 修正轮数
     */
    private Integer correctionCount;

    public Long getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(Long acceptId) {
        this.acceptId = acceptId;
    }

    public Long getAcceptorId() {
        return acceptorId;
    }

    public void setAcceptorId(Long acceptorId) {
        this.acceptorId = acceptorId;
    }

    public String getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }

    public String getAcceptorDept() {
        return acceptorDept;
    }

    public void setAcceptorDept(String acceptorDept) {
        this.acceptorDept = acceptorDept;
    }

    /**
     * No update strategy applies here, so this is a plain value with none of the entity's
     * null-clearing behavior on update.
     */
    public LocalDateTime getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(LocalDateTime acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public String getAcceptNotes() {
        return acceptNotes;
    }

    public void setAcceptNotes(String acceptNotes) {
        this.acceptNotes = acceptNotes;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    /**
     * Boxed Integer, null until set, so unboxing it to int without a check throws a
     * NullPointerException.
     */
    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }


    @Override
    public String toString() {
        // Uses the same "crmTktAcceptRecords" prefix as the entity's toString, so a log line
        // cannot show whether it came from the VO or the entity.
        return "crmTktAcceptRecords{" +
        "acceptId=" + acceptId +
        ", acceptorId=" + acceptorId +
        ", acceptor=" + acceptor +
        ", acceptorDept=" + acceptorDept +
        ", acceptTime=" + acceptTime +
        ", isAccept=" + isAccept +
        ", acceptNotes=" + acceptNotes +
        ", woId=" + woId +
        ", correctionCount=" + correctionCount +
        "}";
    }
}
