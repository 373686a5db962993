/*
 * Holds one refund claim record for passing between layers: the claim itself, the refund it draws
 * on, the customer, the claiming person and department, audit fields, workflow process fields,
 * deposit and agreement data, and a list of detail rows. Every field is a boxed or reference type
 * with no initializer, so a new instance has all fields null until a caller sets them. Each
 * accessor only reads or writes its own field, with no validation, conversion or link to other
 * fields. toString renders every field in declaration order.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Instances can go through Java object serialization, but only if the detail list and each
 * CrmRefundClaimDetailVO in it can be serialized too, because the list is written as part of the
 * object graph; a null list is simply written as null.
 */
public class CrmRefundClaimVO implements Serializable {
    /**
     * With this value left at 1L, adding a field keeps older serialized streams readable, and the
     * new field reads back as null; changing the number makes older streams fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
    * 回款认领id
    */
    private Long refundClaimId;
    /**
    * 认领单号
    */
    private String refundClaimNumber;
    /**
    * 回款
    */
    private Long refundId;
    /**
    * 回款单号
    */
    private String refundNumber;
    /**
    * 回款客户
    */
    private Long customerId;
    /**
    * 回款客户名称
    */
    private String customerName;
    /**
    * 回款日期
    */
    private LocalDateTime refundDate;
    /**
    * 回款类型
    */
    private String refundType;
    /**
    * 认领状态
    */
    private String claimState;
    /**
    * 回款金额
    */
    private Double refundAmount;
    /**
    * 待认领金额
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
    * 创建部门
    */
    private Long createDepartment;
    /**
    * 创建部门名称
    */
    private String createDepartmentName;
    /**
    * 最后修改人
    */
    private Long lastEditor;
    /**
    * 最后修改人名称
    */
    private String lastEditorName;
    /**
    * 最后修改时间
    */
    private LocalDateTime lastTime;
    /**
    * 删除标记
    */
    private String delFlag;
    /**
    * 流程发起人
    */
    private Long initiator;
    /**
    * 流程状态
    */
    private String flowStatus;
    /**
    * 本地流程状态
    */
    private String processState;
    /**
    * 流程定义key
    */
    private String processKey;
    /**
    * 当前节点
    */
    private String processNode;
    /**
    * 流程id
    */
    private Integer processInstId;
    /**
    * 流程开始时间
    */
    private LocalDateTime processStartTime;
    /**
    * 流程结束时间
    */
    private LocalDateTime processEndTime;
    /**
    * 是否定金
    */
    private String isDeposit;
    /**
    * 协议id
    */
    private Long agreementId;
    /**
    * 协议名称
    */
    private String agreementName;
    /**
     * 商机类型
     */
    private String opportunityType;
    /**
     * 密级
     */
    private Integer securityLevel;
    /**
     * Detail rows of this claim. The field starts null rather than as an empty list, so callers
     * that iterate it must check for null first.
     */
    private List<CrmRefundClaimDetailVO> crmRefundClaimDetail;

    /**
     * Ids are boxed Long values, so a claim whose id was never set returns null here rather than
     * 0.
     */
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
     * The refund is carried both by id and by refundNumber; the two are set separately and nothing
     * here checks that they name the same refund.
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

    /**
     * The customer, claimant, claim department, creator, create department and last editor each
     * pair an id field with a name field for display; the two agree only if callers set both,
     * since neither setter touches the other.
     */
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

    /**
     * LocalDateTime carries no time zone or offset, so this value is read as local wall-clock time
     * in whatever zone the producer used.
     */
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
     * The claim state is a plain String, and any text is stored unchanged.
     */
    public String getClaimState() {
        return claimState;
    }

    public void setClaimState(String claimState) {
        this.claimState = claimState;
    }

    /**
     * The three amounts are boxed Double values that may be null; using a null one in arithmetic
     * unboxes it and throws NullPointerException.
     */
    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * No setter ties refundAmount, notClaimAmount and thisClaimAmount together. For example,
     * setting refundAmount to 100.0 leaves notClaimAmount at its old value, so any balance between
     * them has to be worked out by the caller.
     */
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
     * Audit fields such as creator and createTime are plain properties that this class never
     * stamps, so they hold whatever the caller or loader assigns.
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

    /**
     * delFlag is a String, not a boolean; this class gives its values no meaning and stores any
     * text as is.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    /**
     * flowStatus and processState are independent strings, and setting one never changes the
     * other.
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
     * processInstId is an Integer while the other ids here are Long, so a value above 2147483647
     * cannot be held in this field.
     */
    public Integer getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Integer processInstId) {
        this.processInstId = processInstId;
    }

    /**
     * Process start and end times are set separately, with no check that the end falls after the
     * start.
     */
    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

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
     * isDeposit is kept as a String rather than a Boolean, and any text is accepted unchanged.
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
     * securityLevel is a boxed Integer, so null is possible and stays distinct from level 0.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this object.
     */
    public List<CrmRefundClaimDetailVO> getCrmRefundClaimDetail() {
        return crmRefundClaimDetail;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that list are seen here
     * too; passing null clears the details.
     */
    public void setCrmRefundClaimDetail(List<CrmRefundClaimDetailVO> crmRefundClaimDetail) {
        this.crmRefundClaimDetail = crmRefundClaimDetail;
    }

    @Override
    public String toString() {
        // The string is built by hand, so a new field appears in the output only if it is added
        // here as well. The label is crmRefundClaim rather than the class name, and values are not
        // quoted. Null fields print as null, and the detail list prints through the list's own
        // toString, which calls toString on each element.
        return "crmRefundClaim{" +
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
                ", crmRefundClaimDetail=" + crmRefundClaimDetail +
                "}";
    }
}
