/*
 * Carries one agent record mapped by MyBatis-Plus onto CRM_AGENT, plus derived values for display
 * and export. Persisted fields cover identity, classification, signing period, contact and
 * address, ownership, tracking times, campaign source, audit data, per-kind authorization
 * settings, labels and a security level. Fields marked exist = false, such as the counts, the
 * focus flag and the text-formatted dates, have no column and stay null until a custom query or
 * service code fills them. Several fields carry ExcelHeader labels. Person, department and
 * campaign references are stored twice, as a Long id and a name column.
 */
package com.garnedor.crm.agent.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 代理商实体类
 * </p>
 *
 */
@TableName("CRM_AGENT")
public class AgentEntity {


    /**
     * ASSIGN_ID lets MyBatis-Plus generate this Long key on insert when it is null.
     * AgentAuthorizationEntity refers to the same agent through a String agentId, so lookups
     * between the two need a conversion.
     */
    @TableId(value = "AGENT_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private Long agentId;

    @TableField("AGENT_NAME")
    @ExcelHeader("代理商名称")
    private String agentName;

    @TableField("AGENT_NATURE")
    @ExcelHeader("代理商性质")
    private String agentNature;

    @TableField("AGENT_TYPE")
    @ExcelHeader("代理商类型")
    private String agentType;


    @TableField("COOPERATIVE_NATURE")
    @ExcelHeader("合作属性")
    private String cooperativeNature;

    @TableField("SIGNING_STATUS")
    @ExcelHeader("签约状态")
    private String signingStatus;

    /**
     * The signing period is held as dates without a time of day, unlike the LocalDateTime tracking
     * and audit fields. Nothing in this class checks that the start date falls before the end
     * date.
     */
    @TableField("SIGNING_START_TIME")
    @ExcelHeader("签约开始日期")
    private LocalDate signingStartTime;

    @TableField("SIGNING_END_TIME")
    @ExcelHeader("签约结束日期")
    private LocalDate signingEndTime;

    @TableField("TELEPHONE")
    private String telephone;

    @TableField("MOBILE_PHONE")
    private String mobilePhone;


    /**
     * regionLabel is its own column and is not built here from province, city and county. Code
     * that changes the address parts must also update regionLabel, or the stored label and the
     * parts drift apart.
     */
    @ApiModelProperty(value = "地址值")
    @TableField("REGION_LABEL")
    private String regionLabel;

    @TableField("PROVINCE")
    private String province;

    @TableField("CITY")
    private String city;

    @TableField("COUNTY")
    private String county;

    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    @TableField("REMARK")
    private String remark;

    /**
     * chargePerson and chargePersonName are both stored, so a change of responsible person must
     * set both or the saved name goes stale. ownDepartment, campaignId and createDepartment follow
     * the same id-plus-name pattern.
     */
    @TableField("CHARGE_PERSON")
    @ExcelHeader("")
    private Long chargePerson;

    @TableField("CHARGE_PERSON_NAME")
    @ExcelHeader("负责人")
    private String chargePersonName;

    @TableField("OWN_DEPARTMENT")
    @ExcelHeader("")
    private Long ownDepartment;

    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    @TableField("AGENT_ORIGIN")
    @ExcelHeader("代理商来源")
    private String agentOrigin;

    /**
     * trackTime and nextTime are persisted LocalDateTime values. The lastTrackTime String further
     * down is a separate field with no column, and nothing in this class copies one into the
     * other.
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    @TableField("NEXT_TIME")
    private LocalDateTime nextTime;

    /**
     * agentTrade and customTrade are separate columns; setting one leaves the other unchanged.
     */
    @TableField("AGENT_TRADE")
    private String agentTrade;

    @TableField("CUSTOM_TRADE")
    private String customTrade;

    @TableField("AGENT_LEVEL")
    private String agentLevel;

    @TableField("CAMPAIGN_ID")
    @ExcelHeader("")
    private Long campaignId;

    @TableField("CAMPAIGN_NAME")
    @ExcelHeader("市场活动来源")
    private String campaignName;

    /**
     * These creation and change audit fields are plain columns. Nothing in this class stamps them,
     * so callers set person, name and time themselves before an insert or update.
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * Kept as text like the delete flag in AgentAuthorizationEntity. A soft-deleted agent remains
     * in CRM_AGENT, so queries for live agents must filter on this column.
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * These four columns are named after the product, customer, area and industry kinds that
     * AgentAuthorizationEntity's type codes list. Each is a plain String with no constraint here.
     */
    @TableField("PRODUCT_AUTHORIZATION_TYPE")
    private String productAuthorizationType;

    @TableField("CUSTOMER_AUTHORIZATION_TYPE")
    private String customerAuthorizationType;

    @TableField("AREA_AUTHORIZATION_TYPE")
    private String areaAuthorizationType;

    @TableField("INDUSTRY_AUTHORIZATION_TYPE")
    private String industryAuthorizationType;

    /**
     * expandOpportunityNumber and expandCustomerNumber have no column and are distinct from
     * opptyAmount and customerAmount below. Filling one pair leaves the other null.
     */
    @TableField(exist = false)
    private String expandOpportunityNumber;

    @TableField(exist = false)
    private String expandCustomerNumber;

    /**
     * labelId keeps the label ids in a single String column, while labelName has no column. After
     * a load from the table the names are null until something resolves them from the ids. aiTags
     * and aiTagName work the same way.
     */
    @ApiModelProperty(value = "标签ids")
    @TableField("LABEL_ID")
    private String labelId;

    @ApiModelProperty(value = "标签名称")
    @TableField(exist = false)
    private String labelName;

    @ApiModelProperty(value = "ai标签")
    @TableField("AI_TAGS")
    private String aiTags;

    @ApiModelProperty(value = "ai标签名称")
    @TableField(exist = false)
    private String aiTagName;

    @ApiModelProperty(value = "个人代理商所在企业")
    @TableField("AGENT_COMPANY")
    private String agentCompany;

    /**
     * Boolean rather than boolean, so an agent whose focus state was never looked up reads null,
     * not false.
     */
    @ApiModelProperty(value = "是否关注")
    @TableField(exist = false)
    private Boolean focus;

    /**
     * opptyAmount and customerAmount are counts held as Strings with no column. They are filled
     * only when a query or service computes them, and they carry export headers.
     */
    @ApiModelProperty(value = "关联商机数量")
    @TableField(exist = false)
    @ExcelHeader("拓展商机数")
    private String opptyAmount;

    @ApiModelProperty(value = "关联客户数量")
    @TableField(exist = false)
    @ExcelHeader("拓展客户数")
    private String customerAmount;

    @ApiModelProperty(value = "企业地址")
    @TableField(exist = false)
    @ExcelHeader("")
    private String address;

    /**
     * createDate is a text copy of createTime for export and has no column. It is not derived
     * automatically, so it stays null unless set.
     */
    @ApiModelProperty(value = "创建时间（导出）")
    @TableField(exist = false)
    @ExcelHeader("创建时间")
    private String createDate;

    @TableField("CREATE_DEPARTMENT")
    @ExcelHeader("")
    private Long createDepartment;

    @TableField("CREATE_DEPARTMENT_NAME")
    @ExcelHeader("创建部门")
    private String createDepartmentName;

    @ApiModelProperty(value = "最后一次跟进时间")
    @TableField(exist = false)
    @ExcelHeader("最后一次跟进时间")
    private String lastTrackTime;

    @ApiModelProperty(value = "最后一次跟进记录")
    @TableField(exist = false)
    @ExcelHeader("最后一次跟进记录")
    private String lastTrackRecord;

    /**
     * Integer, so a row with no security level maps to null rather than 0.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * Returns null on a new entity until MyBatis-Plus assigns the key during insert, after which
     * the generated value is readable here.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public String getAgentOrigin() {
        return agentOrigin;
    }

    public void setAgentOrigin(String agentOrigin) {
        this.agentOrigin = agentOrigin;
    }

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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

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

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getAgentCompany() {
        return agentCompany;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }

    /**
     * Unboxing a null result, for example in an if condition, throws NullPointerException, so
     * callers should compare with Boolean.TRUE.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public String getOpptyAmount() {
        return opptyAmount;
    }

    public void setOpptyAmount(String opptyAmount) {
        this.opptyAmount = opptyAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Stores the text as given. It does not change createTime, and setCreateTime does not refresh
     * this value.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastTrackTime() {
        return lastTrackTime;
    }

    public void setLastTrackTime(String lastTrackTime) {
        this.lastTrackTime = lastTrackTime;
    }

    public String getLastTrackRecord() {
        return lastTrackRecord;
    }

    public void setLastTrackRecord(String lastTrackRecord) {
        this.lastTrackRecord = lastTrackRecord;
    }

    public String getCustomerAmount() {
        return customerAmount;
    }

    public void setCustomerAmount(String customerAmount) {
        this.customerAmount = customerAmount;
    }

    public String getCustomTrade() {
        return customTrade;
    }

    public void setCustomTrade(String customTrade) {
        this.customTrade = customTrade;
    }

    /**
     * Returns null for rows whose SECURITY_LEVEL column is empty, so comparisons must handle null
     * before unboxing.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
