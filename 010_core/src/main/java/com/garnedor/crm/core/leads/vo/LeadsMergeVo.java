/*
 * Carries the details of a lead for the merge view, as a mutable bean with one private field, one
 * getter and one setter per value. Most coded values sit beside a separate label field: sex,
 * level, trade, origin, state, abandoned reason, claim type and region. Filling a code never fills
 * its label, so a caller must set both. Ids of related records are paired with name fields in the
 * same independent way. No accessor validates, copies or defaults anything, so every field starts
 * null and holds whatever the last setter stored.
 */
package com.garnedor.crm.core.leads.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 线索合并详情vo
 * </p>
 *
 *
 */
@ApiModel(value="线索合并详情vo")
public class LeadsMergeVo {

    /**
     * 线索ID
     */
    @ApiModelProperty(value = "线索ID")
    private Long leadsId;

    /**
     * 线索名称
     */
    @ApiModelProperty(value = "线索名称")
    private String leadsName;

     /**
     * 联系人姓名
     */
    @ApiModelProperty(value = "联系人姓名")
    private String name;

     /**
     * 联系人部门
     */
    @ApiModelProperty(value = "联系人部门")
    private String contactDepartment;

     /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称")
    private String companyName;

     /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    private String sex;

    /**
     * 性别名
     */
    @ApiModelProperty(value = "性别名")
    private String sexLabel;

     /**
     * 职务
     */
    @ApiModelProperty(value = "职务")
    private String position;

     /**
     * 手机
     */
    @ApiModelProperty(value = "手机")
    private String mobilePhone;

     /**
     * 电话
     */
    @ApiModelProperty(value = "电话")
    private String telephone;

     /**
     * 电子邮件
     */
    @ApiModelProperty(value = "电子邮件")
    private String email;

     /**
     * 级别
     */
    @ApiModelProperty(value = "级别")
    private String levelNew;

    /**
     * 级别名
     */
    @ApiModelProperty(value = "级别名")
    private String levelNewLabel;

     /**
     * 行业
     */
    @ApiModelProperty(value = "行业")
    private String trade;

    /**
     * 行业名
     */
    @ApiModelProperty(value = "行业名")
    private String tradeLabel;

     /**
     * 市场活动id
     */
    @ApiModelProperty(value = "市场活动id")
    private Long campaignId;

     /**
     * 市场活动名称
     */
    @ApiModelProperty(value = "市场活动名称")
    private String campaignName;

     /**
     * 线索来源
     */
    @ApiModelProperty(value = "线索来源")
    private String leadsOrigin;

    /**
     * 线索来源名
     */
    @ApiModelProperty(value = "线索来源名")
    private String leadsOriginLabel;

    /**
     * 客户需求
     */
    @ApiModelProperty(value = "客户需求")
    private String remark;

     /**
     * 线索状态
     */
    @ApiModelProperty(value = "线索状态")
    private String state;

    /**
     * 线索状态名
     */
    @ApiModelProperty(value = "线索状态名")
    private String stateLabel;

     /**
     * 负责人ID
     */
    @ApiModelProperty(value = "负责人ID")
    private Long chargePersonId;

     /**
     * 转换客户id
     */
    @ApiModelProperty(value = "转换客户id")
    private Long transformationCustomerId;

     /**
     * 转换客户名称
     */
    @ApiModelProperty(value = "转换客户名称")
    private String transformationCustomerName;

     /**
     * 线索转换关联商机id
     */
    @ApiModelProperty(value = "线索转换关联商机id")
    private Long transformationOpportunityId;

     /**
     * 线索转换关联商机name
     */
    @ApiModelProperty(value = "线索转换关联商机name")
    private String transformationOpportunityName;

     /**
     * 负责人名称
     */
    @ApiModelProperty(value = "负责人名称")
    private String chargePersonName;

     /**
     * 地址值
     */
    @ApiModelProperty(value = "地址值")
    private String region;

    /**
     * 地址值
     */
    @ApiModelProperty(value = "地址值")
    private String regionLabel;

     /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

     /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID")
    private Long createPerson;

     /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    private String createPersonName;

     /**
     * 创建部门
     */
    @ApiModelProperty(value = "创建部门")
    private Long createDepartment;

     /**
     * 创建部门名称
     */
    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;

     /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

     /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    private Long changePerson;

     /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    private String changePersonName;

     /**
     * 上次修改日期
     */
    @ApiModelProperty(value = "上次修改日期")
    private LocalDateTime changeTime;

     /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    private Long ownDepartment;

     /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

     /**
     * 所属单位
     */
    @ApiModelProperty(value = "所属单位")
    private Long ownUnit;

     /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;

     /**
     * 最新跟进时间
     */
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;

     /**
     * 下次联系时间
     */
    @ApiModelProperty(value = "下次联系时间")
    private LocalDateTime nextTime;

     /**
     * 废弃原因
     */
    @ApiModelProperty(value = "废弃原因")
    private String abandonedReason;

     /**
     * 废弃原因名
     */
    @ApiModelProperty(value = "废弃原因名")
    private String abandonedReasonLabel;

     /**
     * 废弃描述
     */
    @ApiModelProperty(value = "废弃描述")
    private String abandonedDescribe;

     /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String customerNeeds;

     /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    private String productId;

     /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
    private String productName;

     /**
     * 发现日期
     */
    @ApiModelProperty(value = "发现日期")
    private LocalDateTime findTime;

     /**
     * 客户id
     */
    @ApiModelProperty(value = "客户id")
    private Long customerId;

     /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户名称")
    private String customerName;

     /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

     /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    private String opportunityName;

     /**
     * 单元计划
     */
    @ApiModelProperty(value = "单元计划")
    private String pkContent;

     /**
     * 关键词
     */
    @ApiModelProperty(value = "关键词")
    private String keyword;

     /**
     * 其他行业
     */
    @ApiModelProperty(value = "其他行业")
    private String otherTrade;

     /**
     * 标签
     */
    @ApiModelProperty(value = "标签")
    private String labelId;

     /**
     * 标签名称
     */
    @ApiModelProperty(value = "标签名称")
    private String labelName;

     /**
     * 公海线索id
     */
    @ApiModelProperty(value = "公海线索id")
    private Long originLeads;

     /**
     * 获取方式（1：分配、2：认领）
     */
    @ApiModelProperty(value = "获取方式（1：分配、2：认领）")
    private String claimType;

     /**
     * 获取方式名（1：分配、2：认领）
     */
    @ApiModelProperty(value = "获取方式名（1：分配、2：认领）")
    private String claimTypeLabel;

     /**
     * 认领人id
     */
    @ApiModelProperty(value = "认领人id")
    private Long claimPerson;

     /**
     * 认领人姓名
     */
    @ApiModelProperty(value = "认领人姓名")
    private String claimPersonName;

     /**
     * 认领时间
     */
    @ApiModelProperty(value = "认领时间")
    private LocalDateTime claimTime;

    /**
     * 创建单位
     */
    @ApiModelProperty(value = "创建单位")
    private Long createUnit;

     /**
     * 创建单位名称
     */
    @ApiModelProperty(value = "创建单位名称")
    private String createUnitName;

    /**
     * Each entry is a loosely typed map, so only the code that fills the list decides the keys and
     * value types, and readers must cast values from Object. This list is separate from the single
     * labelId and labelName strings, and nothing here keeps them in step.
     */
    @ApiModelProperty(value = "客户标签")
    private List<Map<String,Object>> labelList;

    /**
     * Uses the same map-per-entry shape as labelList. The setter keeps the caller's list
     * reference, so later edits the caller makes to that list show through the getter.
     */
    @ApiModelProperty(value = "团队成员")
    private List<Map<String,Object>> teamNumberList;

    /**
     * Returns the boxed Long as stored. It is null until setLeadsId runs, so unboxing it into a
     * primitive long before then throws a NullPointerException.
     */
    public Long getLeadsId() {
        return leadsId;
    }

    /**
     * Stores the id with no null or range check, so zero or negative values pass through
     * unchanged.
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

    /**
     * The contact name is a separate field from leadsName, and setting one never changes the
     * other.
     */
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
     * Returns only the raw sex code. The display text lives in sexLabel, whose accessors sit near
     * the end of the class, and this getter never derives it.
     */
    public String getSex() {
        return sex;
    }

    /**
     * Changing the code leaves sexLabel as it was. A caller that replaces the code must also reset
     * the label, or the two will disagree.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Mobile phone and telephone are free strings with no format, length or emptiness check. An
     * empty string is stored as readily as a number.
     */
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

    /**
     * Returns the level code. Its display text is levelNewLabel, which is set on its own through
     * setLevelNewLabel.
     */
    public String getLevelNew() {
        return levelNew;
    }

    public void setLevelNew(String levelNew) {
        this.levelNew = levelNew;
    }

    /**
     * Returns the trade code only. This getter neither reads nor fills tradeLabel or otherTrade,
     * which are independent fields.
     */
    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    /**
     * The campaign id and campaignName are set separately. A non-null id can sit beside a null
     * name if the caller fills only one of them.
     */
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
     * Returns the origin code. Its display text is leadsOriginLabel, whose accessors appear near
     * the end of the class.
     */
    public String getLeadsOrigin() {
        return leadsOrigin;
    }

    public void setLeadsOrigin(String leadsOrigin) {
        this.leadsOrigin = leadsOrigin;
    }

    /**
     * Returns the free text as stored, with no length or content check in this class.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the state code. Its display text is stateLabel, which is filled by its own setter
     * and never computed here.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The charge person id is a boxed Long paired with chargePersonName further down, and callers
     * fill the two independently.
     */
    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * Stays null unless a caller sets it. Only callers keep this id in step with the
     * transformation customer name.
     */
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
     * The transformation opportunity id is independent of opportunityId further down. This class
     * never copies one into the other.
     */
    public Long getTransformationOpportunityId() {
        return transformationOpportunityId;
    }

    public void setTransformationOpportunityId(Long transformationOpportunityId) {
        this.transformationOpportunityId = transformationOpportunityId;
    }

    public String getTransformationOpportunityName() {
        return transformationOpportunityName;
    }

    public void setTransformationOpportunityName(String transformationOpportunityName) {
        this.transformationOpportunityName = transformationOpportunityName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Returns the region code only. regionLabel is a separate field at the end of the class, even
     * though both carry the same annotation text, and this getter never reads it.
     */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The free-form address text is independent of region, and nothing here joins or checks the
     * two.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Returns the creator id as a boxed Long. The name sits in createPersonName, and neither field
     * is filled from the other.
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

    /**
     * The department id is a Long, distinct from the String createDepartmentName, so a null id
     * with a set name is possible.
     */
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
     * Returns the last changer id. changeTime is a separate field, so setting one never stamps the
     * other.
     */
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

    /**
     * LocalDateTime carries no zone or offset, so the value means whatever zone the writer used.
     */
    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * The owning department id is separate from createDepartment. The two can differ, and neither
     * is copied into the other.
     */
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
     * Returns the latest follow-up time as a zone-less LocalDateTime. Nothing here orders it
     * against nextTime, so a next contact earlier than the last follow-up is accepted.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * Returns the abandoned reason code. Its label (abandonedReasonLabel) and the free-text detail
     * (abandonedDescribe) are separate fields, and all three are set independently.
     */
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

    public String getCustomerNeeds() {
        return customerNeeds;
    }

    public void setCustomerNeeds(String customerNeeds) {
        this.customerNeeds = customerNeeds;
    }

    /**
     * Unlike most ids in this class, productId is a String rather than a Long. Any numeric use
     * needs a parse by the caller, which fails on non-numeric text.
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
     * Returns the discovery time, which is zone-less like the other LocalDateTime fields and never
     * defaulted to the current time.
     */
    public LocalDateTime getFindTime() {
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    /**
     * The customer id is a separate field from transformationCustomerId, and this class does not
     * link the two.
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

    /**
     * Returns pkContent as an ordinary stored String, with no parsing or splitting here.
     */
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

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    /**
     * labelId is a String, not a Long, and stands apart from labelList. Neither is built from the
     * other.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * originLeads is a boxed Long that is separate from leadsId. This class never compares or
     * copies the two.
     */
    public Long getOriginLeads() {
        return originLeads;
    }

    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    /**
     * Returns the raw claim type string. The setter accepts any value, not only those listed in
     * the field's annotation, and claimTypeLabel is never derived from it.
     */
    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    /**
     * The claim person id, name and time are three separate fields. Setting a claim type does not
     * fill any of them.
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
     * The creating unit id is separate from ownUnit, and its name is kept in createUnitName.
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
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this object. It is null until set.
     */
    public List<Map<String, Object>> getLabelList() {
        return labelList;
    }

    /**
     * Keeps the caller's list reference. Passing null clears the field, an empty list is kept as
     * empty, and the class treats the two cases no differently.
     */
    public void setLabelList(List<Map<String, Object>> labelList) {
        this.labelList = labelList;
    }

    /**
     * Returns the stored reference in the same way as getLabelList, so the caller and this object
     * share one list.
     */
    public List<Map<String, Object>> getTeamNumberList() {
        return teamNumberList;
    }

    public void setTeamNumberList(List<Map<String, Object>> teamNumberList) {
        this.teamNumberList = teamNumberList;
    }

    /**
     * The label accessors are grouped at the end of the class instead of beside their codes. This
     * order has no effect on behaviour.
     */
    public String getLeadsOriginLabel() {
        return leadsOriginLabel;
    }

    public void setLeadsOriginLabel(String leadsOriginLabel) {
        this.leadsOriginLabel = leadsOriginLabel;
    }

    /**
     * Returns only what setSexLabel stored. The value is never looked up from sex.
     */
    public String getSexLabel() {
        return sexLabel;
    }

    public void setSexLabel(String sexLabel) {
        this.sexLabel = sexLabel;
    }

    public String getTradeLabel() {
        return tradeLabel;
    }

    public void setTradeLabel(String tradeLabel) {
        this.tradeLabel = tradeLabel;
    }

    public String getStateLabel() {
        return stateLabel;
    }

    public void setStateLabel(String stateLabel) {
        this.stateLabel = stateLabel;
    }

    /**
     * Holds the display text of levelNew. If only the level code is set, this stays null.
     */
    public String getLevelNewLabel() {
        return levelNewLabel;
    }

    public void setLevelNewLabel(String levelNewLabel) {
        this.levelNewLabel = levelNewLabel;
    }

    public String getAbandonedReasonLabel() {
        return abandonedReasonLabel;
    }

    public void setAbandonedReasonLabel(String abandonedReasonLabel) {
        this.abandonedReasonLabel = abandonedReasonLabel;
    }

    /**
     * Holds the display text of claimType. If only claimType is set, this stays null.
     */
    public String getClaimTypeLabel() {
        return claimTypeLabel;
    }

    public void setClaimTypeLabel(String claimTypeLabel) {
        this.claimTypeLabel = claimTypeLabel;
    }

    /**
     * createTime is a zone-less LocalDateTime set only by the caller. It is never stamped by this
     * class.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the display text for region as stored. Like the other label fields, it starts null
     * and changes only through setRegionLabel.
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }
}
