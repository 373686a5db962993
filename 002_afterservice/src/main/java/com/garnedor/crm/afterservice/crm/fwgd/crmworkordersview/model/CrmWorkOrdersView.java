/*
 * Represents one row of CRM_WORK_ORDERS_VIEW for MyBatis-Plus: @TableName binds the class to that
 * table, @TableId makes WO_ID the key, each @TableField ties a field to its column, and @Alias
 * registers a type alias that MyBatis mappings can refer to. CrmWorkOrdersViewMapper returns lists
 * of it, and the controller's formQuery returns one inside an ApiResponse. Fields follow a work
 * order through creation, assignment, dispatch, receipt, acceptance, evaluation, audit and
 * handling, mostly as id, name and department triples per role. Accessors are plain reads and
 * writes with no checks. Every LocalDateTime field uses updateStrategy IGNORED, so entity updates
 * write it even when it is null.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 工单详情视图
 * </p>
 *
 * @Package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model
 * @className CrmWorkOrdersView
 */
@Alias("crm.fwgd.crmworkordersview.CrmWorkOrdersView")
@TableName("CRM_WORK_ORDERS_VIEW")
public class CrmWorkOrdersView implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 工单ID */
    @ApiModelProperty("工单ID")
    @TableId("WO_ID")
    private Long woId;

    /** 具体内容 */
    @ApiModelProperty("具体内容")
    @TableField("DETAIL_CONTENT")
    private String detailContent;

    /** 附件ID */
    @ApiModelProperty("附件ID")
    @TableField("FILE_ID")
    private String fileId;

    /** 创建人 */
    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    /** 创建人名称 */
    @ApiModelProperty("创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /** 创建人部门 */
    @ApiModelProperty("创建人部门")
    @TableField("CREATOR_DEPT")
    private String creatorDept;

    /** 创建时间 */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /** 修改时间 */
    @ApiModelProperty("修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /** 待办人ID */
    @ApiModelProperty("待办人ID")
    @TableField("ASSIGNEE_ID")
    private Long assigneeId;

    /** 待办人名称 */
    @ApiModelProperty("待办人名称")
    @TableField("ASSIGNEE_NAME")
    private String assigneeName;

    /** 待办人部门 */
    @ApiModelProperty("待办人部门")
    @TableField("ASSIGNEE_DEPT")
    private String assigneeDept;

    /** 派单人ID */
    @ApiModelProperty("派单人ID")
    @TableField("DISPATCHER_ID")
    private Long dispatcherId;

    /** 派单人 */
    @ApiModelProperty("派单人")
    @TableField("DISPATCHER")
    private String dispatcher;

    /** 派单人部门 */
    @ApiModelProperty("派单人部门")
    @TableField("DISPATCHER_DEPT")
    private String dispatcherDept;

    /** 派单时间 */
    @ApiModelProperty("派单时间")
    @TableField(value = "DISPATCH_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime dispatchTime;

    /** 接单人ID */
    @ApiModelProperty("接单人ID")
    @TableField("RECEIVER_ID")
    private Long receiverId;

    /** 接单人 */
    @ApiModelProperty("接单人")
    @TableField("RECEIVER")
    private String receiver;

    /** 接单人部门 */
    @ApiModelProperty("接单人部门")
    @TableField("RECEIVER_DEPT")
    private String receiverDept;

    /** 物资名称 */
    @ApiModelProperty("物资名称")
    @TableField("MATERIAL_NAME")
    private String materialName;

    /** 关闭原因 */
    @ApiModelProperty("关闭原因")
    @TableField("CLOSE_REASON")
    private String closeReason;

    /** 受理人ID */
    @ApiModelProperty("受理人ID")
    @TableField("ACCEPTOR_ID")
    private Long acceptorId;

    /** 受理人 */
    @ApiModelProperty("受理人")
    @TableField("ACCEPTOR")
    private String acceptor;

    /** 受理人部门 */
    @ApiModelProperty("受理人部门")
    @TableField("ACCEPTOR_DEPT")
    private String acceptorDept;

    /** 是否受理(0否  1是) */
    @ApiModelProperty("是否受理(0否  1是)")
    @TableField("IS_ACCEPT")
    private String isAccept;

    /** 受理时间 */
    @ApiModelProperty("受理时间")
    @TableField(value = "ACCEPT_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime acceptTime;

    /** 备注 */
    @ApiModelProperty("备注")
    @TableField("ACCEPT_NOTES")
    private String acceptNotes;

    /** 受理附件ID */
    @ApiModelProperty("受理附件ID")
    @TableField("ACCEPT_FILE_ID")
    private String acceptFileId;

    /** 评价时间 */
    @ApiModelProperty("评价时间")
    @TableField(value = "EVALUATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime evaluateTime;

    /** 是否满意 */
    @ApiModelProperty("是否满意")
    @TableField("IS_SATISFIED")
    private String isSatisfied;

    /** 不满意原因 */
    @ApiModelProperty("不满意原因")
    @TableField("UNSATISFIED_REASON")
    private String unsatisfiedReason;

    /** 审核确认人ID */
    @ApiModelProperty("审核确认人ID")
    @TableField("APPROVER_ID")
    private Long approverId;

    /** 审核确认人 */
    @ApiModelProperty("审核确认人")
    @TableField("AUDIT_APPROVER")
    private String auditApprover;

    /** 审核确认人部门 */
    @ApiModelProperty("审核确认人部门")
    @TableField("APPROVER_DEPT")
    private String approverDept;

    /** 审核确认时间 */
    @ApiModelProperty("审核确认时间")
    @TableField(value = "AUDIT_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime auditTime;

    /** 经办人ID */
    @ApiModelProperty("经办人ID")
    @TableField("RESPONSIBLE_ID")
    private Long responsibleId;

    /** 经办人名称 */
    @ApiModelProperty("经办人名称")
    @TableField("RESPONSIBLE_NAME")
    private String responsibleName;

    /** 经办人部门 */
    @ApiModelProperty("经办人部门")
    @TableField("RESPONSIBLE_DEPT")
    private String responsibleDept;

    /** 接单处理时间 */
    @ApiModelProperty("接单处理时间")
    @TableField(value = "RECEIVE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime receiveTime;

    /** 接单处理类型(0接单 1拒绝 2关闭 3确认) */
    @ApiModelProperty("接单处理类型(0接单 1拒绝 2关闭 3确认)")
    @TableField("RECEIVE_TYPE")
    private String receiveType;

    /** 拒绝原因 */
    @ApiModelProperty("拒绝原因")
    @TableField("REFUSE_REASON")
    private String refuseReason;

    /** 联系人 */
    @ApiModelProperty("联系人")
    @TableField("CONTACT_PERSON")
    private String contactPerson;

    /** 联系电话 */
    @ApiModelProperty("联系电话")
    @TableField("CONTACT_TEL")
    private String contactTel;

    /** 数据密级 */
    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    public Long getWoId() {
        return woId;
    }

    /**
     * Changes which WO_ID row this object stands for; nothing here checks the value for null, sign
     * or uniqueness.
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
    /**
     * Attachment id is kept as a String, unlike the Long person ids, so it passes through exactly
     * as stored with no numeric conversion.
     */
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
    /**
     * Creator id as Long; creatorName and creatorDept are separate columns and are not derived
     * from this value.
     */
    public Long getCreator() {
        return creator;
    }

    /**
     * Sets only the id; creatorName and creatorDept are left as they were, so a caller changing
     * the creator must set all three to keep the row consistent.
     */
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
     * LocalDateTime is immutable, so returning the stored reference cannot let a caller alter this
     * object's time.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * Because CREATE_TIME uses FieldStrategy.IGNORED, an update built from this entity writes the
     * column even when the value is null, so leaving this unset before such an update clears the
     * stored time.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * Same IGNORED rule as createTime: set the loaded or new time before an entity-based update,
     * or LAST_TIME is written as null.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }
    public Long getAssigneeId() {
        return assigneeId;
    }

    /**
     * Sets only the assignee id; assigneeName and assigneeDept must be set alongside it, since
     * nothing here keeps the three in step.
     */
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

    /**
     * The dispatcher is stored as id, name and department in three columns; as with the other role
     * groups, nothing here ties them together.
     */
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

    /**
     * DISPATCH_TIME is IGNORED on update, so a null here clears the dispatch time when the entity
     * is written back.
     */
    public void setDispatchTime(LocalDateTime dispatchTime) {
        this.dispatchTime = dispatchTime;
    }
    public Long getReceiverId() {
        return receiverId;
    }

    /**
     * Sets only the receiver id; receiver and receiverDept hold the name and department and are
     * updated separately.
     */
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

    /**
     * Stored as given; nothing here requires receiveType to be the close code "2" when a reason is
     * set.
     */
    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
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
     * String code, "0" for no and "1" for yes according to the column note; since it may be null,
     * compare with "1".equals(value) rather than calling equals on the field.
     */
    public String getIsAccept() {
        return isAccept;
    }

    /**
     * Accepts any string, so values other than "0" and "1" are not rejected here.
     */
    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }
    public LocalDateTime getAcceptTime() {
        return acceptTime;
    }

    /**
     * ACCEPT_TIME is IGNORED on update, so the accept time must be carried over before an entity
     * update or it becomes null.
     */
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

    /**
     * EVALUATE_TIME follows the same IGNORED rule: a null value is written to the column on update
     * rather than skipped.
     */
    public void setEvaluateTime(LocalDateTime evaluateTime) {
        this.evaluateTime = evaluateTime;
    }
    /**
     * String flag with no code list in this class; unsatisfiedReason is a separate column and is
     * not cleared or set when this flag changes.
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

    /**
     * The id goes to APPROVER_ID while the name goes to AUDIT_APPROVER and the department to
     * APPROVER_DEPT; the column names do not share one prefix, so check the mapping when writing
     * SQL.
     */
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

    /**
     * AUDIT_TIME is IGNORED on update, so a null here overwrites any stored audit time.
     */
    public void setAuditTime(LocalDateTime auditTime) {
        this.auditTime = auditTime;
    }
    public Long getResponsibleId() {
        return responsibleId;
    }

    /**
     * Sets only the responsible person's id; responsibleName and responsibleDept are independent
     * columns that need their own setters.
     */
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

    /**
     * RECEIVE_TIME is IGNORED on update, so a null here clears the stored receive time.
     */
    public void setReceiveTime(LocalDateTime receiveTime) {
        this.receiveTime = receiveTime;
    }
    /**
     * Code as String: "0" receive, "1" refuse, "2" close, "3" confirm per the column note; for
     * example, "1" marks a refusal, the case that refuseReason describes.
     */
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
     * The phone number is kept as a String, so leading zeros and symbols survive; no format check
     * is made here.
     */
    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }
    /**
     * Boxed Integer, so null (not loaded or not set) stays distinct from 0; unboxing a null value
     * here throws NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Lists every field in declaration order as name=value, with strings unquoted and nulls
     * printed as null; e.g. with only woId=5 set it gives crmWorkOrdersView{woId=5,
     * detailContent=null, ..., securityLevel=null}, and contact and note fields appear in full.
     */
    @Override
    public String toString() {
        // The prefix begins with a lowercase letter, so it differs from the class name
        // CrmWorkOrdersView when searched for in output.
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
