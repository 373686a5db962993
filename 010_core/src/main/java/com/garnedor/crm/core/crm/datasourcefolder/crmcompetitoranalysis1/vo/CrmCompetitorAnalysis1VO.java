/*
 * Carries one competitor-analysis record as a mutable, serializable bean. It holds private fields
 * for the competitor, the linked opportunity, the analysis text, audit data and ownership, each
 * read and written through a plain getter/setter pair, plus a toString for logging. No method
 * checks or derives anything: every setter stores its argument as given, null included, and every
 * getter returns the stored reference, so any rules on these values have to be enforced by the
 * code that fills or reads the object.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 *  实体类
 * </p>
 *
 */
public class CrmCompetitorAnalysis1VO implements Serializable {

    /**
     * Fixed version id for Java serialization. A stream written by this class can be read back
     * only while this value stays the same, so changing it makes earlier serialized instances fail
     * with InvalidClassException. Adding new fields while keeping the value leaves those fields
     * null when older data is read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Long id;
    /**
     * 竞争对手id
     */
    private Long competitorId;
    /**
     * 竞争对手名称
     */
    private String competitorName;
    /**
     * 商机id
     */
    private Long opportunityId;
    /**
     * 商机名称
     */
    private String opportunityName;
    /**
     * 竞争优势
     */
    private String competitiveEdge;
    /**
     * 竞争策略
     */
    private String competeStrategy;
    /**
     * 更关注客户的哪个方面
     */
    private String customerAttention;
    /**
     * 业务关系
     */
    private String businessRelation;
    /**
     * 介入时间
     */
    private String interveneTime;
    /**
     * 是否胜利
     */
    private String isSuccess;
    /**
     * 创建人
     */
    private Long createPerson;
    /**
     * 创建人名称
     */
    private String createPersonName;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 修改人
     */
    private Long changePerson;
    /**
     * 修改人名称
     */
    private String changePersonName;
    /**
     * 修改时间
     */
    private LocalDateTime changeTime;
    /**
     * 所属部门
     */
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    private String ownDepartmentName;
    /**
     * 所属单位
     */
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    private String ownUnitName;
    /**
     * 排序号
     */
    private Integer orderNumber;
    /**
     * 状态
     */
    private String state;
    /**
     * 删除标志
     */
    private String delFlag;
    /**
     * 竞争对手编号
     */
    private String competitorNumber;
    /**
     * 跟踪时间
     */
    private LocalDateTime trackTime;
    /**
     * 竞争力
     */
    private String competitiveForce;
    /**
     * 竞争力报价金额
     */
    private Double quoteAmount;
    /**
     * 竞争力备注
     */
    private String remark;
    /**
     * 负责人id（参与人）
     */
    private Long chargePersonId;
    /**
     * 负责人名称（参与人）
     */
    private String chargePersonName;
    /**
     * 劣势项分析（短板）
     */
    private String weaknessAnalysis;
    /**
     * These three trailing strings are held like the fields above but are left out of toString
     * below, so they never show up in logged output.
     */
    private String dataFrom;
    private String successFailReason;
    private String priceScorCriteria;

    /**
     * Each accessor pair from here on follows the same pattern: the getter returns the current
     * reference and the setter overwrites it with no null or range check. A freshly constructed
     * instance therefore reports null for every property until it is set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompetitorId() {
        return competitorId;
    }

    /**
     * The id and the display name are stored independently, and setting one never updates the
     * other. Callers must keep them consistent, and the same holds for the opportunity, creator,
     * changer, department, unit and charge-person pairs.
     */
    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getCompetitiveEdge() {
        return competitiveEdge;
    }

    public void setCompetitiveEdge(String competitiveEdge) {
        this.competitiveEdge = competitiveEdge;
    }

    public String getCompeteStrategy() {
        return competeStrategy;
    }

    public void setCompeteStrategy(String competeStrategy) {
        this.competeStrategy = competeStrategy;
    }

    public String getCustomerAttention() {
        return customerAttention;
    }

    public void setCustomerAttention(String customerAttention) {
        this.customerAttention = customerAttention;
    }

    public String getBusinessRelation() {
        return businessRelation;
    }

    public void setBusinessRelation(String businessRelation) {
        this.businessRelation = businessRelation;
    }

    public String getInterveneTime() {
        return interveneTime;
    }

    /**
     * interveneTime is free text rather than a LocalDateTime, unlike createTime, changeTime and
     * trackTime, so no parsing or format check happens when it is set.
     */
    public void setInterveneTime(String interveneTime) {
        this.interveneTime = interveneTime;
    }

    /**
     * Because the field is a String and not a boolean, the JavaBeans property derived from this
     * getter is named isSuccess. Tools that follow that naming rule bind it under that name, not
     * as success.
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    /**
     * LocalDateTime carries no zone or offset, so the stored time means whatever zone the writing
     * code assumed. Returning the shared reference is harmless because LocalDateTime is immutable.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * As a boxed Integer, orderNumber stays null until set. Unboxing it, as in int n =
     * vo.getOrderNumber(), throws NullPointerException in that case.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCompetitorNumber() {
        return competitorNumber;
    }

    public void setCompetitorNumber(String competitorNumber) {
        this.competitorNumber = competitorNumber;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getCompetitiveForce() {
        return competitiveForce;
    }

    public void setCompetitiveForce(String competitiveForce) {
        this.competitiveForce = competitiveForce;
    }

    public Double getQuoteAmount() {
        return quoteAmount;
    }

    /**
     * quoteAmount is a boxed Double, so null means no amount was given, and unboxing it then
     * throws NullPointerException. Values are binary floating point, so a decimal amount such as
     * 0.1 is stored only approximately.
     */
    public void setQuoteAmount(Double quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getWeaknessAnalysis() {
        return weaknessAnalysis;
    }

    public void setWeaknessAnalysis(String weaknessAnalysis) {
        this.weaknessAnalysis = weaknessAnalysis;
    }

    public String getSuccessFailReason() {
        return successFailReason;
    }

    public void setSuccessFailReason(String successFailReason) {
        this.successFailReason = successFailReason;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    /**
     * The property name a JavaBeans-based mapper derives from this getter is priceScorCriteria,
     * spelled exactly as here. Renaming the field or the accessor therefore changes the externally
     * visible property name.
     */
    public String getPriceScorCriteria() {
        return priceScorCriteria;
    }

    public void setPriceScorCriteria(String priceScorCriteria) {
        this.priceScorCriteria = priceScorCriteria;
    }

    /**
     * Builds the text by plain string concatenation, so a null field prints as the word null and
     * never throws. For example, an instance with only id set to 7 starts
     * crmCompetitorAnalysis1{id=7, competitorId=null, and quoteAmount 1500 prints as 1500.0. The
     * output covers the fields from id through weaknessAnalysis only; dataFrom, successFailReason
     * and priceScorCriteria are not printed.
     */
    @Override
    public String toString() {
        return "crmCompetitorAnalysis1{" +
                "id=" + id +
                ", competitorId=" + competitorId +
                ", competitorName=" + competitorName +
                ", opportunityId=" + opportunityId +
                ", opportunityName=" + opportunityName +
                ", competitiveEdge=" + competitiveEdge +
                ", competeStrategy=" + competeStrategy +
                ", customerAttention=" + customerAttention +
                ", businessRelation=" + businessRelation +
                ", interveneTime=" + interveneTime +
                ", isSuccess=" + isSuccess +
                ", createPerson=" + createPerson +
                ", createPersonName=" + createPersonName +
                ", createTime=" + createTime +
                ", changePerson=" + changePerson +
                ", changePersonName=" + changePersonName +
                ", changeTime=" + changeTime +
                ", ownDepartment=" + ownDepartment +
                ", ownDepartmentName=" + ownDepartmentName +
                ", ownUnit=" + ownUnit +
                ", ownUnitName=" + ownUnitName +
                ", orderNumber=" + orderNumber +
                ", state=" + state +
                ", delFlag=" + delFlag +
                ", competitorNumber=" + competitorNumber +
                ", trackTime=" + trackTime +
                ", competitiveForce=" + competitiveForce +
                ", quoteAmount=" + quoteAmount +
                ", remark=" + remark +
                ", chargePersonId=" + chargePersonId +
                ", chargePersonName=" + chargePersonName +
                ", weaknessAnalysis=" + weaknessAnalysis +
                "}";
    }
}
