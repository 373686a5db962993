/*
 * Holds one row of the CRM_POOL_CUSTOMER table as a mutable object that MyBatis-Plus reads and
 * writes, Jackson turns into JSON and Swagger describes. Each private field is bound to one column
 * by an explicit name and is reached only through a plain getter and setter pair. These accessors
 * store or return the reference unchanged, with no validation and no cross-field checks. Related
 * values sit in separate fields with no link between them: an id and its display name, or the
 * current and previous owner. Keeping them consistent therefore falls to whatever code fills the
 * object before it is saved.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("客户公海池客户")
@TableName("CRM_POOL_CUSTOMER")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PoolCustomerEntity {
    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills this id from its identifier generator on insert
     * when the field is still null; a value set beforehand is inserted as given. Column names are
     * spelled out here and on every other field. Renaming a Java field therefore changes its JSON
     * key and accessor names but not the column it maps to.
     */
    @ApiModelProperty("客户id")
    @TableId(value = "CUSTOMER_ID", type = IdType.ASSIGN_ID)
    private Long customerId;

    @ApiModelProperty("客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    @ApiModelProperty("客户简称")
    @TableField("CUSTOMER_REFERRED_NAME")
    private String customerReferredName;

    @ApiModelProperty("客户别称")
    @TableField("CUSTOMER_ALIAS")
    private String customerAlias;

    @ApiModelProperty("客户类型")
    @TableField("CUSTOMER_TYPE")
    private String customerType;

    /**
     * The department id and the name in the next field are two independent columns. Nothing here
     * derives one from the other, so code that moves a customer to another department must set
     * both, or the stored name keeps showing the old department.
     */
    @ApiModelProperty("所属部门id")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * The current owner id and name pair. The old-owner fields further down are separate columns,
     * so replacing this pair copies nothing into them; the caller has to fill them before
     * overwriting.
     */
    @ApiModelProperty("负责人id")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    @ApiModelProperty("负责人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    @ApiModelProperty("客户来源")
    @TableField("CUSTOMER_ORIGIN")
    private String customerOrigin;

    @ApiModelProperty("创建部门")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty("行业")
    @TableField("TRADE")
    private String trade;

    @ApiModelProperty("其他行业")
    @TableField("OTHER_TRADE")
    private String otherTrade;

    @ApiModelProperty("电话")
    @TableField("TELEPHONE")
    private String telephone;

    @ApiModelProperty("客户等级")
    @TableField("CUST_LEVEL")
    private String custLevel;

    @ApiModelProperty("客户性质")
    @TableField("CUSTOMER_ATTRIBUTE")
    private String customerAttribute;

    @ApiModelProperty("网址")
    @TableField("WEBSITE")
    private String website;

    /**
     * Kept as a String, so any numeric comparison or total needs parsing first. A value like
     * "1,000" will not parse with Long.parseLong.
     */
    @ApiModelProperty("员工数量")
    @TableField("STAFF_NUMBER")
    private String staffNumber;

    @ApiModelProperty("企业描述")
    @TableField("ENTERPRISE_DESCRIBE")
    private String enterpriseDescribe;

    /**
     * Like the department and owner pairs, the campaign id and the campaign name below are set
     * separately and can drift apart if only one is updated.
     */
    @ApiModelProperty("市场活动id")
    @TableField("CAMPAIGN_ID")
    private Long campaignId;

    @ApiModelProperty("市场活动名称")
    @TableField("CAMPAIGN_NAME")
    private String campaignName;

    @ApiModelProperty("下次活动时间")
    @TableField("NEXT_TIME")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private LocalDateTime nextTime;

    /**
     * Stored as a String while customerId is a Long, so linking a customer to its parent needs a
     * conversion on one side. For example, Long.valueOf(42).equals("42") is false.
     */
    @ApiModelProperty("上级客户id")
    @TableField("SUPERIOR_CUSTOMER_ID")
    private String superiorCustomerId;

    @ApiModelProperty("上级客户名字")
    @TableField("SUPERIOR_CUSTOMER_NAME")
    private String superiorCustomerName;

    @ApiModelProperty("备注")
    @TableField("REMARK")
    private String remark;

    @ApiModelProperty("省")
    @TableField("PROVINCE")
    private String province;

    @ApiModelProperty("市")
    @TableField("CITY")
    private String city;

    @ApiModelProperty("县")
    @TableField("COUNTY")
    private String county;

    @ApiModelProperty("详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    @ApiModelProperty("创建人id")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty("上次修改人id")
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @ApiModelProperty("上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @ApiModelProperty("上次修改时间")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT")
    private String ownUnit;

    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * Kept as a String, so ordering by this column compares text rather than numbers: "10" sorts
     * before "9" because '1' is less than '9'.
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    @ApiModelProperty("状态")
    @TableField("STATE")
    private String state;

    /**
     * The flag is a String, so the values "0" and "1" must be compared as strings; "0".equals(0)
     * is false because the argument is an Integer. The field carries no MyBatis-Plus annotation
     * beyond its column name.
     */
    @ApiModelProperty("是否已删除(0 正常 1 已删除)")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty("最新跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * Another numeric-looking value held as text; arithmetic on it needs parsing, and blank or
     * formatted values need handling before that.
     */
    @ApiModelProperty("上一年营收")
    @TableField("LAST_REVENUE")
    private String lastRevenue;

    /**
     * A single String column carries all label ids for the customer. How several ids are packed
     * into it is decided by the code that writes it, not by this class.
     */
    @ApiModelProperty("标签ids")
    @TableField("LABEL_ID")
    private String labelId;

    @ApiModelProperty("地址值")
    @TableField("REGION_LABEL")
    private String regionLabel;

    @ApiModelProperty("禁止重复")
    @TableField("DISABLE_REPEAT")
    private String disableRepeat;

    /**
     * The Java name differs from the column WECHAT_OPENID. JSON and the accessors use "openId",
     * while SQL written by hand must use the column name.
     */
    @ApiModelProperty("微信openid")
    @TableField("WECHAT_OPENID")
    private String openId;

    @ApiModelProperty("ai标签")
    @TableField("AI_TAGS")
    private String aiTags;

    @ApiModelProperty("代理商id")
    @TableField("AGENT_ID")
    private Long agentId;

    @ApiModelProperty("代理商名称")
    @TableField("AGENT_NAME")
    private String agentName;

    @ApiModelProperty("客户阶段")
    @TableField("CUSTOMER_STAGE")
    private String customerStage;

    @ApiModelProperty("企业规模")
    @TableField("CORPORATE_SCALE")
    private String corporateScale;

    @ApiModelProperty("企业影响力")
    @TableField("CORPORATE_IMPACT")
    private String corporateImpact;

    @ApiModelProperty("上市状态")
    @TableField("LISTING_STATUS")
    private String listingStatus;

    @ApiModelProperty("客情关系")
    @TableField("CUSTOMER_RELATION")
    private String customerRelation;

    @ApiModelProperty("客户风险")
    @TableField("CUSTOMER_RISK")
    private String customerRisk;

    @ApiModelProperty("风险点")
    @TableField("CUSTOMER_RISK_POINT")
    private String customerRiskPoint;

    @ApiModelProperty("其他风险点")
    @TableField("OTHER_RISK_POINT")
    private String otherRiskPoint;

    /**
     * The previous owner and department, each kept as an id and name pair. Nothing here keeps them
     * in step with the current chargePerson and ownDepartment fields; the writer copies values
     * across before changing ownership.
     */
    @ApiModelProperty("原负责人")
    @TableField("OLD_CHARGE_PERSON")
    private Long oldChargePerson;

    @ApiModelProperty("原负责人名称")
    @TableField("OLD_CHARGE_PERSON_NAME")
    private String oldChargePersonName;

    @ApiModelProperty("原所属部门")
    @TableField("OLD_OWN_DEPARTMENT")
    private Long oldOwnDepartment;

    @ApiModelProperty("原所属部门名称")
    @TableField("OLD_OWN_DEPARTMENT_NAME")
    private String oldOwnDepartmentName;

    /**
     * The four lastJoin fields (user, user name, time, reason) plus the join type describe a
     * single move of the customer into the pool. They are set one by one, so an update that sets
     * only some of them leaves values from two different moves in the same row.
     */
    @ApiModelProperty("最新划入人")
    @TableField("LAST_JOIN_USER")
    private Long lastJoinUser;

    @ApiModelProperty("最新划入人姓名")
    @TableField("LAST_JOIN_USER_NAME")
    private String lastJoinUserName;

    @ApiModelProperty("最新划入时间")
    @TableField("LAST_JOIN_TIME")
    private LocalDateTime lastJoinTime;

    @ApiModelProperty("最新划入原因")
    @TableField("LAST_JOIN_REASON")
    private String lastJoinReason;

    /**
     * The join type is a String code, "1" or "2" per the annotation text, so checks must use
     * string equality; comparing with the int 1 never matches.
     */
    @ApiModelProperty("划入类型(1-自动回收，2-手动释放)")
    @TableField("LAST_JOIN_TYPE")
    private String lastJoinType;

    @ApiModelProperty("上次认领时间")
    @TableField("LAST_CLAIM_TIME")
    private LocalDateTime lastClaimTime;

    /**
     * Long id of the pool this row belongs to. It is a plain value with no mapped relation, so
     * loading the pool itself takes a separate query.
     */
    @ApiModelProperty("所属客户公海池id")
    @TableField("CUSTOMER_POOL_ID")
    private Long customerPoolId;

    @TableField("CLAIM_APPROVAL")
    private String claimApproval;

    /**
     * Integer rather than int, so an unset level stays null instead of 0. Assigning it to an int
     * unboxes it and throws a NullPointerException when it is null.
     */
    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * All accessors below are plain field access: a setter stores exactly the reference it is
     * given, null included, and a getter returns it unchanged. MyBatis-Plus, Jackson and Spring
     * binding therefore all see whatever was last set.
     */
    public String getClaimApproval() {
        return claimApproval;
    }

    /**
     * Under MyBatis-Plus's default update strategy, updateById skips fields that are null. Setting
     * a field to null through its setter therefore does not clear the column on such an update;
     * clearing needs an update wrapper that sets the column explicitly.
     */
    public void setClaimApproval(String claimApproval) {
        this.claimApproval = claimApproval;
    }

    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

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
     * LocalDateTime is immutable, so returning the stored instance directly lets callers share it
     * without any copy, and they cannot change this field through it.
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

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

    /**
     * The creator id and name are written separately by their setters. A caller that fills one
     * without the other leaves the row with an id that has no name beside it, or a name with no
     * id.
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

    /**
     * The change time is only what the caller last set. No MyBatis-Plus fill attribute is declared
     * on this column, so this class itself does not refresh it on update.
     */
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

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Takes any String, not only "0" or "1". A value outside those two is stored as given, and
     * filters that look for "0" or "1" will not match it.
     */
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

    /**
     * Sets only the id. The name, time, reason and type of the same move have their own setters
     * and must be called as well for the record to describe one move.
     */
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

    public String getLastJoinType() {
        return lastJoinType;
    }

    /**
     * No check limits the value to the two documented codes; whatever String is passed is stored
     * in LAST_JOIN_TYPE.
     */
    public void setLastJoinType(String lastJoinType) {
        this.lastJoinType = lastJoinType;
    }

    public LocalDateTime getLastClaimTime() {
        return lastClaimTime;
    }

    public void setLastClaimTime(LocalDateTime lastClaimTime) {
        this.lastClaimTime = lastClaimTime;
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
     * Returns null when no level was set. Callers comparing levels numerically must handle that
     * case before unboxing.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
