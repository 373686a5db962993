/*
 * Holds one refund claim as read by queries: the claim header columns, the list of its detail
 * rows, and display-only fields that are not table columns. Each column-backed field is bound
 * through QueryAlias to a column under the table alias T2, and the accessors read and write fields
 * with no checks. gainCrmRefundClaimMaster copies the header fields into a new
 * CrmRefundClaimMaster, the type the master mapper loads. gainCrmRefundClaimDetailArray hands out
 * the detail list, so the header and the details can be handled separately.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.annotations.QueryAlias;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * 退款认领 实体类
 * 
 *
 */
@Alias(value = "operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaim")
public class CrmRefundClaim  implements BaseEntity {

    /**
     * Version id for Java serialization; it must change if the serialized form of this class is
     * changed on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * QueryAlias pairs this field with REFUND_CLAIM_ID under the table alias T2; every aliased
     * field down to securityLevel uses the same T2 prefix, so renaming that alias in the query
     * means editing each annotation.
     */
    @QueryAlias("T2.REFUND_CLAIM_ID")
    private Long refundClaimId;

    @QueryAlias("T2.REFUND_CLAIM_NUMBER")
    private String refundClaimNumber;

    /**
     * The source refund is kept both by id and by number; nothing here keeps the two consistent,
     * and gainCrmRefundClaimMaster copies both as they are.
     */
    @QueryAlias("T2.REFUND_ID")
    private Long refundId;

    @QueryAlias("T2.REFUND_NUMBER")
    private String refundNumber;

    /**
     * The customer name is stored beside the id rather than looked up, so it reflects whatever was
     * last set or read from the row.
     */
    @QueryAlias("T2.CUSTOMER_ID")
    private Long customerId;

    @QueryAlias("T2.CUSTOMER_NAME")
    private String customerName;

    @QueryAlias("T2.REFUND_DATE")
    private LocalDateTime refundDate;

    /**
     * Raw stored code; the readable text lives in translateRefundType, which this class never
     * derives from it.
     */
    @QueryAlias("T2.REFUND_TYPE")
    private String refundType;

    @QueryAlias("T2.CLAIM_STATE")
    private String claimState;

    /**
     * The amounts are boxed Doubles and stay null when unset, so arithmetic on a getter's result
     * throws NullPointerException unless the caller checks for null first.
     */
    @QueryAlias("T2.REFUND_AMOUNT")
    private Double refundAmount;

    @QueryAlias("T2.NOT_CLAIM_AMOUNT")
    private Double notClaimAmount;

    @QueryAlias("T2.THIS_CLAIM_AMOUNT")
    private Double thisClaimAmount;

    /**
     * The claimant and the claim department are each kept as an id plus a copied name, in the same
     * way as the customer.
     */
    @QueryAlias("T2.CLAIM_PERSON")
    private Long claimPerson;

    @QueryAlias("T2.CLAIM_PERSON_NAME")
    private String claimPersonName;

    @QueryAlias("T2.CLAIM_DEPARTMENT")
    private Long claimDepartment;

    @QueryAlias("T2.CLAIM_DEPARTMENT_NAME")
    private String claimDepartmentName;

    @QueryAlias("T2.CLAIM_DATE")
    private LocalDateTime claimDate;

    @QueryAlias("T2.REMARK")
    private String remark;

    /**
     * Audit columns for creation and last edit; this class only stores them and never fills them
     * itself.
     */
    @QueryAlias("T2.CREATOR")
    private Long creator;

    @QueryAlias("T2.CREATOR_NAME")
    private String creatorName;

    @QueryAlias("T2.CREATE_TIME")
    private LocalDateTime createTime;

    @QueryAlias("T2.CREATE_DEPARTMENT")
    private Long createDepartment;

    @QueryAlias("T2.CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @QueryAlias("T2.LAST_EDITOR")
    private Long lastEditor;

    @QueryAlias("T2.LAST_EDITOR_NAME")
    private String lastEditorName;

    @QueryAlias("T2.LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * Deletion marker kept as a String; the class attaches no meaning to its values.
     */
    @QueryAlias("T2.DEL_FLAG")
    private String delFlag;

    /**
     * Workflow columns; processInstId is an Integer while the other ids in this class are Longs,
     * so the two must not be mixed without converting.
     */
    @QueryAlias("T2.INITIATOR")
    private Long initiator;

    @QueryAlias("T2.FLOW_STATUS")
    private String flowStatus;

    @QueryAlias("T2.PROCESS_STATE")
    private String processState;

    @QueryAlias("T2.PROCESS_KEY")
    private String processKey;

    @QueryAlias("T2.PROCESS_NODE")
    private String processNode;

    @QueryAlias("T2.PROCESS_INST_ID")
    private Integer processInstId;

    @QueryAlias("T2.PROCESS_START_TIME")
    private LocalDateTime processStartTime;

    @QueryAlias("T2.PROCESS_END_TIME")
    private LocalDateTime processEndTime;

    /**
     * Stored code whose readable text goes in translateIsDeposit, set elsewhere.
     */
    @QueryAlias("T2.IS_DEPOSIT")
    private String isDeposit;

    @QueryAlias("T2.AGREEMENT_ID")
    private Long agreementId;

    @QueryAlias("T2.AGREEMENT_NAME")
    private String agreementName;

    @QueryAlias("T2.OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * Integer column copied unchanged into the master record.
     */
    @QueryAlias("T2.SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * Child detail rows; this field has no QueryAlias or TableField, is not copied by
     * gainCrmRefundClaimMaster, and is the list that gainCrmRefundClaimDetailArray returns.
     */
    private List<CrmRefundClaimDetail> crmRefundClaimDetail;

    /**
     * exist = false tells MyBatis-Plus this field has no table column, so it is left out of the
     * SQL it builds; the value has to be filled by other code, such as for display.
     */
    @TableField(exist = false)
    private String translateClaimState;
    @TableField(exist = false)
    private String translateRefundType;
    @TableField(exist = false)
    private String translateIsDeposit;

    @TableField
    private Boolean focus;
    /**
     * Not a column; like the translate fields, it is absent from toString and from
     * gainCrmRefundClaimMaster.
     */
    @TableField(exist = false)
    private String taskId;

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

    public String getClaimState() {
        return claimState;
    }

    public void setClaimState(String claimState) {
        this.claimState = claimState;
    }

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

    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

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

    public Integer getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Integer processInstId) {
        this.processInstId = processInstId;
    }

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

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set; changes to it change
     * this object.
     */
    public List<CrmRefundClaimDetail> getCrmRefundClaimDetail() {
        return crmRefundClaimDetail;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here and through gainCrmRefundClaimDetailArray.
     */
    public void setCrmRefundClaimDetail(List<CrmRefundClaimDetail> crmRefundClaimDetail) {
        this.crmRefundClaimDetail = crmRefundClaimDetail;
    }

    public String getTranslateClaimState() {
        return translateClaimState;
    }

    public void setTranslateClaimState(String translateClaimState) {
        this.translateClaimState = translateClaimState;
    }

    public String getTranslateRefundType() {
        return translateRefundType;
    }

    public void setTranslateRefundType(String translateRefundType) {
        this.translateRefundType = translateRefundType;
    }

    public String getTranslateIsDeposit() {
        return translateIsDeposit;
    }

    public void setTranslateIsDeposit(String translateIsDeposit) {
        this.translateIsDeposit = translateIsDeposit;
    }

    /**
     * Boxed Boolean; it is null when unset, so unboxing it directly in a condition throws
     * NullPointerException.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        // Prints every QueryAlias field plus the detail list, which pulls in each detail's own
        // toString; the translate fields, focus and taskId are left out.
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

    /**
     * Same result as getCrmRefundClaimDetail: the live list, or null, with nothing copied or
     * filtered.
     */
    public List<CrmRefundClaimDetail> gainCrmRefundClaimDetailArray() {
        return this.getCrmRefundClaimDetail();
    }

    /**
     * Builds the master record from the header fields only; the details, translate fields, focus
     * and taskId are not carried over, so callers must save the details separately.
     */
    public CrmRefundClaimMaster gainCrmRefundClaimMaster() {
        // Each call builds a new master object, so changes to it do not flow back into this claim,
        // and the reverse holds too.
        CrmRefundClaimMaster crmRefundClaimMaster = new CrmRefundClaimMaster();
        crmRefundClaimMaster.setRefundClaimId(refundClaimId);
        crmRefundClaimMaster.setRefundClaimNumber(refundClaimNumber);
        crmRefundClaimMaster.setRefundId(refundId);
        crmRefundClaimMaster.setRefundNumber(refundNumber);
        crmRefundClaimMaster.setCustomerId(customerId);
        crmRefundClaimMaster.setCustomerName(customerName);
        crmRefundClaimMaster.setRefundDate(refundDate);
        crmRefundClaimMaster.setRefundType(refundType);
        crmRefundClaimMaster.setClaimState(claimState);
        crmRefundClaimMaster.setRefundAmount(refundAmount);
        crmRefundClaimMaster.setNotClaimAmount(notClaimAmount);
        crmRefundClaimMaster.setThisClaimAmount(thisClaimAmount);
        crmRefundClaimMaster.setClaimPerson(claimPerson);
        crmRefundClaimMaster.setClaimPersonName(claimPersonName);
        crmRefundClaimMaster.setClaimDepartment(claimDepartment);
        crmRefundClaimMaster.setClaimDepartmentName(claimDepartmentName);
        crmRefundClaimMaster.setClaimDate(claimDate);
        crmRefundClaimMaster.setRemark(remark);
        crmRefundClaimMaster.setCreator(creator);
        crmRefundClaimMaster.setCreatorName(creatorName);
        crmRefundClaimMaster.setCreateTime(createTime);
        crmRefundClaimMaster.setCreateDepartment(createDepartment);
        crmRefundClaimMaster.setCreateDepartmentName(createDepartmentName);
        crmRefundClaimMaster.setLastEditor(lastEditor);
        crmRefundClaimMaster.setLastEditorName(lastEditorName);
        crmRefundClaimMaster.setLastTime(lastTime);
        crmRefundClaimMaster.setDelFlag(delFlag);
        crmRefundClaimMaster.setInitiator(initiator);
        crmRefundClaimMaster.setFlowStatus(flowStatus);
        crmRefundClaimMaster.setProcessState(processState);
        crmRefundClaimMaster.setProcessKey(processKey);
        crmRefundClaimMaster.setProcessNode(processNode);
        crmRefundClaimMaster.setProcessInstId(processInstId);
        crmRefundClaimMaster.setProcessStartTime(processStartTime);
        crmRefundClaimMaster.setProcessEndTime(processEndTime);
        crmRefundClaimMaster.setIsDeposit(isDeposit);
        crmRefundClaimMaster.setAgreementId(agreementId);
        crmRefundClaimMaster.setAgreementName(agreementName);
        crmRefundClaimMaster.setOpportunityType(opportunityType);
        crmRefundClaimMaster.setSecurityLevel(securityLevel);
        // Each QueryAlias field above has been copied by reference with no defaulting or
        // validation, so nulls pass through unchanged.
        return crmRefundClaimMaster;
    }
}
