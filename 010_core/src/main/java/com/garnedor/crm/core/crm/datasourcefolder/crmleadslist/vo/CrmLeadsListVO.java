/*
 * Plain mutable bean holding one lead's data. It carries ids and display names for the lead, its
 * contact, company, creator, owner, claimant and linked records, plus text status codes, location
 * ids and timestamps. Each field is private, and its getter and setter read or write it directly,
 * with no validation, defaults or conversion. Any field may therefore be null, and an id and its
 * matching name can disagree unless the caller sets both. Instances share no state and need no
 * call order. toString flattens every field into one line, and Serializable lets instances go
 * through standard Java serialization.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 线索信息 VO
 * </p>
 *
 */
public class CrmLeadsListVO implements Serializable {

    /**
     * Fixed at 1, so the class's serialization version stays the same across recompiles. Streams
     * written under one value fail to read as an InvalidClassException under another, so change it
     * only when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 线索id
     */
    private Long leadsId;

    /**
     * 线索名称
     */
    private String leadsName;

    /**
     * 联系人姓名
     */
    private String name;

    /**
     * 联系人所属部门
     */
    private String contactDepartment;

    /**
     * 客户公司名
     */
    private String companyName;


    /**
     * 性别 1男 2女
     */
    private String sex;

    /**
     * 职务
     */
    private String position;

    /**
     * 手机
     */
    private String mobilePhone;

    /**
     * 电话
     */
    private String telephone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 客户级别
     */
    private String levelNew;

    /**
     * 所属行业
     */
    private String trade;

    /**
     * 通道活动id
     */
    private Long campaignId;

    /**
     * 通道活动
     */
    private String campaignName;

    /**
     * 客户来源
     */
    private String leadsOrigin;

    /**
     * 备注
     */
    private String remark;

    /**
     * 线索状态 0=转换成客户, 1=已放弃,2=待转入公海
     */
    private String state;

    /**
     * 转换的客户id
     */
    private Long transformationCustomerId;

    /**
     * 转换的客户名称
     */
    private String transformationCustomerName;

    /**
     * 最近一次操作记录Id
     */
    private Long mOId;

    /**
     * No getter or setter links this field to any other; it holds whatever settOName last stored,
     * or null.
     */
    private String tOName;

    /**
     * 转入公海线索Id
     */
    private String highSeasId;

    /**
     * 转入公海原因
     */
    private String putSeasReasons;

    /**
     * 转入公海具体理由
     */
    private String putSeasReasonsDetails;

    /**
     * Id half of a pair with chargePersonName. The two are set separately, so code that changes
     * the person must set both, or the name will describe a different id.
     */
    private Long chargePersonId;

    /**
     * Only a display string; nothing here looks it up from chargePersonId.
     */
    private String chargePersonName;

    /**
     * 省id
     */
    private Integer province;

    /**
     * 市id
     */
    private Integer city;

    /**
     * 区/县id
     */
    private Integer county;

    /**
     * 地址详情
     */
    private String addressDetail;

    /**
     * 创建人id
     */
    private Long createPerson;

    /**
     * 创建人姓名
     */
    private String createPersonName;

    /**
     * 创建人部门
     */
    private Long createDepartment;

    /**
     * 创建人部门名称
     */
    private String createDepartmentName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最后修改人id
     */
    private Long changePerson;

    /**
     * 最后修改人
     */
    private String changePersonName;

    /**
     * 最后修改时间
     */
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门
     */
    private String ownDepartmentName;

    /**
     * 所属公司/单位Id
     */
    private Long ownUnit;

    /**
     * 所属公司/单位
     */
    private String ownUnitName;

    /**
     * 放弃或转入公海原因
     */
    private String abandonedReason;

    /**
     * 放弃或转入公海其他
     */
    private String abandonedDescribe;

    /**
     * 顺序号
     */
    private Integer orderNumber;

    /**
     * 删除标识(Y,N)
     */
    private String delFlag;

    /**
     * 下次联系时间（自定义转预计成交时间 中转字段）
     */
    private LocalDateTime nextTime;

    /**
     * 部门
     */
    private String p2;

    /**
     * 角色
     */
    private String p3;

    /**
     * Like every LocalDateTime field here, it carries no zone or offset, so its meaning depends on
     * the zone the writer assumed.
     */
    private LocalDateTime trackTime;

    /**
     * 客户需求
     */
    private String customerNeeds;

    /**
     * 产品名称Id
     */
    private String productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 发现日期
     */
    private LocalDateTime findTime;

    /**
     * 合作伙伴id
     */
    private Long partner;

    /**
     * 合作伙伴名称
     */
    private String partnerName;

    /**
     * 竞争对手
     */
    private String pkContent;

    /**
     * 意向关键词
     */
    private String keyword;

    /**
     * 区域标签
     */
    private String regionLabel;

    /**
     * 其他行业
     */
    private String otherTrade;

    /**
     * 标签id
     */
    private String labelId;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 国资线索对应老线索ID
     */
    private Long originLeads;

    /**
     * 认领类型 1=手动认领，2=自动认领
     */
    private String claimType;

    /**
     * 认领人ID
     */
    private Long claimPerson;

    /**
     * 认领人名称
     */
    private String claimPersonName;

    /**
     * 认领时间
     */
    private LocalDateTime claimTime;

    /**
     * 认领公司ID
     */
    private Long createUnit;

    /**
     * 认领公司
     */
    private String createUnitName;

    /**
     * Returns a Long wrapper, so an unset id reads as null rather than 0. Unboxing it straight
     * into a long throws NullPointerException.
     */
    public Long getLeadsId() {
        return leadsId;
    }

    /**
     * Stores the reference as given; null is accepted, and no uniqueness or positivity check runs
     * here.
     */
    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }

    public String getLeadsName() {
        return leadsName;
    }

    public void setLeadsName(String leadsName) {
        this.leadsName = leadsName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactDepartment() {
        return contactDepartment;
    }

    public void setContactDepartment(String contactDepartment) {
        this.contactDepartment = contactDepartment;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * The code is stored as text, so compare it with equals against string codes, not with numeric
     * comparison.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLevelNew() {
        return levelNew;
    }

    public void setLevelNew(String levelNew) {
        this.levelNew = levelNew;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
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

    public String getLeadsOrigin() {
        return leadsOrigin;
    }

    public void setLeadsOrigin(String leadsOrigin) {
        this.leadsOrigin = leadsOrigin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw code string. Nothing restricts it to the values documented on the field, so
     * readers should handle null, empty or unknown codes.
     */
    public String getState() {
        return state;
    }

    /**
     * Accepts any string unchanged, including null and codes outside the documented set.
     */
    public void setState(String state) {
        this.state = state;
    }

    public Long getTransformationCustomerId() {
        return transformationCustomerId;
    }

    public void setTransformationCustomerId(Long transformationCustomerId) {
        this.transformationCustomerId = transformationCustomerId;
    }

    public String getTransformationCustomerName() {
        return transformationCustomerName;
    }

    public void setTransformationCustomerName(String transformationCustomerName) {
        this.transformationCustomerName = transformationCustomerName;
    }

    /**
     * The lowercase m after get is what lets java.beans.Introspector map this getter back to the
     * property mOId. Introspector drops get and gives mOId, and since its first two chars are not
     * both uppercase, it lowercases the first char, which is already lowercase. A getter named
     * getMOId would instead give the property MOId, because leading double capitals are kept.
     */
    public Long getmOId() {
        return mOId;
    }

    /**
     * Setter counterpart of getmOId; it follows the same lowercase-after-set form so bean tools
     * pair the two under the property mOId.
     */
    public void setmOId(Long mOId) {
        this.mOId = mOId;
    }

    /**
     * By the same Introspector rule as getmOId, gettOName resolves to the property tOName.
     * Renaming it to getTOName would change the property to TOName and break that pairing.
     */
    public String gettOName() {
        return tOName;
    }

    public void settOName(String tOName) {
        this.tOName = tOName;
    }

    /**
     * Unlike most ids in this class, this one is a String rather than a Long, so it is compared
     * and copied as text.
     */
    public String getHighSeasId() {
        return highSeasId;
    }

    public void setHighSeasId(String highSeasId) {
        this.highSeasId = highSeasId;
    }

    public String getPutSeasReasons() {
        return putSeasReasons;
    }

    public void setPutSeasReasons(String putSeasReasons) {
        this.putSeasReasons = putSeasReasons;
    }

    public String getPutSeasReasonsDetails() {
        return putSeasReasonsDetails;
    }

    public void setPutSeasReasonsDetails(String putSeasReasonsDetails) {
        this.putSeasReasonsDetails = putSeasReasonsDetails;
    }

    /**
     * Returns the id side of the charge-person pair; null means no person is recorded.
     */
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

    /**
     * Returns the Integer region id, or null when none is set. Unboxing to int without a null
     * check throws NullPointerException.
     */
    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * The creator's Long id; like other ids it is paired with a separately set name field.
     */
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

    /**
     * Returns the stored LocalDateTime reference. The type is immutable, so handing it out exposes
     * no way to change this bean's state.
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

    /**
     * Returns the Long department id; the name for the same department is kept apart in
     * ownDepartmentName.
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    /**
     * Returns the department display name, which nothing here keeps in step with getOwnDepartment.
     */
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * Returns the owning unit's id. It is a separate field from createUnit, and the two are never
     * compared or copied here.
     */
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

    public String getAbandonedReason() {
        return abandonedReason;
    }

    public void setAbandonedReason(String abandonedReason) {
        this.abandonedReason = abandonedReason;
    }

    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    /**
     * Returns an Integer, so an unset order reads as null. Sorting by it needs explicit null
     * handling, or Comparator.naturalOrder will throw.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns the flag as stored, without interpretation. A null value matches neither documented
     * letter, so callers must decide how to treat it.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns the zone-less timestamp as set, without conversion.
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getCustomerNeeds() {
        return customerNeeds;
    }

    public void setCustomerNeeds(String customerNeeds) {
        this.customerNeeds = customerNeeds;
    }

    /**
     * Product id is held as a String, not a Long, so it does not unbox and is compared as text.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the stored date-time unchanged, or null if never set.
     */
    public LocalDateTime getFindTime() {
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    /**
     * Returns the partner's Long id; partnerName is stored separately and is not derived from it.
     */
    public Long getPartner() {
        return partner;
    }

    public void setPartner(Long partner) {
        this.partner = partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPkContent() {
        return pkContent;
    }

    public void setPkContent(String pkContent) {
        this.pkContent = pkContent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    /**
     * Label id is a String like highSeasId and productId; no parsing or splitting happens in this
     * accessor.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the Long reference to another lead's id, or null; nothing here checks that the
     * referenced lead exists.
     */
    public Long getOriginLeads() {
        return originLeads;
    }

    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    /**
     * Returns the claim code as text. Like state and sex, it is compared with equals on strings,
     * and unknown values pass through untouched.
     */
    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    /**
     * Returns the claimant's id; the name and claim time are separate fields set on their own.
     */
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

    public LocalDateTime getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(LocalDateTime claimTime) {
        this.claimTime = claimTime;
    }

    /**
     * Returns the claiming unit's id, which is independent of ownUnit even though both hold unit
     * ids.
     */
    public Long getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(Long createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    /**
     * Builds one line by string concatenation in declaration order. Null fields print as the text
     * null, and LocalDateTime fields print through their own toString in ISO-8601 form.
     */
    @Override
    public String toString() {
        // The output begins with the label crmLeadsList rather than the class name CrmLeadsListVO.
        // A new field appears here only if it is added to this chain by hand.
        return "crmLeadsList{" +
        "leadsId=" + leadsId +
        ", leadsName=" + leadsName +
        ", name=" + name +
        ", contactDepartment=" + contactDepartment +
        ", companyName=" + companyName +
        ", sex=" + sex +
        ", position=" + position +
        ", mobilePhone=" + mobilePhone +
        ", telephone=" + telephone +
        ", email=" + email +
        ", levelNew=" + levelNew +
        ", trade=" + trade +
        ", campaignId=" + campaignId +
        ", campaignName=" + campaignName +
        ", leadsOrigin=" + leadsOrigin +
        ", remark=" + remark +
        ", state=" + state +
        ", transformationCustomerId=" + transformationCustomerId +
        ", transformationCustomerName=" + transformationCustomerName +
        ", mOId=" + mOId +
        ", tOName=" + tOName +
        ", highSeasId=" + highSeasId +
        ", putSeasReasons=" + putSeasReasons +
        ", putSeasReasonsDetails=" + putSeasReasonsDetails +
        ", chargePersonId=" + chargePersonId +
        ", chargePersonName=" + chargePersonName +
        ", province=" + province +
        ", city=" + city +
        ", county=" + county +
        ", addressDetail=" + addressDetail +
        ", createPerson=" + createPerson +
        ", createPersonName=" + createPersonName +
        ", createDepartment=" + createDepartment +
        ", createDepartmentName=" + createDepartmentName +
        ", createTime=" + createTime +
        ", changePerson=" + changePerson +
        ", changePersonName=" + changePersonName +
        ", changeTime=" + changeTime +
        ", ownDepartment=" + ownDepartment +
        ", ownDepartmentName=" + ownDepartmentName +
        ", ownUnit=" + ownUnit +
        ", ownUnitName=" + ownUnitName +
        ", abandonedReason=" + abandonedReason +
        ", abandonedDescribe=" + abandonedDescribe +
        ", orderNumber=" + orderNumber +
        ", delFlag=" + delFlag +
        ", nextTime=" + nextTime +
        ", p2=" + p2 +
        ", p3=" + p3 +
        ", trackTime=" + trackTime +
        ", customerNeeds=" + customerNeeds +
        ", productId=" + productId +
        ", productName=" + productName +
        ", findTime=" + findTime +
        ", partner=" + partner +
        ", partnerName=" + partnerName +
        ", pkContent=" + pkContent +
        ", keyword=" + keyword +
        ", regionLabel=" + regionLabel +
        ", otherTrade=" + otherTrade +
        ", labelId=" + labelId +
        ", customerId=" + customerId +
        ", originLeads=" + originLeads +
        ", claimType=" + claimType +
        ", claimPerson=" + claimPerson +
        ", claimPersonName=" + claimPersonName +
        ", claimTime=" + claimTime +
        ", createUnit=" + createUnit +
        ", createUnitName=" + createUnitName +
        "}";
    }
}
