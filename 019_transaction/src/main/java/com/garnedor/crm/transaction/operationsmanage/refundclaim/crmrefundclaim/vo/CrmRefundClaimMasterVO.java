/*
 * Holds the header of a refund claim: the refund being claimed and its customer, and the refund,
 * unclaimed and current claim amounts. It also records who claimed it and when, creator and editor
 * audit data, approval workflow state, and deposit, agreement, opportunity and security-level
 * classifications. It is a plain Serializable bean: each setter stores its argument as given and
 * each getter returns it. No field is derived from another, and no status code is checked. Several
 * status fields hold numeric codes as strings or integers, with meanings listed in the field
 * comments. toString prints every field in declaration order.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 回款认领主数据表 前端传到后端的实体
 * </p>
 *
 */
public class CrmRefundClaimMasterVO implements Serializable {

    /**
     * Kept at 1; Java serialization compares it with the value written in a stream, and a mismatch
     * fails with InvalidClassException, so changing it breaks reading data serialized before.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 回款认领数据id
     */
    private Long refundClaimId;

    /**
     * 回款认领数据编号
     */
    private String refundClaimNumber;

    /**
     * 回款数据id
     */
    private Long refundId;

    /**
     * 回款数据编号
     */
    private String refundNumber;

    /**
     * 客户数据id
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 回款日期
     */
    private LocalDateTime refundDate;

    /**
     * 回款方式
     */
    private String refundType;

    /**
     * 认领状态1完成认领2部分认领3未认领
     */
    private String claimState;

    /**
     * 回款金额
     */
    private Double refundAmount;

    /**
     * 未认领金额
     */
    private Double notClaimAmount;

    /**
     * 本次认领金额
     */
    private Double thisClaimAmount;

    /**
     * 认领人
     */
    private Long claimPerson;

    /**
     * 认领人名称
     */
    private String claimPersonName;

    /**
     * 认领部门
     */
    private Long claimDepartment;

    /**
     * 认领部门名称
     */
    private String claimDepartmentName;

    /**
     * 认领日期
     */
    private LocalDateTime claimDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建部门id
     */
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;

    /**
     * 最后编辑人
     */
    private Long lastEditor;

    /**
     * 最后编辑人名称
     */
    private String lastEditorName;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 删除标记，Y为删除N是未删除
     */
    private String delFlag;

    /**
     * 发起人id
     */
    private Long initiator;

    /**
     * 申请单审核状态
     */
    private String flowStatus;

    /**
     * 流程状态PREEXECUTE：待执行
     */
    private String processState;

    /**
     * 流程key
     */
    private String processKey;

    /**
     * 流程节点
     */
    private String processNode;

    /**
     * 流程实例id
     */
    private Integer processInstId;

    /**
     * 流程开始执行时间
     */
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */
    private LocalDateTime processEndTime;

    /**
     * 是否是保证金1是，2否
     */
    private String isDeposit;

    /**
     * 合同数据id
     */
    private Long agreementId;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 商机类型1线索,2无线索
     */
    private String opportunityType;

    /**
     * 密级1非密2内部3秘密4机密5绝密
     */
    private Integer securityLevel;



    public Long getRefundClaimId() {
        return refundClaimId;
    }

    public void setRefundClaimId(Long refundClaimId) {
        this.refundClaimId = refundClaimId;
    }

    public String getRefundClaimNumber() {
        return refundClaimNumber;
    }

    public void setRefundClaimNumber(String refundClaimNumber) {
        this.refundClaimNumber = refundClaimNumber;
    }

    /**
     * refundId with refundNumber and refundClaimId with refundClaimNumber are separate pairs;
     * setting one pair leaves the other untouched, and nothing checks that an id matches its
     * number.
     */
    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    /**
     * claimState is a String, so the codes in its field comment are text such as "1". Comparing it
     * to an int needs parsing first, and text comparison needs equals rather than ==.
     */
    public String getClaimState() {
        return claimState;
    }

    public void setClaimState(String claimState) {
        this.claimState = claimState;
    }

    /**
     * refundAmount, notClaimAmount and thisClaimAmount are stored separately. This class never
     * checks or recomputes any sum between them, so a caller must keep them consistent. Each
     * getter may return null, and unboxing null into a double throws NullPointerException.
     */
    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotClaimAmount() {
        return notClaimAmount;
    }

    public void setNotClaimAmount(Double notClaimAmount) {
        this.notClaimAmount = notClaimAmount;
    }

    public Double getThisClaimAmount() {
        return thisClaimAmount;
    }

    public void setThisClaimAmount(Double thisClaimAmount) {
        this.thisClaimAmount = thisClaimAmount;
    }

    public Long getClaimPerson() {
        return claimPerson;
    }

    public void setClaimPerson(Long claimPerson) {
        this.claimPerson = claimPerson;
    }

    public String getClaimPersonName() {
        return claimPersonName;
    }

    public void setClaimPersonName(String claimPersonName) {
        this.claimPersonName = claimPersonName;
    }

    public Long getClaimDepartment() {
        return claimDepartment;
    }

    public void setClaimDepartment(Long claimDepartment) {
        this.claimDepartment = claimDepartment;
    }

    public String getClaimDepartmentName() {
        return claimDepartmentName;
    }

    public void setClaimDepartmentName(String claimDepartmentName) {
        this.claimDepartmentName = claimDepartmentName;
    }

    /**
     * claimDate, like every other LocalDateTime field here, carries no zone or offset.
     */
    public LocalDateTime getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(LocalDateTime claimDate) {
        this.claimDate = claimDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * creator, lastEditor, claimPerson, claimDepartment and createDepartment each have a separate
     * name field. Setters update only their own field, so an id and its name can disagree if only
     * one is set.
     */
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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * initiator is a separate id from creator and claimPerson, and nothing here fills it from
     * either.
     */
    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    /**
     * flowStatus and processState are two distinct fields, and nothing here derives one from the
     * other. The name flowStatus also appears as the dataName of REFUND_CLAIM_FLOW_STATUS in
     * CrmRefundClaimAssociativeQueryEnum.
     */
    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }


    public String getProcessState() {
        return processState;
    }

    /**
     * Any string is accepted; no check ties the value to the codes in the field comment.
     */
    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }


    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    /**
     * processInstId is an Integer, unlike the Long ids elsewhere, so it holds only values in the
     * int range, and it may be null.
     */
    public Integer getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Integer processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

    /**
     * processStartTime and processEndTime are set independently; nothing ensures that the end
     * follows the start or is set only once a process has finished.
     */
    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    /**
     * isDeposit and opportunityType are Strings holding "1" or "2" codes, so they are compared as
     * text with equals, and an unexpected value is stored without complaint.
     */
    public String getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    /**
     * The class has agreementId with agreementName, while CrmRefundClaimDetailVO has agreementId
     * with agreementNumber instead.
     */
    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    /**
     * securityLevel is a boxed Integer. Unboxing a null value throws NullPointerException, and two
     * Integer objects are compared with equals rather than ==.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Builds crmRefundClaimMaster{refundClaimId=..., ...} listing all forty fields in declaration
     * order. Nulls print as null and strings are not quoted, so remark or name values containing
     * commas or braces blur field boundaries. The output includes customer, claimant and remark
     * text, so logging it writes those values too.
     */
    @Override
    public String toString() {
        return "crmRefundClaimMaster{" +
                "refundClaimId=" + refundClaimId +
                ", refundClaimNumber=" + refundClaimNumber +
                ", refundId=" + refundId +
                ", refundNumber=" + refundNumber +
                ", customerId=" + customerId +
                ", customerName=" + customerName +
                ", refundDate=" + refundDate +
                ", refundType=" + refundType +
                ", claimState=" + claimState +
                ", refundAmount=" + refundAmount +
                ", notClaimAmount=" + notClaimAmount +
                ", thisClaimAmount=" + thisClaimAmount +
                ", claimPerson=" + claimPerson +
                ", claimPersonName=" + claimPersonName +
                ", claimDepartment=" + claimDepartment +
                ", claimDepartmentName=" + claimDepartmentName +
                ", claimDate=" + claimDate +
                ", remark=" + remark +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", delFlag=" + delFlag +
                ", initiator=" + initiator +
                ", flowStatus=" + flowStatus +
                ", processState=" + processState +
                ", processKey=" + processKey +
                ", processNode=" + processNode +
                ", processInstId=" + processInstId +
                ", processStartTime=" + processStartTime +
                ", processEndTime=" + processEndTime +
                ", isDeposit=" + isDeposit +
                ", agreementId=" + agreementId +
                ", agreementName=" + agreementName +
                ", opportunityType=" + opportunityType +
                ", securityLevel=" + securityLevel +
                "}";
    }
}
