/*
 * Holds one execution-plan record as a mutable bean with the same field names and types as
 * CrmImplementPlan1TaskVO, so copying properties by name between the two lines up every field.
 * Each getter returns the stored reference and each setter overwrites it, with no checks, defaults
 * or derived values. Every field is null until set. toString joins all fields into one line, and
 * Serializable backed by a fixed serialVersionUID lets instances be written and read by Java
 * serialization.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Every field type here (Long, Integer, String, LocalDateTime) is itself Serializable, so writing
 * an instance needs no custom handling. Adding a field of a non-serializable type would make
 * writing fail with NotSerializableException.
 */
public class CrmImplementPlan1VO implements Serializable {

    /**
     * With this value fixed, streams written before a field was added or removed can still be
     * read. Changing a field's type breaks reading them.
     */
    private static final long serialVersionUID=1L;

    /**
     * 执行计划ID
     */
    private Long businessId;

    /**
     * 执行计划任务ID
     */
    private Long planBusinessId;

    /**
     * 合同ID
     */
    private Long agreementId;

    /**
     * 合同号
     */
    private String agreementNumber;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 密级 1：公开级；2：内部级；3：秘密级；4：机密级；5：绝密级；
     */
    private Integer securityLevel;

    /**
     * 状态 待提交/已取消/待审核/已通过/已驳回
     */
    private String status;

    /**
     * 更新人
     */
    private String lastEditor;

    /**
     * 更新时间
     */
    private LocalDateTime lastTime;

    /**
     * 数据权限-当前所有者
     */
    private String dataHolder;

    /**
     * 数据权限-所属机构
     */
    private String dataOrgan;

    /**
     * 创建部门id
     */
    private String createDepatment;

    /**
     * 创建部门名称
     */
    private String createDepatmentName;

    /**
     * 创建单位id
     */
    private String createUnit;

    /**
     * 创建单位名称
     */
    private String createUnitName;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 备注
     */
    private String remark;

    /**
     * 负责人
     */
    private String chargePerson;

    /**
     * 合同对方单位
     */
    private String agreementUnit;

    /**
     * 计划归档时间
     */
    private LocalDateTime planArchiveTime;

    /**
     * 审核状态
     */
    private String reviewId;

    /**
     * 审核结果
     */
    private String reviewName;

    /**
     * 创建人名称
     */
    private String createName;

    /**
     * 流水号
     */
    private String processkey;

    /**
     * 流程实例id
     */
    private Long processInstId;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime finishTime;

    /**
     * 流程节点
     */
    private String processNode;

    /**
     * 流程状态
     */
    private String processState;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 合同对方单位名称
     */
    private String agreementUnitName;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * Null until set. Two Long ids should be compared with equals, because == compares references
     * and is only reliable for cached values from -128 to 127.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getPlanBusinessId() {
        return planBusinessId;
    }

    /**
     * Set independently of businessId. Nothing here checks that it points to an existing task or
     * differs from businessId.
     */
    public void setPlanBusinessId(Long planBusinessId) {
        this.planBusinessId = planBusinessId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * The field Javadoc lists levels 1 to 5, but any Integer, including null or 7, is stored
     * unchanged. A later unboxing of null to int throws NullPointerException.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The listed statuses are not enforced. Whatever text the caller passes is stored and later
     * returned as is.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * LocalDateTime is immutable and zone-less, so the shared reference cannot be changed by
     * another holder, and values are stored without zone conversion.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDataHolder() {
        return dataHolder;
    }

    public void setDataHolder(String dataHolder) {
        this.dataHolder = dataHolder;
    }

    public String getDataOrgan() {
        return dataOrgan;
    }

    public void setDataOrgan(String dataOrgan) {
        this.dataOrgan = dataOrgan;
    }

    public String getCreateDepatment() {
        return createDepatment;
    }

    public void setCreateDepatment(String createDepatment) {
        this.createDepatment = createDepatment;
    }

    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * No allowed values are checked. Compare the stored text with equals rather than ==.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    /**
     * Sets only the charge person. chargePersonName is a separate field and stays unchanged unless
     * its own setter is called.
     */
    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getAgreementUnit() {
        return agreementUnit;
    }

    public void setAgreementUnit(String agreementUnit) {
        this.agreementUnit = agreementUnit;
    }

    public LocalDateTime getPlanArchiveTime() {
        return planArchiveTime;
    }

    /**
     * Stored as given, with no comparison against createTime, startTime or finishTime.
     */
    public void setPlanArchiveTime(LocalDateTime planArchiveTime) {
        this.planArchiveTime = planArchiveTime;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getProcesskey() {
        return processkey;
    }

    public void setProcesskey(String processkey) {
        this.processkey = processkey;
    }

    /**
     * Numeric process instance id, kept apart from the string processkey. Neither is derived from
     * the other.
     */
    public Long getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    /**
     * A finishTime earlier than startTime is accepted, since no ordering between the two is
     * checked.
     */
    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getAgreementUnitName() {
        return agreementUnitName;
    }

    public void setAgreementUnitName(String agreementUnitName) {
        this.agreementUnitName = agreementUnitName;
    }

    public String getCreateDepatmentName() {
        return createDepatmentName;
    }

    public void setCreateDepatmentName(String createDepatmentName) {
        this.createDepatmentName = createDepatmentName;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    public Long getCreator() {
        return creator;
    }

    /**
     * creator is a Long and createName a String. Both are set separately and nothing here keeps
     * them consistent.
     */
    public void setCreator(Long creator) {
        this.creator = creator;
    }

    /**
     * Uses plain concatenation, so unset fields appear as "null" instead of raising an exception.
     * The literal prefix does not follow the class name if the class is renamed.
     */
    @Override
    public String toString() {
        // Field order is written by hand and differs from declaration order; for example,
        // processInstId prints after processState. New fields must be appended here explicitly or
        // they will not appear.
        return "crmImplementPlan1{" +
        "businessId=" + businessId +
        ", planBusinessId=" + planBusinessId +
        ", agreementId=" + agreementId +
        ", agreementNumber=" + agreementNumber +
        ", agreementName=" + agreementName +
        ", securityLevel=" + securityLevel +
        ", status=" + status +
        ", lastEditor=" + lastEditor +
        ", lastTime=" + lastTime +
        ", dataHolder=" + dataHolder +
        ", dataOrgan=" + dataOrgan +
        ", createDepatment=" + createDepatment +
        ", createDepatmentName=" + createDepatmentName +
        ", createUnit=" + createUnit +
        ", createUnitName=" + createUnitName +
        ", delFlag=" + delFlag +
        ", remark=" + remark +
        ", chargePerson=" + chargePerson +
        ", chargePersonName=" + chargePersonName +
        ", agreementUnit=" + agreementUnit +
        ", agreementUnitName=" + agreementUnitName +
        ", planArchiveTime=" + planArchiveTime +
        ", reviewId=" + reviewId +
        ", reviewName=" + reviewName +
        ", createName=" + createName +
        ", processkey=" + processkey +
        ", processNode=" + processNode +
        ", processState=" + processState +
        ", processInstId=" + processInstId +
        ", startTime=" + startTime +
        ", finishTime=" + finishTime +
        ", createTime=" + createTime +
        ", creator=" + creator +
        "}";
    }
}
