/*
 * Carries one agent's data as a mutable bean with no logic of its own. Every field starts null,
 * changes only through its setter and comes back unchanged from its getter. Nothing is validated,
 * defaulted or derived here: counts, totals, dates and names are whatever the filling code stored.
 * Several ids sit beside a matching name or label field, and each field of a pair is set on its
 * own. Whoever fills the object therefore has to keep those pairs consistent, because no setter
 * updates its partner.
 */
package com.garnedor.crm.agent.vo;

import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * 代理商vo
 *
 */
public class AgentVo {
    /**
     * id
     */
    private Long agentId;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 代理商性质
     */
    private String agentNature;

    /**
     * 代理商类型
     */
    private String agentType;

    /**
     * 合作属性
     */
    private String cooperativeNature;

    /**
     * 签约状态
     */
    private String signingStatus;

    /**
     * 签约有效周期-开始
     */
    private LocalDate signingStartTime;

    /**
     * 签约有效周期-结束
     */
    private LocalDate signingEndTime;

    /**
     * 电话
     */
    private String telephone;

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 行政区域标签
     */
    private String regionLabel;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区、县
     */
    private String county;

    /**
     * 定位，输入用户选择的位置的详细地址
     */
    private String addressDetail;

    /**
     * 备注
     */
    private String remark;

    /**
     * 负责人id
     */
    private Long chargePerson;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 所属部门id
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 代理商来源，对应 CRM客户来源，多选
     */
    private String agentOrigin;

    /**
     * 下次跟进时间
     */
    private LocalDateTime trackTime;

    /**
     * 下次联系时间
     */
    private LocalDateTime nextTime;

    /**
     * 代理商行业，对应 CRM 数据字典中的 客户行业。
     */
    private String agentTrade;

    /**
     * 代理商评级
     */
    private String agentLevel;

    /**
     * 市场活动ID
     */
    private Long campaignId;

    /**
     * 市场活动来源名称
     */
    private String campaignName;

    /**
     * 创建人id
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
     * 创建人所属部门id
     */
    private Long createDepartment;

    /**
     * 创建人所属部门名称
     */
    private String createDepartmentName;

    /**
     * 修改人id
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
     * 删除标志
     */
    private String delFlag;

    /**
     * 产品授权类型
     */
    private String productAuthorizationType;

    /**
     * 客户授权类型
     */
    private String customerAuthorizationType;

    /**
     * 区域授权类型
     */
    private String areaAuthorizationType;

    /**
     * 行业授权类型
     */
    private String industryAuthorizationType;
    /**
     * 拓展商机编号
     */
    private String expandOpportunityNumber;

    /**
     * 拓展客户编号
     */
    private String expandCustomerNumber;

    /**
     * 标签id
     */
    private String labelId;

    /**
     * 标签名称
     */
    private String labelName;

    /**
     * AI标签
     */
    private String aiTags;

    /**
     * AI标签名称
     */
    private String aiTagName;

    /**
     * 所属代理商
     */
    private String agentCompany;

    /**
     * 联系人数量
     */
    private Long contactAmount;

    /**
     * 商机数量
     */
    private Long opportunityTotalAmount;

    /**
     * 客户数量
     */
    private Long customerTotalAmount;

    /**
     * 未完成商机数量
     */
    private Long opportunityUnfinishedAmount;

    /**
     * 线索数量
     */
    private Long leadsAmount;

    /**
     * 团队成员数量
     */
    private Long teamMemberAmount;

    /**
     * 附件数量
     */
    private Long fileInfoAmount;

    /**
     * 往来数量
     */
    private Long characterAmount;

    /**
     * 日程数量
     */
    private Long scheduleAmount;

    /**
     * 商机阶段
     */
    private String dealStage;

    /**
     * 商机总金额、客户总金额、合作金额
     */
    private String totalAmount;

    /**
     * 关注
     */
    private Boolean focus;

    /**
     * 客户行业
     */
    private String customTrade;

    /**
     * 财务信息实体类
     */
    private FinancialInfoEntity financialInfoEntity;

    /**
     * 安全级别
     */
    private String securityLevelLabel;

    /**
     * 安全级别
     */
    private Integer securityLevel;

    /**
     * Returns the financial info object exactly as stored. A caller that changes it changes the
     * one held by this object as well, and it is null until the setter is called.
     */
    public FinancialInfoEntity getFinancialInfoEntity() {
        return financialInfoEntity;
    }

    /**
     * Keeps the given reference without copying it; passing null clears the financial info.
     */
    public void setFinancialInfoEntity(FinancialInfoEntity financialInfoEntity) {
        this.financialInfoEntity = financialInfoEntity;
    }

    /**
     * The id is a boxed Long and is null until set, so unboxing it into a long before it is set
     * throws a NullPointerException.
     */
    public Long getAgentId() {
        return agentId;
    }

    /**
     * Accepts any value, including null or a non-positive number, because nothing is checked here.
     */
    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    /**
     * Stores the name as given, with no trimming and no length check.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Nature, type, cooperative nature and signing status are plain Strings. Any value can be set,
     * and none is checked against a list of allowed values here.
     */
    public String getAgentNature() {
        return agentNature;
    }

    public void setAgentNature(String agentNature) {
        this.agentNature = agentNature;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getCooperativeNature() {
        return cooperativeNature;
    }

    public void setCooperativeNature(String cooperativeNature) {
        this.cooperativeNature = cooperativeNature;
    }

    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }

    /**
     * Telephone and mobile phone are separate fields with no format check, so either, both or
     * neither may be filled.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * The region label and the province, city and county parts are set independently. Changing one
     * part updates neither the label nor the other parts.
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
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

    /**
     * Holds the detailed address as free text beside the separate region parts; nothing here joins
     * them together.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The person id and chargePersonName are independent fields. Setting a new id leaves the old
     * name in place until setChargePersonName is also called.
     */
    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Like the charge person pair, the department id and ownDepartmentName must be set together to
     * stay matched.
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

    /**
     * Held as one String, with no splitting or joining done here. The form that multiple values
     * take is therefore fixed by whoever fills the field.
     */
    public String getAgentOrigin() {
        return agentOrigin;
    }

    public void setAgentOrigin(String agentOrigin) {
        this.agentOrigin = agentOrigin;
    }

    /**
     * LocalDateTime carries no time zone, so the value is read in whatever zone the code that set
     * it assumed.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Set separately from trackTime, and no ordering between the two times is checked.
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public String getAgentTrade() {
        return agentTrade;
    }

    public void setAgentTrade(String agentTrade) {
        this.agentTrade = agentTrade;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    /**
     * The campaign id and campaignName are separate fields, so either one can be null while the
     * other is set.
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
     * Creator id, name and department follow the same split: each id has its own name field, and
     * each must be set on its own.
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
     * Stored as given, because this class does not stamp the time; it stays null unless the
     * filling code sets it.
     */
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

    /**
     * Like the creator pair, the modifier id and name do not update each other.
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

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * A String with no fixed set of values in this class, so comparisons against it must use the
     * exact text the filling code wrote.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The four authorization type fields are independent Strings with no checks or defaults.
     */
    public String getProductAuthorizationType() {
        return productAuthorizationType;
    }

    public void setProductAuthorizationType(String productAuthorizationType) {
        this.productAuthorizationType = productAuthorizationType;
    }

    public String getCustomerAuthorizationType() {
        return customerAuthorizationType;
    }

    public void setCustomerAuthorizationType(String customerAuthorizationType) {
        this.customerAuthorizationType = customerAuthorizationType;
    }

    public String getAreaAuthorizationType() {
        return areaAuthorizationType;
    }

    public void setAreaAuthorizationType(String areaAuthorizationType) {
        this.areaAuthorizationType = areaAuthorizationType;
    }

    public String getIndustryAuthorizationType() {
        return industryAuthorizationType;
    }

    public void setIndustryAuthorizationType(String industryAuthorizationType) {
        this.industryAuthorizationType = industryAuthorizationType;
    }

    /**
     * Held as Strings rather than numbers, so leading zeros or letters in these numbers are kept
     * unchanged.
     */
    public String getExpandOpportunityNumber() {
        return expandOpportunityNumber;
    }

    public void setExpandOpportunityNumber(String expandOpportunityNumber) {
        this.expandOpportunityNumber = expandOpportunityNumber;
    }

    public String getExpandCustomerNumber() {
        return expandCustomerNumber;
    }

    public void setExpandCustomerNumber(String expandCustomerNumber) {
        this.expandCustomerNumber = expandCustomerNumber;
    }

    /**
     * labelId and labelName are each a single String set separately, so this class does not keep
     * their entries in step.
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
     * The AI tag value and aiTagName follow the same rule as the label pair.
     */
    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    public String getAiTagName() {
        return aiTagName;
    }

    public void setAiTagName(String aiTagName) {
        this.aiTagName = aiTagName;
    }

    public String getAgentCompany() {
        return agentCompany;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }

    /**
     * Counts are boxed Longs, so null and zero are distinct values, and unboxing a null count
     * throws.
     */
    public Long getContactAmount() {
        return contactAmount;
    }

    public void setContactAmount(Long contactAmount) {
        this.contactAmount = contactAmount;
    }

    public Long getOpportunityTotalAmount() {
        return opportunityTotalAmount;
    }

    public void setOpportunityTotalAmount(Long opportunityTotalAmount) {
        this.opportunityTotalAmount = opportunityTotalAmount;
    }

    /**
     * Not derived from opportunityTotalAmount; each count is set on its own, and no relation
     * between the two is enforced.
     */
    public Long getOpportunityUnfinishedAmount() {
        return opportunityUnfinishedAmount;
    }

    public void setOpportunityUnfinishedAmount(Long opportunityUnfinishedAmount) {
        this.opportunityUnfinishedAmount = opportunityUnfinishedAmount;
    }

    public Long getLeadsAmount() {
        return leadsAmount;
    }

    public void setLeadsAmount(Long leadsAmount) {
        this.leadsAmount = leadsAmount;
    }

    /**
     * Team member, attachment, character and schedule counts are stored as given; nothing here
     * recounts them from actual records.
     */
    public Long getTeamMemberAmount() {
        return teamMemberAmount;
    }

    public void setTeamMemberAmount(Long teamMemberAmount) {
        this.teamMemberAmount = teamMemberAmount;
    }

    public Long getFileInfoAmount() {
        return fileInfoAmount;
    }

    public void setFileInfoAmount(Long fileInfoAmount) {
        this.fileInfoAmount = fileInfoAmount;
    }

    public Long getCharacterAmount() {
        return characterAmount;
    }

    public void setCharacterAmount(Long characterAmount) {
        this.characterAmount = characterAmount;
    }

    public Long getScheduleAmount() {
        return scheduleAmount;
    }

    public void setScheduleAmount(Long scheduleAmount) {
        this.scheduleAmount = scheduleAmount;
    }

    /**
     * The deal stage is plain text with no link to the opportunity counts.
     */
    public String getDealStage() {
        return dealStage;
    }

    public void setDealStage(String dealStage) {
        this.dealStage = dealStage;
    }

    /**
     * This is a String, not a number. Callers must parse it before doing any arithmetic, for
     * example with new BigDecimal(vo.getTotalAmount()), and that parse fails on null or
     * non-numeric text.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The flag has three states: null, true and false. Writing if (vo.getFocus()) throws when it
     * is null, whereas Boolean.TRUE.equals(vo.getFocus()) treats null as false.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    /**
     * The signing dates are LocalDate values with no time part, and the setters do not check that
     * the start falls on or before the end.
     */
    public LocalDate getSigningStartTime() {
        return signingStartTime;
    }

    public void setSigningStartTime(LocalDate signingStartTime) {
        this.signingStartTime = signingStartTime;
    }

    public LocalDate getSigningEndTime() {
        return signingEndTime;
    }

    public void setSigningEndTime(LocalDate signingEndTime) {
        this.signingEndTime = signingEndTime;
    }

    /**
     * Separate from agentTrade, and the two industry fields are set independently.
     */
    public String getCustomTrade() {
        return customTrade;
    }

    public void setCustomTrade(String customTrade) {
        this.customTrade = customTrade;
    }

    /**
     * Not derived from any other count; like the rest, it is whatever the filling code stored.
     */
    public Long getCustomerTotalAmount() {
        return customerTotalAmount;
    }

    public void setCustomerTotalAmount(Long customerTotalAmount) {
        this.customerTotalAmount = customerTotalAmount;
    }

    /**
     * The label text and the integer securityLevel are set separately, so no mapping from one to
     * the other is applied here.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Accepts any Integer, including null or a negative value, because no range is enforced.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
