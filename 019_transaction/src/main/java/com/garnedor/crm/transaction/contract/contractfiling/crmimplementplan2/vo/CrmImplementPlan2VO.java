/*
 * Holds one implementation plan record as plain serializable fields with getters, setters and a
 * toString, and contains no logic. Every field is a boxed or reference type, so null means unset,
 * and every setter stores its argument without any check. Ids and people are split between Long
 * fields (businessId, planBusinessId, agreementId, processInstId, creator) and String fields
 * (chargePerson, reviewId, dataHolder and others), so values must be converted to match. Time
 * fields use LocalDateTime, which carries no zone or offset.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 *  实体类
 * </p>
 *
 */
public class CrmImplementPlan2VO implements Serializable {

    /**
     * Java compares this value on deserialization, so a stream written earlier is accepted as long
     * as the value is unchanged, even when fields have been added since.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long businessId;

    /**
     * 档案类型
     */
    private Long planBusinessId;

    /**
     * 所属合同
     */
    private Long agreementId;

    /**
     * 合同编号
     */
    private String agreementNumber;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 密级
     */
    private Double securityLevel;

    /**
     * 状态
     */
    private String status;

    /**
     * 最后编辑人
     */
    private String lastEditor;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 数据持有人(部门)
     */
    private String dataHolder;

    /**
     * 数据持有人(机构)
     */
    private String dataOrgan;

    /**
     * 流程标识
     */
    private String processKey;

    /**
     * 流程节点
     */
    private String processNode;

    /**
     * 流程状态
     */
    private String processState;

    /**
     * 流程主键
     */
    private Long processInstId;

    /**
     * 流程发起时间
     */
    private LocalDateTime startTime;

    /**
     * 流程结束时间
     */
    private LocalDateTime finishTime;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 创建部门
     */
    private String createDepatment;

    /**
     * 创建部门名称
     */
    private String createDepatmentName;

    /**
     * 创建机构
     */
    private String createUnit;

    /**
     * 创建机构名称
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
     * 归档负责人
     */
    private String chargePerson;

    /**
     * 归档负责人名称
     */
    private String chargePersonName;

    /**
     * 所属单位
     */
    private String agreementUnit;

    /**
     * 所属单位名称
     */
    private String agreementUnitName;

    /**
     * 计划归档时间
     */
    private LocalDateTime planArchiveTime;

    /**
     * 评审单位
     */
    private String reviewId;

    /**
     * 评审单位名称
     */
    private String reviewName;

    /**
     * 创建人名称
     */
    private String createName;


    /**
     * Returns the stored Long reference, which is null until it is set; unboxing it to long
     * without a check throws NullPointerException.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }
    /**
     * planBusinessId is a Long like businessId, so compare the two with equals, not with ==, which
     * compares references outside the small range that Long.valueOf caches.
     */
    public Long getPlanBusinessId() {
        return planBusinessId;
    }

    public void setPlanBusinessId(Long planBusinessId) {
        this.planBusinessId = planBusinessId;
    }
    /**
     * agreementId is a Long while agreementNumber and agreementName are Strings; the three are
     * independent fields, and no setter keeps them consistent.
     */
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
     * securityLevel is a Double, so it can hold fractions and NaN as well as null; compare levels
     * with equals or Double.compare rather than ==.
     */
    public Double getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Double securityLevel) {
        this.securityLevel = securityLevel;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }
    /**
     * lastTime has no zone or offset, so it records wall-clock time only, and values taken in
     * different zones cannot be ordered reliably.
     */
    public LocalDateTime getLastTime() {
        return lastTime;
    }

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
    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }
    /**
     * processInstId is numeric while processKey, processNode and processState are Strings, and
     * nothing here ties the four together.
     */
    public Long getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }
    /**
     * startTime and finishTime are separate fields; no check keeps finishTime after startTime, and
     * either one may be null.
     */
    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }
    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
    /**
     * creator is a Long id while createName is a String set separately, so the id and the name can
     * disagree unless the caller sets both.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }
    /**
     * Department and unit values come as code and name pairs (createDepatment with
     * createDepatmentName, createUnit with createUnitName), and each half of a pair is set
     * separately.
     */
    public String getCreateDepatment() {
        return createDepatment;
    }

    public void setCreateDepatment(String createDepatment) {
        this.createDepatment = createDepatment;
    }
    public String getCreateDepatmentName() {
        return createDepatmentName;
    }

    public void setCreateDepatmentName(String createDepatmentName) {
        this.createDepatmentName = createDepatmentName;
    }
    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }
    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }
    /**
     * delFlag is a String, not a boolean, so any text can be stored and readers have to compare it
     * as text.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * chargePerson and chargePersonName form another code and name pair with no link between their
     * setters.
     */
    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }
    /**
     * agreementUnit and agreementUnitName are Strings, unlike the Long agreementId, and are set
     * independently of it.
     */
    public String getAgreementUnit() {
        return agreementUnit;
    }

    public void setAgreementUnit(String agreementUnit) {
        this.agreementUnit = agreementUnit;
    }
    public String getAgreementUnitName() {
        return agreementUnitName;
    }

    public void setAgreementUnitName(String agreementUnitName) {
        this.agreementUnitName = agreementUnitName;
    }
    /**
     * planArchiveTime is a zoneless LocalDateTime like the other time fields, and it may be null.
     */
    public LocalDateTime getPlanArchiveTime() {
        return planArchiveTime;
    }

    public void setPlanArchiveTime(LocalDateTime planArchiveTime) {
        this.planArchiveTime = planArchiveTime;
    }
    /**
     * reviewId is a String, unlike the Long ids above, so it is passed and compared as text;
     * reviewName is kept separately.
     */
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

	/**
	 * Builds the text by concatenation in field declaration order and prints unset fields as
	 * "null". The prefix is "crmImplementPlan2" rather than the class name, and String values are
	 * not quoted, so a value containing ", " looks like a separator.
	 */
	@Override
	public String toString() {
		// For example, businessId 5 with every other field unset gives
		// "crmImplementPlan2{businessId=5, planBusinessId=null, …, createName=null}", with time
		// fields rendered by LocalDateTime.toString.
		return "crmImplementPlan2{" +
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
			", processKey=" + processKey +
			", processNode=" + processNode +
			", processState=" + processState +
			", processInstId=" + processInstId +
			", startTime=" + startTime +
			", finishTime=" + finishTime +
			", createTime=" + createTime +
			", creator=" + creator +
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
			"}";
	}
	
}
