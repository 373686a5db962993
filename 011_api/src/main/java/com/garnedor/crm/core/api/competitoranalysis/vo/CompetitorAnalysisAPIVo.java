package com.garnedor.crm.core.api.competitoranalysis.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * @Description: 竞争对手分析三方VO
 */
public class CompetitorAnalysisAPIVo  {

    /**
     * Every field starts null and no setter checks its input, so any getter may return null. The
     * class overrides neither equals nor hashCode, so two instances with the same id count as
     * different list entries and map keys.
     */
    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("")
    private String competitorNumber;

    /**
     * Ids are boxed Long so an unset value stays null. Unboxing a null into a long parameter
     * throws NullPointerException.
     */
    @ApiModelProperty("对手id")
    private Long competitorId;

    /**
     * 对手名称
     */
    @ApiModelProperty("对手名称")
    @TableField("COMPETITOR_NAME")
    private String competitorName;

    @ApiModelProperty("商机id")
    private Long opportunityId;

    @ApiModelProperty("商机名称")
    private String opportunityName;

    @ApiModelProperty("竞争优势")
    private String competitiveEdge;

    @ApiModelProperty("竞争策略")
    private String competeStrategy;

    @ApiModelProperty("客户重视度")
    private String customerAttention;

    @ApiModelProperty("高层商务关系")
    private String businessRelation;

    /**
     * Unlike the audit times below, this is a String. Its format is whatever the caller supplies,
     * and nothing here parses or checks it.
     */
    @ApiModelProperty("介入时间")
    private String interveneTime;

    /**
     * Held as a String code rather than a Boolean. Compare it with equals, since == on strings
     * compares references.
     */
    @ApiModelProperty("是否赢单")
    private String isSuccess;

    /**
     * Each person id has its own name field and each is set separately. Nothing here keeps the
     * pair in step, so after a partial update they can disagree.
     */
    @ApiModelProperty("创建人")
    private Long createPerson;

    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    /**
     * Nothing in this class fills the audit times. They stay null unless the caller sets them.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("上次修改人")
    private Long changePerson;

    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;

    @ApiModelProperty("上次修改时间")
    private LocalDateTime changeTime;

    /**
     * Department and unit ids are stored apart from their names, like the person pairs. Changing
     * only the id leaves a stale name.
     */
    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty("所属单位")
    private Long ownUnit;

    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    /**
     * A String, so ordering by it is lexicographic: "10" sorts before "9" unless the values are
     * padded or parsed as numbers.
     */
    @ApiModelProperty("排序字段")
    private String orderNumber;

    @ApiModelProperty("状态")
    private String state;

    /**
     * A String flag, "0" or "1" per its label. A null is neither, so tests should compare against
     * the exact string rather than assume one of the two.
     */
    @ApiModelProperty("是否已删除(0 正常 1 已删除)")
    private String delFlag;

    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty("竞争力")
    private String competitiveForce;

    /**
     * Held as text, so arithmetic needs parsing first. For example, new BigDecimal("1200.50")
     * gives 1200.50, while a blank or non-numeric value throws NumberFormatException.
     */
    @ApiModelProperty("报价金额")
    private String quoteAmount;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Paired with chargePersonName and set independently, the same as the other id and name pairs.
     */
    @ApiModelProperty("负责人id")
    private Long chargePersonId;

    @ApiModelProperty("负责人名称")
    private String chargePersonName;

    @ApiModelProperty("劣势分析")
    private String weaknessAnalysis;

    @ApiModelProperty("联系程度")
    private String contactingLevel;

    /**
     * Expected values are the CompetitorAnalysisConstant codes "1", "2" and "3". The setter
     * accepts any string, including null.
     */
    @ApiModelProperty("数据来源")
    private String dataFrom;

    @ApiModelProperty("中标/未中标原因")
    private String successFailReason;

    @ApiModelProperty("价格评分标准")
    private String priceScorCriteria;

    /**
     * Get主键id
     *
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * Set主键id
     *
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the competitorNumber
     */
    public String getCompetitorNumber() {
        return competitorNumber;
    }

    /**
     * @param competitorNumber the competitorNumber to set
     */
    public void setCompetitorNumber(String competitorNumber) {
        this.competitorNumber = competitorNumber;
    }

    /**
     * Get对手id
     *
     * @return the competitorId
     */
    public Long getCompetitorId() {
        return competitorId;
    }

    /**
     * Set对手id
     *
     * @param competitorId the competitorId to set
     */
    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    /**
     * Get对手名称
     *
     * @return the competitorName
     */
    public String getCompetitorName() {
        return competitorName;
    }

    /**
     * Set对手名称
     *
     * @param competitorName the competitorName to set
     */
    public void setCompetitorName(String competitorName) {
        // competitorName is the only field carrying @TableField. When MyBatis-Plus maps this
        // class, it binds to the COMPETITOR_NAME column. Renaming the Java field keeps that column
        // binding, while the other fields rely on name-based mapping.
        this.competitorName = competitorName;
    }

    /**
     * Get商机id
     *
     * @return the opportunityId
     */
    public Long getOpportunityId() {
        return opportunityId;
    }

    /**
     * Set商机id
     *
     * @param opportunityId the opportunityId to set
     */
    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * Get商机名称
     *
     * @return the opportunityName
     */
    public String getOpportunityName() {
        return opportunityName;
    }

    /**
     * Set商机名称
     *
     * @param opportunityName the opportunityName to set
     */
    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    /**
     * Get竞争优势
     *
     * @return the competitiveEdge
     */
    public String getCompetitiveEdge() {
        return competitiveEdge;
    }

    /**
     * Set竞争优势
     *
     * @param competitiveEdge the competitiveEdge to set
     */
    public void setCompetitiveEdge(String competitiveEdge) {
        this.competitiveEdge = competitiveEdge;
    }

    /**
     * Get竞争策略
     *
     * @return the competeStrategy
     */
    public String getCompeteStrategy() {
        return competeStrategy;
    }

    /**
     * Set竞争策略
     *
     * @param competeStrategy the competeStrategy to set
     */
    public void setCompeteStrategy(String competeStrategy) {
        this.competeStrategy = competeStrategy;
    }

    /**
     * Get客户重视度
     *
     * @return the customerAttention
     */
    public String getCustomerAttention() {
        return customerAttention;
    }

    /**
     * Set客户重视度
     *
     * @param customerAttention the customerAttention to set
     */
    public void setCustomerAttention(String customerAttention) {
        this.customerAttention = customerAttention;
    }

    /**
     * Get高层商务关系
     *
     * @return the businessRelation
     */
    public String getBusinessRelation() {
        return businessRelation;
    }

    /**
     * Set高层商务关系
     *
     * @param businessRelation the businessRelation to set
     */
    public void setBusinessRelation(String businessRelation) {
        this.businessRelation = businessRelation;
    }

    /**
     * Get介入时间
     *
     * @return the interveneTime
     */
    public String getInterveneTime() {
        return interveneTime;
    }

    /**
     * Set介入时间
     *
     * @param interveneTime the interveneTime to set
     */
    public void setInterveneTime(String interveneTime) {
        this.interveneTime = interveneTime;
    }

    /**
     * Get是否赢单
     *
     * @return the isSuccess
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    /**
     * Set是否赢单
     *
     * @param isSuccess the isSuccess to set
     */
    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Get创建人
     *
     * @return the createPerson
     */
    public Long getCreatePerson() {
        return createPerson;
    }

    /**
     * Set创建人
     *
     * @param createPerson the createPerson to set
     */
    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * Get创建人姓名
     *
     * @return the createPersonName
     */
    public String getCreatePersonName() {
        return createPersonName;
    }

    /**
     * Set创建人姓名
     *
     * @param createPersonName the createPersonName to set
     */
    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    /**
     * Get创建时间
     *
     * @return the createTime
     */
    public LocalDateTime getCreateTime() {
        // LocalDateTime is immutable, so returning the stored reference lets no caller alter it.
        // Only the setter can replace it.
        return createTime;
    }

    /**
     * Set创建时间
     *
     * @param createTime the createTime to set
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Get上次修改人
     *
     * @return the changePerson
     */
    public Long getChangePerson() {
        return changePerson;
    }

    /**
     * Set上次修改人
     *
     * @param changePerson the changePerson to set
     */
    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    /**
     * Get上次修改人姓名
     *
     * @return the changePersonName
     */
    public String getChangePersonName() {
        return changePersonName;
    }

    /**
     * Set上次修改人姓名
     *
     * @param changePersonName the changePersonName to set
     */
    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    /**
     * Get上次修改时间
     *
     * @return the changeTime
     */
    public LocalDateTime getChangeTime() {
        // changeTime is a LocalDateTime and carries no zone. Comparing it with createTime assumes
        // both were recorded in the same zone.
        return changeTime;
    }

    /**
     * Set上次修改时间
     *
     * @param changeTime the changeTime to set
     */
    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * Get所属部门
     *
     * @return the ownDepartment
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    /**
     * Set所属部门
     *
     * @param ownDepartment the ownDepartment to set
     */
    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    /**
     * Get所属部门名称
     *
     * @return the ownDepartmentName
     */
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    /**
     * Set所属部门名称
     *
     * @param ownDepartmentName the ownDepartmentName to set
     */
    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * Get所属单位
     *
     * @return the ownUnit
     */
    public Long getOwnUnit() {
        return ownUnit;
    }

    /**
     * Set所属单位
     *
     * @param ownUnit the ownUnit to set
     */
    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    /**
     * Get所属单位名称
     *
     * @return the ownUnitName
     */
    public String getOwnUnitName() {
        return ownUnitName;
    }

    /**
     * Set所属单位名称
     *
     * @param ownUnitName the ownUnitName to set
     */
    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * Get排序字段
     *
     * @return the orderNumber
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Set排序字段
     *
     * @param orderNumber the orderNumber to set
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Get状态
     *
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * Set状态
     *
     * @param state the state to set
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Get是否已删除(0 正常 1 已删除)
     *
     * @return the delFlag
     */
    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Set是否已删除(0 正常 1 已删除)
     *
     * @param delFlag the delFlag to set
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Get最新跟进时间
     *
     * @return the trackTime
     */
    public LocalDateTime getTrackTime() {
        // trackTime is held like the other audit times. Nothing here updates it when changeTime or
        // other fields change.
        return trackTime;
    }

    /**
     * Set最新跟进时间
     *
     * @param trackTime the trackTime to set
     */
    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Get竞争力
     *
     * @return the competitiveForce
     */
    public String getCompetitiveForce() {
        return competitiveForce;
    }

    /**
     * Set竞争力
     *
     * @param competitiveForce the competitiveForce to set
     */
    public void setCompetitiveForce(String competitiveForce) {
        this.competitiveForce = competitiveForce;
    }

    /**
     * Get报价金额
     *
     * @return the quoteAmount
     */
    public String getQuoteAmount() {
        return quoteAmount;
    }

    /**
     * Set报价金额
     *
     * @param quoteAmount the quoteAmount to set
     */
    public void setQuoteAmount(String quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    /**
     * Get备注
     *
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Set备注
     *
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Get负责人id
     *
     * @return the chargePersonId
     */
    public Long getChargePersonId() {
        return chargePersonId;
    }

    /**
     * Set负责人id
     *
     * @param chargePersonId the chargePersonId to set
     */
    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * Get负责人名称
     *
     * @return the chargePersonName
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    /**
     * Set负责人名称
     *
     * @param chargePersonName the chargePersonName to set
     */
    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Get劣势分析
     *
     * @return the weaknessAnalysis
     */
    public String getWeaknessAnalysis() {
        return weaknessAnalysis;
    }

    /**
     * Set劣势分析
     *
     * @param weaknessAnalysis the weaknessAnalysis to set
     */
    public void setWeaknessAnalysis(String weaknessAnalysis) {
        this.weaknessAnalysis = weaknessAnalysis;
    }

    /**
     * Get联系程度
     *
     * @return the contactingLevel
     */
    public String getContactingLevel() {
        return contactingLevel;
    }

    /**
     * Set联系程度
     *
     * @param contactingLevel the contactingLevel to set
     */
    public void setContactingLevel(String contactingLevel) {
        this.contactingLevel = contactingLevel;
    }

    /**
     * Get数据来源
     *
     * @return the dataFrom
     */
    public String getDataFrom() {
        // Returns the raw code, not a label. Map it through CompetitorAnalysisConstant before
        // display or comparison.
        return dataFrom;
    }

    /**
     * Set数据来源
     *
     * @param dataFrom the dataFrom to set
     */
    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    /**
     * Get中标/未中标原因
     *
     * @return the successFailReason
     */
    public String getSuccessFailReason() {
        return successFailReason;
    }

    /**
     * Set中标/未中标原因
     *
     * @param successFailReason the successFailReason to set
     */
    public void setSuccessFailReason(String successFailReason) {
        this.successFailReason = successFailReason;
    }

    /**
     * Get价格评分标准
     *
     * @return the priceScorCriteria
     */
    public String getPriceScorCriteria() {
        return priceScorCriteria;
    }

    /**
     * Set价格评分标准
     *
     * @param priceScorCriteria the priceScorCriteria to set
     */
    public void setPriceScorCriteria(String priceScorCriteria) {
        this.priceScorCriteria = priceScorCriteria;
    }
}
