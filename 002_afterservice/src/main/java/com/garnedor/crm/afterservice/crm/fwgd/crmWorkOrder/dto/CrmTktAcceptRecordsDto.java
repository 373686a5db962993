/*
 * Carries one acceptance record of a work order as a plain mutable bean: the acceptor's id,
 * account and department, the time, whether it was accepted, the notes, the work order id, the
 * current node and the correction count. Attachments are held twice, as the string fileIds and the
 * list fileIdList, and nothing in this class converts one into the other or keeps them in step.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 受理记录表Dto
 *
 */
public class CrmTktAcceptRecordsDto {
    /** 受理记录id */
    private Long acceptId;
    /** 受理人id */
    private Long acceptorId;
    /** 受理人账号 */
    private String acceptor;
    /** 受理人部门 */
    private String acceptorDept;
    /** 受理时间 */
    private LocalDateTime acceptTime;
    /** 是否受理 */
    private String isAccept;
    /** 受理备注 */
    private String acceptNotes;
    /** 工单ID */
    private Long woId;
    /** 整改次数 */
    private Integer correctionCount;
    /**  附件 */
    private String fileIds;
    /** 附件 */
    private List<Long> fileIdList;
    /** 当前节点 */
    private Long nodeNow;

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

    public LocalDateTime getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(LocalDateTime acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getIsAccept() {
        return isAccept;
    }

    /**
     * The accept flag is a String, not a boolean; any value, null included, is stored without
     * checking.
     */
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

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    /**
     * Integer, so null is allowed; no range check is made.
     */
    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show in this
     * record.
     */
    public List<Long> getFileIdList() {
        return fileIdList;
    }

    /**
     * Keeps the caller's list reference as is; fileIds is left unchanged.
     */
    public void setFileIdList(List<Long> fileIdList) {
        this.fileIdList = fileIdList;
    }

    public Long getNodeNow() {
        return nodeNow;
    }

    public void setNodeNow(Long nodeNow) {
        this.nodeNow = nodeNow;
    }
}
