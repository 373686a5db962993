/*
 * Carries one execution-plan task record as a flat, mutable bean. Each private field has a getter
 * that returns the stored reference and a setter that overwrites it, with no validation, defaults
 * or derived values. Every field is a reference type, so each one is null until a caller sets it,
 * and fields can be filled in any order. toString joins all fields into one line for logging, and
 * Serializable with a fixed serialVersionUID lets instances be written and read by Java
 * serialization.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 执行计划VO类
 * </p>
 *
 */
public class CrmImplementPlan1TaskVO implements Serializable {

    /**
     * Keeping this value fixed means adding or removing fields still lets older serialized streams
     * be read. Changing a field's type still breaks reading those older streams.
     */
    private static final long serialVersionUID=1L;

    /**
     * 任务ID
     */
    private Long businessId;

    /**
     * 基础信息ID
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
     * 修改人
     */
    private String lastEditor;

    /**
     * 修改时间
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
     * 创建部门
     */
    private String createDepatment;

    /**
     * 部门名称
     */
    private String createDepatmentName;

    /**
     * 创建单位
     */
    private String createUnit;

    /**
     *  单位名称
     */
    private String createUnitName;

    /**
     * 删除标识 00：未删除，01：已删除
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
     * 负责人名字
     */
    private String chargePersonName;

    /**
     * 合同对方单位
     */
    private String agreementUnit;

    /**
     * Holds the name that goes with agreementUnit. Like the other pairs (chargePerson and
     * chargePersonName, createDepatment and createDepatmentName, createUnit and createUnitName),
     * it is set on its own and nothing here keeps the two in step, so whoever fills the object
     * must set both.
     */
    private String agreementUnitName;

    /**
     * 计划归档时间
     */
    private LocalDateTime planArchiveTime;

    /**
     * 审核状态
     */
    private String reviewId;

    /**
     * 审核状态备注
     */
    private String reviewName;

    /**
     * 创建人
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
     * 流程节点状态
     */
    private String processState;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * Returns the boxed Long, which is null until set. Comparing two ids with == compares
     * references and is only reliable inside the cached range -128 to 127, so compare with equals.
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
     * Stored independently of businessId. Nothing here checks that the two differ or that either
     * refers to an existing record.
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

    /**
     * Unboxing a null result to int, for example in a switch or an int assignment, throws
     * NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * The field Javadoc lists levels 1 to 5, but any Integer is stored as given, including null, 0
     * or 9.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string is accepted. The statuses listed on the field are not checked here, so a later
     * exact-text match only works if callers set exactly those values.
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
     * LocalDateTime is immutable, so sharing the reference cannot let another holder change it. It
     * carries no zone, so values from different zones are stored unconverted.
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
     * The field Javadoc gives "00" and "01", but any string is stored. Compare with equals, since
     * == on strings compares references.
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
     * Only the charge person value is set here. chargePersonName has its own setter and is not
     * updated by this call.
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
     * Numeric process instance id, kept apart from the string processkey. Both are set separately
     * and neither is derived from the other.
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
     * No ordering check against startTime is made, so a finishTime earlier than startTime is
     * stored as given.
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
     * creator is a Long while createName is a String. Nothing here derives one from the other, so
     * both must be filled by the caller.
     */
    public void setCreator(Long creator) {
        this.creator = creator;
    }

    /**
     * Built by plain string concatenation, so any unset field prints as "null" rather than
     * throwing. The prefix is a fixed literal, not taken from the class, so renaming the class
     * does not change it.
     */
    @Override
    public String toString() {
        // Fields print in a hand-written order that is not declaration order; for example,
        // processNode and processState come before processInstId. A new field must be added here
        // by hand or it will be missing from the output.
        return "crmImplementPlan1Task{" +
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
