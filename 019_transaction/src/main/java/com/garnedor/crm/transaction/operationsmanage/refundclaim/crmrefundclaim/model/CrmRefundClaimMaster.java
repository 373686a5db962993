/*
 * Maps one row of the crm_refund_claim table to a MyBatis-Plus entity, and registers a MyBatis
 * type alias that XML mappers can refer to instead of the full class name. Each column becomes a
 * private field, tied to its column by @TableId or @TableField. The fields cover the claim, the
 * payment it draws on, the claimant and creator, audit stamps and workflow progress. Accessors
 * only read and write fields, with no validation, derived values or shared state, so calls may
 * come in any order. A few date columns carry their own update strategy, which decides whether a
 * null value is written on update.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * @Description: 回款认领管理模型模型
 */
@Alias("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimMaster")
@TableName("crm_refund_claim")
public class CrmRefundClaimMaster implements BaseEntity {
    /**
     * Java serialization checks this number against the stream when a serialized instance is read
     * back. Changing it makes instances serialized under the old value fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 回款认领ID
     */
    @ApiModelProperty(value = "回款认领ID")
    @TableId(value = "REFUND_CLAIM_ID")
    private Long refundClaimId;

    /**
     * 认领单号
     */
    @ApiModelProperty(value = "认领单号")
    @TableField(value="REFUND_CLAIM_NUMBER")
    private String refundClaimNumber;

    /**
     * 回款ID
     */
    @ApiModelProperty(value = "回款ID")
    @TableField(value="REFUND_ID")
    private Long refundId;

    /**
     * 回款编号
     */
    @ApiModelProperty(value = "回款编号")
    @TableField(value="REFUND_NUMBER")
    private String refundNumber;


    /**
     * 回款客户ID
     */
    @ApiModelProperty(value = "回款客户ID")
    @TableField(value="CUSTOMER_ID")
    private Long customerId;

    /**
     * 回款客户名称
     */
    @ApiModelProperty(value = "回款客户名称")
    @TableField(value="CUSTOMER_NAME")
    private String customerName;

    /**
     * 回款日期
     */
    @ApiModelProperty(value = "回款日期")
    @TableField(updateStrategy = FieldStrategy.IGNORED,value="REFUND_DATE")
    private LocalDateTime refundDate;

    /**
     * 回款方式
     */
    @ApiModelProperty(value = "回款方式")
    @TableField(value="REFUND_TYPE")
    private String refundType;

    /**
     * 认领状态
     */
    @ApiModelProperty(value = "认领状态")
    @TableField(value="CLAIM_STATE")
    private String claimState;


    /**
     * 回款金额
     */
    @ApiModelProperty(value = "回款金额")
    @TableField(value="REFUND_AMOUNT")
    private Double refundAmount;

    /**
     * 未认领金额
     */
    @ApiModelProperty(value = "未认领金额")
    @TableField(value="NOT_CLAIM_AMOUNT")
    private Double notClaimAmount;

    /**
     * 本次认领金额
     */
    @ApiModelProperty(value = "本次认领金额")
    @TableField(value="THIS_CLAIM_AMOUNT")
    private Double thisClaimAmount;



    /**
     * 认领人ID
     */
    @ApiModelProperty(value = "认领人ID")
    @TableField(value="CLAIM_PERSON")
    private Long claimPerson;

    /**
     * 认领人姓名
     */
    @ApiModelProperty(value = "认领人姓名")
    @TableField(value="CLAIM_PERSON_NAME")
    private String claimPersonName;

    /**
     * 认领部门ID
     */
    @ApiModelProperty(value = "认领部门ID")
    @TableField(value="CLAIM_DEPARTMENT")
    private Long claimDepartment;
    /**
     * 认领部门名称
     */
    @ApiModelProperty(value = "认领部门名称")
    @TableField(value="CLAIM_DEPARTMENT_NAME")
    private String claimDepartmentName;

    /**
     * 认领日期
     */
    @ApiModelProperty(value = "认领日期")
    @TableField(updateStrategy = FieldStrategy.IGNORED,value="CLAIM_DATE")
    private LocalDateTime claimDate;

    /**
     * 备注
     */
    @ApiModelProperty(value ="备注")
    @TableField(value="REMARK")
    private String remark;

    /**
     * 创建人
     */
    @ApiModelProperty(value ="创建人")
    @TableField(value="CREATOR")
    private Long creator;


    /**
     * 创建人姓名
     */
    @ApiModelProperty(value ="创建人姓名")
    @TableField(value="CREATOR_NAME")
    private String creatorName;




    /**
     * 创建时间
     */
    @ApiModelProperty(value ="创建时间")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL,value="CREATE_TIME")
    private LocalDateTime createTime;



    /**
     * 创建部门ID
     */
    @ApiModelProperty(value ="创建部门ID")
    @TableField(value="CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty(value ="创建部门名称")
    @TableField(value="CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;



    /**
     * 最后修改人ID
     */
    @ApiModelProperty(value ="最后修改人ID")
    @TableField(value="LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value ="最后修改人名称")
    @TableField(value="LAST_EDITOR_NAME")
    private String lastEditorName;




    /**
     * 最后修改时间
     */
    @ApiModelProperty(value ="最后修改时间")
    @TableField(updateStrategy = FieldStrategy.IGNORED,value="LAST_TIME")
    private LocalDateTime lastTime;


    /**
     * 删除标识
     */
    @ApiModelProperty(value ="删除标识")
    @TableField(value="DEL_FLAG")
    private String delFlag;

    /**
     * 流程发起人
     */
    @ApiModelProperty(value = "流程发起人")
    @TableField(value="INITIATOR")
    private Long initiator;

    /**
     * 数据状态 1:未提交，2：审核中，3：驳回，4：审批通过
     */
    @ApiModelProperty(value = "数据状态 1:未提交，2：审核中，3：驳回，4：审批通过")
    @TableField(value="FLOW_STATUS")
    private String flowStatus;

    /**
     * 流程状态（0运行中、1已完成、2终结、3撤办、4、挂起、5、删除）
     */
    @ApiModelProperty(value = "流程状态（0运行中、1已完成、2终结、3撤办、4、挂起、5、删除）")
    @TableField(value="PROCESS_STATE")
    private String processState;

    /**
     * 流程标识
     */
    @ApiModelProperty(value = "流程标识")
    @TableField(value="PROCESS_KEY")
    private String processKey;

    /**
     * 流程环节
     */
    @ApiModelProperty(value = "流程环节")
    @TableField(value="PROCESS_NODE")
    private String processNode;

    /**
     * 流程实例ID
     */
    @ApiModelProperty(value = "流程实例ID")
    @TableField(value="PROCESS_INST_ID")
    private Integer processInstId;


    /**
     * 流程发起时间
     */
    @ApiModelProperty(value = "流程发起时间")
    @TableField(updateStrategy = FieldStrategy.IGNORED, value="PROCESS_START_TIME")
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */
    @ApiModelProperty(value = "流程结束时间")
    @TableField(updateStrategy = FieldStrategy.IGNORED ,value="PROCESS_END_TIME")
    private LocalDateTime processEndTime;


    /**
     * 是否是质保金
     */
    @ApiModelProperty(value = "是否是质保金")
    @TableField(value="IS_DEPOSIT")
    private String isDeposit;


    /**
     * 合同ID
     */
    @ApiModelProperty(value = "合同ID")
    @TableField(value="AGREEMENT_ID")
    private Long agreementId;


    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称")
    @TableField(value="AGREEMENT_NAME")
    private String agreementName;


    /**
     * 商机类型
     */
    @ApiModelProperty(value = "商机类型")
    @TableField(value="OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * 数据密级
     */
    @ApiModelProperty(value = "数据密级")
    @TableField(value="SECURITY_LEVEL")
    private Integer securityLevel;

    public Long getRefundClaimId() {
        return refundClaimId;
    }

    /**
     * Sets the key that updateById and deleteById use to pick the row. Setting a wrong value here
     * points those calls at another claim row.
     */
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

    /**
     * Stores only the customer ID. The matching name in customerName is a separate column that
     * this setter does not touch, so callers must set both to keep them in agreement.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The name is stored in its own column beside customerId rather than looked up on read. The
     * same ID-and-name pairing, each set on its own, holds for the claimant, claim department,
     * creator, create department, last editor and agreement fields.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    /**
     * REFUND_DATE is mapped with FieldStrategy.IGNORED, so MyBatis-Plus puts it in every
     * entity-based update even when it is null. Calling updateById on an entity where this was
     * never set therefore clears the stored refund date.
     */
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

    /**
     * The three amount fields are boxed Double values stored as given. None of the setters checks
     * them against each other or against zero, so any rule linking refundAmount, notClaimAmount
     * and thisClaimAmount must be kept by the caller.
     */
    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotClaimAmount() {
        return notClaimAmount;
    }

    /**
     * Stored without recomputation. Nothing in this class derives the value from refundAmount or
     * thisClaimAmount.
     */
    public void setNotClaimAmount(Double notClaimAmount) {
        this.notClaimAmount = notClaimAmount;
    }

    public Double getThisClaimAmount() {
        return thisClaimAmount;
    }

    /**
     * Stored as given. Nothing in this class reduces notClaimAmount when this value changes.
     */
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

    /**
     * CLAIM_DATE uses FieldStrategy.IGNORED, so a null here is written by updates and erases the
     * existing claim date. Load the row first, or set the value, before a partial update.
     */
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

    /**
     * CREATE_TIME uses FieldStrategy.NOT_NULL, the opposite of the IGNORED date columns. A null
     * here is skipped on update, so the stored creation time stays as it is unless a non-null
     * value is set.
     */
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

    /**
     * LAST_TIME uses FieldStrategy.IGNORED, so every entity update writes it, and a null value
     * clears it. Set it on each edit to keep the last-modified stamp.
     */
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

    /**
     * Status codes are kept as strings, so comparisons must use the string form, for example "2",
     * not the number 2.
     */
    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getProcessState() {
        return processState;
    }

    /**
     * Held as a String like flowStatus. The two fields are separate columns, and this setter does
     * not change flowStatus.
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
     * Unlike the Long IDs elsewhere in this class, the process instance ID is a boxed Integer, so
     * it is null until set and is limited to the int range.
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
     * PROCESS_START_TIME uses FieldStrategy.IGNORED, so an update from an entity with this left
     * null clears the stored start time.
     */
    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    /**
     * PROCESS_END_TIME uses FieldStrategy.IGNORED. A null here is written on update, which leaves
     * a finished process with no end time.
     */
    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    /**
     * The field is a String, not a boolean, so the bean property name stays isDeposit. Serializers
     * that follow JavaBeans naming expose it under that key.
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
     * A boxed Integer, so it may be null when the column is empty. Callers that unbox it to int
     * must check for null first.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Lists every mapped field in declaration order, not only the ones that are set. The prefix
     * starts with a lowercase letter, unlike the class name.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the word null, and strings appear without
        // quotes. With refundClaimId 5 and every other field unset, the output starts
        // crmRefundClaimMaster{refundClaimId=5, refundClaimNumber=null, refundId=null and
        // continues the same way through securityLevel=null}.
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
                ", lastEditor=" + lastEditor+
                ", lastEditorName=" + lastEditorName+
                ", lastTime=" + lastTime+
                ", delFlag=" + delFlag+
                ", initiator=" + initiator +
                ", flowStatus=" + flowStatus +
                ", processState=" + processState +
                ", processKey=" + processKey +
                ", processNode=" + processNode +
                ", processInstId=" + processInstId+
                ", processStartTime=" + processStartTime+
                ", processEndTime=" + processEndTime+
                ", isDeposit=" + isDeposit+
                ", agreementId=" + agreementId+
                ", agreementName=" + agreementName+
                ", opportunityType=" + opportunityType+
                ", securityLevel=" + securityLevel +
                '}';
    }
}
