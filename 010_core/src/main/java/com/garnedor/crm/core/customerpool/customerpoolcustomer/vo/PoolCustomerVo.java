/*
 * Holds one customer record of a customer pool as a plain data object. It has private fields and a
 * public getter and setter for each, and Swagger annotations describe the model and most
 * properties for generated API documentation. There is no logic, validation or derived value: each
 * setter assigns its argument as given and each getter returns the stored reference. Every field
 * is a wrapper or reference type, so a new instance has all fields null until a caller sets them.
 * Related fields such as an id and its display name are separate properties that nothing here
 * keeps in step.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 公海客户
 * </p>
 *
 */

@ApiModel(value ="客户公海池客户vo")
public class PoolCustomerVo  {

    /**
     * Boxed Long, so it is null until set; a caller that assigns it to a primitive long without a
     * null check gets a NullPointerException during unboxing.
     */
    @ApiModelProperty(value = "客户id")
    private Long customerId;
    @ApiModelProperty(value = "客户名称")
    private String customerName;
    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;
    @ApiModelProperty(value = "客户别称")
    private String customerAlias;
    @ApiModelProperty(value = "客户类型")
    private String customerType;
    /**
     * Numeric department id that pairs with ownDepartmentName; no code links the two, so a caller
     * that changes one must also set the other or they will describe different departments.
     */
    @ApiModelProperty(value = "所属部门id")
    private Long ownDepartment;
    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;
    /**
     * Holds an id as Long and pairs with chargePersonName; like every id and name pair here, the
     * setters update only their own field.
     */
    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;
    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;
    @ApiModelProperty(value = "客户来源")
    private String customerOrigin;

    /**
     * Same id and name pairing as ownDepartment, kept in the separate createDepartmentName field.
     */
    @ApiModelProperty(value = "创建部门")
    private Long createDepartment;
    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;
    @ApiModelProperty(value = "行业")
    private String trade;
    @ApiModelProperty(value = "其他行业")
    private String otherTrade;
    @ApiModelProperty(value = "电话")
    private String telephone;
    @ApiModelProperty(value = "客户等级")
    private String custLevel;
    @ApiModelProperty(value = "客户性质")
    private String customerAttribute;
    @ApiModelProperty(value = "网址")
    private String website;
    /**
     * Stored as text rather than a number, so any arithmetic needs parsing, and sorting on this
     * field is lexical: "100" comes before "20".
     */
    @ApiModelProperty(value = "员工数量")
    private String staffNumber;
    @ApiModelProperty(value = "企业描述")
    private String enterpriseDescribe;
    @ApiModelProperty(value = "市场活动id")
    private Long campaignId;
    @ApiModelProperty(value = "市场活动名称")
    private String campaignName;
    /**
     * LocalDateTime carries no zone or offset, so this time is read in whatever zone the code that
     * sets it and the code that reads it both assume.
     */
    @ApiModelProperty(value = "下次活动时间")
    private LocalDateTime nextTime;
    /**
     * Held as a String while customerId is a Long, so matching a parent to a child needs a
     * conversion; Long.valueOf on this value throws NumberFormatException for text that is not a
     * whole number.
     */
    @ApiModelProperty(value = "上级客户id")
    private String superiorCustomerId;
    @ApiModelProperty(value = "上级客户名字")
    private String superiorCustomerName;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "省")
    private String province;
    @ApiModelProperty(value = "市")
    private String city;
    @ApiModelProperty(value = "县")
    private String county;
    @ApiModelProperty(value = "详细地址")
    private String addressDetail;
    @ApiModelProperty(value = "创建人id")
    private Long createPerson;
    @ApiModelProperty(value = "创建人姓名")
    private String createPersonName;
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty(value = "上次修改人id")
    private Long changePerson;
    @ApiModelProperty(value = "上次修改人姓名")
    private String changePersonName;
    @ApiModelProperty(value = "上次修改时间")
    private LocalDateTime changeTime;
    @ApiModelProperty(value = "所属单位")
    private String ownUnit;
    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;
    /**
     * Text rather than an integer, so ordering by this field compares characters: "9" sorts after
     * "10".
     */
    @ApiModelProperty(value = "排序字段")
    private String orderNumber;
    @ApiModelProperty(value = "状态")
    private String state;
    /**
     * The annotation lists "0" and "1" as text, so checks must compare strings, for example
     * "1".equals(delFlag); a null value matches neither.
     */
    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    private String delFlag;
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;
    /**
     * Kept as text, so any sum or comparison of revenue figures needs parsing first.
     */
    @ApiModelProperty(value = "上一年营收")
    private String lastRevenue;
    /**
     * Several ids share one String; this class never splits or joins them, so the separator is
     * fixed only by the code that writes and reads the value.
     */
    @ApiModelProperty(value = "标签ids")
    private String labelId;
    @ApiModelProperty(value = "地址值")
    private String regionLabel;
    @ApiModelProperty(value = "禁止重复")
    private String disableRepeat;
    @ApiModelProperty(value = "微信openid")
    private String openId;
    /**
     * Pairs with aiTagsName in the same way that labelId pairs with labelName; each holds its own
     * text independently.
     */
    @ApiModelProperty(value = "ai标签")
    private String aiTags;
    @ApiModelProperty(value = "ai标签名称")
    private String aiTagsName;
    @ApiModelProperty(value = "代理商id")
    private Long agentId;
    @ApiModelProperty(value = "代理商名称")
    private String agentName;
    @ApiModelProperty(value = "客户阶段")
    private String customerStage;
    @ApiModelProperty(value = "企业规模")
    private String corporateScale;
    @ApiModelProperty(value = "企业影响力")
    private String corporateImpact;
    @ApiModelProperty(value = "上市状态")
    private String listingStatus;
    @ApiModelProperty(value = "客情关系")
    private String customerRelation;
    @ApiModelProperty(value = "客户风险")
    private String customerRisk;
    @ApiModelProperty(value = "风险点")
    private String customerRiskPoint;
    @ApiModelProperty(value = "其他风险点")
    private String otherRiskPoint;
    /**
     * Together with chargePersonId this keeps the previous and the current owner side by side;
     * setting chargePersonId does not copy the old value here, so a caller that reassigns the
     * owner must fill this field itself.
     */
    @ApiModelProperty(value = "原负责人")
    private Long oldChargePerson;
    @ApiModelProperty(value = "原负责人名称")
    private String oldChargePersonName;

    /**
     * This field and the four after it describe the most recent entry into the pool; because each
     * setter is independent, a writer records one entry by setting all five together.
     */
    @ApiModelProperty(value = "最新划入人")
    private Long lastJoinUser;
    @ApiModelProperty(value = "最新划入人姓名")
    private String lastJoinUserName;
    @ApiModelProperty(value = "最新划入时间")
    private LocalDateTime lastJoinTime;
    @ApiModelProperty(value = "最新划入原因")
    private String lastJoinReason;
    /**
     * The annotation gives "1" and "2" as text codes; the field accepts any String, so values
     * outside those codes are neither rejected nor mapped.
     */
    @ApiModelProperty(value = "划入类型(1-自动回收，2-手动释放)")
    private String lastJoinType;
    /**
     * A LocalDateTime like lastJoinTime; nothing here checks the order of the two times, so a
     * claim time earlier than the join time is stored as given.
     */
    @ApiModelProperty(value = "上次认领时间")
    private LocalDateTime lastClaimTime;

    /**
     * Boxed Long that stays null until set, so code that groups customers by pool has to handle a
     * null key.
     */
    @ApiModelProperty(value = "所属客户公海池id")
    private Long customerPoolId;

    /**
     * A boxed count, so null and zero are different states: null means the count was never filled,
     * while 0 means it was filled and is zero.
     */
    @ApiModelProperty(value = "商机数")
    private Long opptyAmount;
    @ApiModelProperty(value = "联系人数")
    private Long contactAmount;
    @ApiModelProperty(value = "标签名称")
    private String labelName;

    /**
     * Paired with recordContent, these two text fields carry one follow-up entry as a type and its
     * content, next to the trackTime field.
     */
    @ApiModelProperty(value = "跟进方式")
    private String recordType;

    @ApiModelProperty(value = "跟进内容")
    private String recordContent;

    /**
     * Plays the same role for the department that oldChargePerson plays for the owner, and it
     * pairs with oldOwnDepartmentName; setting ownDepartment does not fill it.
     */
    @ApiModelProperty(value = "原所属部门")
    private Long oldOwnDepartment;
    @ApiModelProperty(value = "原所属部门名称")
    private String oldOwnDepartmentName;

    /**
     * Has no ApiModelProperty annotation, unlike most fields above, so the generated API model
     * gives it no description.
     */
    private String claimApproval;

    /**
     * This id and the name on the next line pair the same way chargePersonId pairs with
     * chargePersonName, and neither carries a Swagger description.
     */
    private Long lastTrackUserId;
    private String lastTrackUserName;

    /**
     * 安全级
     */
    private Integer securityLevel;

    /**
     * Accessors for the fields without annotations come first, so they do not follow the order in
     * which the fields are declared.
     */
    public Long getLastTrackUserId() {
        return lastTrackUserId;
    }

    public void setLastTrackUserId(Long lastTrackUserId) {
        this.lastTrackUserId = lastTrackUserId;
    }

    public String getLastTrackUserName() {
        return lastTrackUserName;
    }

    public void setLastTrackUserName(String lastTrackUserName) {
        this.lastTrackUserName = lastTrackUserName;
    }

    /**
     * Returns the raw String with no mapping, so code that reads it has to interpret the text
     * itself.
     */
    public String getClaimApproval() {
        return claimApproval;
    }

    public void setClaimApproval(String claimApproval) {
        this.claimApproval = claimApproval;
    }

    /**
     * Returns only the stored name text; it does not derive anything from aiTags, so the two can
     * disagree if only one of them was set.
     */
    public String getAiTagsName() {
        return aiTagsName;
    }

    public void setAiTagsName(String aiTagsName) {
        this.aiTagsName = aiTagsName;
    }

    /**
     * Returns the boxed value, so the result may be null on an instance where setCustomerId was
     * never called.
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

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getCustomerAlias() {
        return customerAlias;
    }

    public void setCustomerAlias(String customerAlias) {
        this.customerAlias = customerAlias;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    public String getCustomerOrigin() {
        return customerOrigin;
    }

    public void setCustomerOrigin(String customerOrigin) {
        this.customerOrigin = customerOrigin;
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustomerAttribute() {
        return customerAttribute;
    }

    public void setCustomerAttribute(String customerAttribute) {
        this.customerAttribute = customerAttribute;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getEnterpriseDescribe() {
        return enterpriseDescribe;
    }

    public void setEnterpriseDescribe(String enterpriseDescribe) {
        this.enterpriseDescribe = enterpriseDescribe;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * LocalDateTime is immutable, so returning the stored reference does not let a caller change
     * this object's time; replacing the value needs setNextTime.
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * Returns the id as text; convert it before comparing it with getCustomerId, because
     * Long.equals on a String is always false.
     */
    public String getSuperiorCustomerId() {
        return superiorCustomerId;
    }

    public void setSuperiorCustomerId(String superiorCustomerId) {
        this.superiorCustomerId = superiorCustomerId;
    }

    public String getSuperiorCustomerName() {
        return superiorCustomerName;
    }

    public void setSuperiorCustomerName(String superiorCustomerName) {
        this.superiorCustomerName = superiorCustomerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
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

    public String getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(String ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the flag text unchanged; "0", "1" and null are separate cases for any caller that
     * branches on it.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getDisableRepeat() {
        return disableRepeat;
    }

    public void setDisableRepeat(String disableRepeat) {
        this.disableRepeat = disableRepeat;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCustomerStage() {
        return customerStage;
    }

    public void setCustomerStage(String customerStage) {
        this.customerStage = customerStage;
    }

    public String getCorporateScale() {
        return corporateScale;
    }

    public void setCorporateScale(String corporateScale) {
        this.corporateScale = corporateScale;
    }

    public String getCorporateImpact() {
        return corporateImpact;
    }

    public void setCorporateImpact(String corporateImpact) {
        this.corporateImpact = corporateImpact;
    }

    public String getListingStatus() {
        return listingStatus;
    }

    public void setListingStatus(String listingStatus) {
        this.listingStatus = listingStatus;
    }

    public String getCustomerRelation() {
        return customerRelation;
    }

    public void setCustomerRelation(String customerRelation) {
        this.customerRelation = customerRelation;
    }

    public String getCustomerRisk() {
        return customerRisk;
    }

    public void setCustomerRisk(String customerRisk) {
        this.customerRisk = customerRisk;
    }

    public String getCustomerRiskPoint() {
        return customerRiskPoint;
    }

    public void setCustomerRiskPoint(String customerRiskPoint) {
        this.customerRiskPoint = customerRiskPoint;
    }

    public String getOtherRiskPoint() {
        return otherRiskPoint;
    }

    public void setOtherRiskPoint(String otherRiskPoint) {
        this.otherRiskPoint = otherRiskPoint;
    }

    public Long getOldChargePerson() {
        return oldChargePerson;
    }

    public void setOldChargePerson(Long oldChargePerson) {
        this.oldChargePerson = oldChargePerson;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public Long getLastJoinUser() {
        return lastJoinUser;
    }

    public void setLastJoinUser(Long lastJoinUser) {
        this.lastJoinUser = lastJoinUser;
    }

    public String getLastJoinUserName() {
        return lastJoinUserName;
    }

    public void setLastJoinUserName(String lastJoinUserName) {
        this.lastJoinUserName = lastJoinUserName;
    }

    public LocalDateTime getLastJoinTime() {
        return lastJoinTime;
    }

    public void setLastJoinTime(LocalDateTime lastJoinTime) {
        this.lastJoinTime = lastJoinTime;
    }

    public String getLastJoinReason() {
        return lastJoinReason;
    }

    public void setLastJoinReason(String lastJoinReason) {
        this.lastJoinReason = lastJoinReason;
    }

    /**
     * Returns the code text as stored; no enum or lookup turns "1" or "2" into a meaning here.
     */
    public String getLastJoinType() {
        return lastJoinType;
    }

    public void setLastJoinType(String lastJoinType) {
        this.lastJoinType = lastJoinType;
    }

    public LocalDateTime getLastClaimTime() {
        return lastClaimTime;
    }

    public void setLastClaimTime(LocalDateTime lastClaimTime) {
        this.lastClaimTime = lastClaimTime;
    }

    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    /**
     * A null result means the count was not filled; adding it to another count through
     * auto-unboxing throws NullPointerException.
     */
    public Long getOpptyAmount() {
        return opptyAmount;
    }

    public void setOpptyAmount(Long opptyAmount) {
        this.opptyAmount = opptyAmount;
    }

    public Long getContactAmount() {
        return contactAmount;
    }

    public void setContactAmount(Long contactAmount) {
        this.contactAmount = contactAmount;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public Long getOldOwnDepartment() {
        return oldOwnDepartment;
    }

    public void setOldOwnDepartment(Long oldOwnDepartment) {
        this.oldOwnDepartment = oldOwnDepartment;
    }

    public String getOldOwnDepartmentName() {
        return oldOwnDepartmentName;
    }

    public void setOldOwnDepartmentName(String oldOwnDepartmentName) {
        this.oldOwnDepartmentName = oldOwnDepartmentName;
    }

    /**
     * May return null, so a numeric comparison such as getSecurityLevel() > threshold unboxes the
     * value and throws NullPointerException when no level was set.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Accepts any Integer, including null and negative values; no range is enforced here.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
