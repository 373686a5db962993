/*
 * Carries one work order's view data between layers: ids, display names and departments for the
 * people involved at each stage, plus timestamps, acceptance, evaluation, review, receipt and
 * contact details. Every field has a plain getter and setter that neither converts nor validates,
 * so nulls pass straight through. toString joins every instance field, in declaration order, into
 * one line for logging.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 服务工单训练单体对象
 * </p>
 *
 */
public class CrmWorkOrdersViewVO implements Serializable {

    /**
     * Pinned at 1 so Java serialization does not derive the UID from the class shape. Adding
     * fields keeps older streams readable, but changing a field's type would break them.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 工单编号
     */
    private Long woId;
    /**
     * 详细内容
     */
    private String detailContent;
    /**
     * 附件
     */
    private String fileId;
    /**
     * 创建人
     */
    private Long creator;
    /**
     * 创建人名称
     */
    private String creatorName;
    /**
     * 创建人部门
     */
    private String creatorDept;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 更新时间
     */
    private LocalDateTime lastTime;
    /**
     * 分配人
     */
    private Long assigneeId;
    /**
     * 分配人
     */
    private String assigneeName;
    /**
     * 分配人部门
     */
    private String assigneeDept;
    /**
     * 派单人
     */
    private Long dispatcherId;
    /**
     * 派单人
     */
    private String dispatcher;
    /**
     * 派单人部门
     */
    private String dispatcherDept;
    /**
     * 派单时间
     */
    private LocalDateTime dispatchTime;
    /**
     * 接收人
     */
    private Long receiverId;
    /**
     * 接收人名称
     */
    private String receiver;
    /**
     * 接收人部门
     */
    private String receiverDept;
    /**
     * 工单来源
     */
    private String materialName;
    /**
     * 关闭原因
     */
    private String closeReason;
    /**
     * 客户id
     */
    private Long acceptorId;
    /**
     * 客户名称
     */
    private String acceptor;
    /**
     * 客户部门
     */
    private String acceptorDept;
    /**
     * 是否验收
     */
    private String isAccept;
    /**
     * 验收时间
     */
    private LocalDateTime acceptTime;
    /**
     * 验收备注
     */
    private String acceptNotes;
    /**
     * 验收文件ID
     */
    private String acceptFileId;
    /**
     * 评价时间
     */
    private LocalDateTime evaluateTime;
    /**
     * 是否满意
     */
    private String isSatisfied;
    /**
     * 不满意原因
     */
    private String unsatisfiedReason;
    /**
     * 审核人ID
     */
    private Long approverId;
    /**
     * 审核人名称
     */
    private String auditApprover;
    /**
     * 审核人部门
     */
    private String approverDept;
    /**
     * 审核时间
     */
    private LocalDateTime auditTime;
    /**
     * 接收人ID
     */
    private Long responsibleId;
    /**
     * 接收人名称
     */
    private String responsibleName;
    /**
     * 接收人部门
     */
    private String responsibleDept;
    /**
     * 接收时间
     */
    private LocalDateTime receiveTime;
    /**
     * 接收类型
     */
    private String receiveType;
    /**
     * 拒绝理由
     */
    private String refuseReason;
    /**
     * 联系人
     */
    private String contactPerson;
    /**
     * 联系人电话
     */
    private String contactTel;
    /**
     * 安全级别
     */
    private Integer securityLevel;

    /**
     * Id-like fields use wrapper types, so they may be null. A caller unboxing one into a
     * primitive long would get a NullPointerException.
     */
    public Long getWoId() {
        return woId;
    }

    /**
     * Setters store the argument as given with no range or null checks; any such rules live with
     * the callers.
     */
    public void setWoId(Long woId) {
        this.woId = woId;
    }


    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorDept() {
        return creatorDept;
    }

    public void setCreatorDept(String creatorDept) {
        this.creatorDept = creatorDept;
    }

    /**
     * LocalDateTime is immutable, so handing out the stored instance lets no caller change this
     * object's state.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Assignee, dispatcher, receiver, acceptor, approver and responsible-person groups each pair a
     * Long id with separate String name and department fields. Nothing here keeps a name in step
     * with its id, so updating one leaves the other as it was.
     */
    public Long getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(Long assigneeId) {
        this.assigneeId = assigneeId;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getAssigneeDept() {
        return assigneeDept;
    }

    public void setAssigneeDept(String assigneeDept) {
        this.assigneeDept = assigneeDept;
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

    public LocalDateTime getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(LocalDateTime dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverDept() {
        return receiverDept;
    }

    public void setReceiverDept(String receiverDept) {
        this.receiverDept = receiverDept;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * Acceptor id, name and department are independent properties; setting the id does not clear
     * or look up the name.
     */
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
     * Because isAccept is a String, its getter keeps the get prefix, so bean-based mappers and
     * JSON serializers expose the property as isAccept rather than accept.
     */
    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public LocalDateTime getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(LocalDateTime acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptNotes() {
        return acceptNotes;
    }

    public void setAcceptNotes(String acceptNotes) {
        this.acceptNotes = acceptNotes;
    }

    public String getAcceptFileId() {
        return acceptFileId;
    }

    public void setAcceptFileId(String acceptFileId) {
        this.acceptFileId = acceptFileId;
    }

    public LocalDateTime getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(LocalDateTime evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * Like isAccept, isSatisfied is a String, so any value, including null or an empty string, is
     * stored unchanged.
     */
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

    public Long getApproverId() {
        return approverId;
    }

    public void setApproverId(Long approverId) {
        this.approverId = approverId;
    }

    public String getAuditApprover() {
        return auditApprover;
    }

    public void setAuditApprover(String auditApprover) {
        this.auditApprover = auditApprover;
    }

    public String getApproverDept() {
        return approverDept;
    }

    public void setApproverDept(String approverDept) {
        this.approverDept = approverDept;
    }

    public LocalDateTime getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(LocalDateTime auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * The responsible-person fields carry the same Javadoc labels as the receiver fields, yet they
     * are separate properties that must be set on their own.
     */
    public Long getResponsibleId() {
        return responsibleId;
    }

    public void setResponsibleId(Long responsibleId) {
        this.responsibleId = responsibleId;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

    public String getResponsibleDept() {
        return responsibleDept;
    }

    public void setResponsibleDept(String responsibleDept) {
        this.responsibleDept = responsibleDept;
    }

    public LocalDateTime getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(LocalDateTime receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * Contact telephone is kept as a String, so leading zeros and separators survive unchanged.
     */
    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    /**
     * securityLevel is an Integer, so an unset level reads as null rather than 0.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * No bounds are enforced, so any Integer, including negatives, can be stored here.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Only instance fields are printed; the static serialVersionUID is left out.
     */
    @Override
    public String toString() {
        // The prefix is the literal "crmWorkOrdersView", not this class's name. Values are not
        // quoted, so woId 5 with a null detailContent prints as "crmWorkOrdersView{woId=5,
        // detailContent=null, ...". A value containing ", " cannot be told apart from a field
        // separator. Contact person and telephone are included, so any log of this object records
        // them.
        return "crmWorkOrdersView{" +
            "woId=" + woId +
            ", detailContent=" + detailContent +
            ", fileId=" + fileId +
        ", creator=" + creator +
            ", creatorName=" + creatorName +
            ", creatorDept=" + creatorDept +
        ", createTime=" + createTime +
        ", lastTime=" + lastTime +
        ", assigneeId=" + assigneeId +
            ", assigneeName=" + assigneeName +
            ", assigneeDept=" + assigneeDept +
        ", dispatcherId=" + dispatcherId +
            ", dispatcher=" + dispatcher +
            ", dispatcherDept=" + dispatcherDept +
        ", dispatchTime=" + dispatchTime +
        ", receiverId=" + receiverId +
            ", receiver=" + receiver +
            ", receiverDept=" + receiverDept +
        ", materialName=" + materialName +
            ", closeReason=" + closeReason +
        ", acceptorId=" + acceptorId +
            ", acceptor=" + acceptor +
            ", acceptorDept=" + acceptorDept +
        ", isAccept=" + isAccept +
        ", acceptTime=" + acceptTime +
            ", acceptNotes=" + acceptNotes +
            ", acceptFileId=" + acceptFileId +
        ", evaluateTime=" + evaluateTime +
        ", isSatisfied=" + isSatisfied +
            ", unsatisfiedReason=" + unsatisfiedReason +
        ", approverId=" + approverId +
            ", auditApprover=" + auditApprover +
            ", approverDept=" + approverDept +
        ", auditTime=" + auditTime +
        ", responsibleId=" + responsibleId +
            ", responsibleName=" + responsibleName +
            ", responsibleDept=" + responsibleDept +
        ", receiveTime=" + receiveTime +
        ", receiveType=" + receiveType +
            ", refuseReason=" + refuseReason +
        ", contactPerson=" + contactPerson +
            ", contactTel=" + contactTel +
            ", securityLevel=" + securityLevel +
        "}";
    }
}
