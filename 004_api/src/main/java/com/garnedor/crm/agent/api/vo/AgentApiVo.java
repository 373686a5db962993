/*
 * Holds one agent record as a mutable bean: private fields, each with a plain getter and setter,
 * only the default constructor, and no validation or conversion in any accessor. The service
 * interfaces in this package return it from getById, list and paged queries and duplicate checks,
 * and take it as the argument to updateById, so one instance can go out to a caller and come back
 * in. Several values appear twice in different forms, such as an id beside a display name, or a
 * typed timestamp beside a string copy. Nothing here keeps those pairs in step.
 */
package com.garnedor.crm.agent.api.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
* (AgentApiVo)实体类
*
*/
public class AgentApiVo {


	/**
	 * 代理商id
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
	 * 代理商属性
	 */
	private String agentType;

	/**
	 * 合作性质
	 */
	private String cooperativeNature;

	/**
	 * 签约状态
	 */
	private String signingStatus;

	/**
	 * 签约开始时间
	 */
	private LocalDate signingStartTime;

	/**
	 * 签约结束时间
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
	 * 地址值
	 */
	@ApiModelProperty("地址值")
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
	 * 县
	 */
	private String county;

	/**
	 * 详细地址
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
	 * 代理商来源
	 */
	private String agentOrigin;

	/**
	 * 最后一次跟进时间
	 */
	private LocalDateTime trackTime;

	/**
	 * 下次跟进时间
	 */
	private LocalDateTime nextTime;

	/**
	 * 代理商行业
	 */
	private String agentTrade;

	/**
	 * 自定义行业
	 */
	private String customTrade;

	/**
	 * 代理商等级
	 */
	private String agentLevel;

	/**
	 * 关联营销活动id
	 */
	private Long campaignId;

	/**
	 * 关联营销活动名称
	 */
	private String campaignName;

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
	 * 删除标记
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
	 * 拓展商机数量
	 */
	private String expandOpportunityNumber;

	/**
	 * 拓展客户数量
	 */
	private String expandCustomerNumber;

	/**
	 * 标签ids
	 */
	@ApiModelProperty("标签ids")
	private String labelId;

	/**
	 * 标签名称
	 */
	@ApiModelProperty("标签名称")
	private String labelName;

	/**
	 * ai标签
	 */
	@ApiModelProperty("ai标签")
	private String aiTags;

	/**
	 * ai标签名称
	 */
	@ApiModelProperty("ai标签名称")
	private String aiTagName;

	/**
	 * 个人代理商所在企业
	 */
	@ApiModelProperty("个人代理商所在企业")
	private String agentCompany;

	/**
	 * 是否关注
	 */
	@ApiModelProperty("是否关注")
	private Boolean focus;

	/**
	 * 关联商机数量
	 */
	@ApiModelProperty("关联商机数量")
	private String opptyAmount;

	/**
	 * 关联客户数量
	 */
	@ApiModelProperty("关联客户数量")
	private String customerAmount;

	/**
	 * 企业地址
	 */
	@ApiModelProperty("企业地址")
	private String address;

	/**
	 * 创建时间（导出）
	 */
	@ApiModelProperty("创建时间（导出）")
	private String createDate;

	/**
	 * 最后一次跟进时间
	 */
	@ApiModelProperty("最后一次跟进时间")
	private String lastTrackTime;

	/**
	 * 最后一次跟进记录
	 */
	@ApiModelProperty("最后一次跟进记录")
	private String lastTrackRecord;

	/**
	 * The field is a Long wrapper with no initial value, so this returns null on a freshly
	 * constructed instance until setAgentId is called.
	 */
	public Long getAgentId() {
		return agentId;
	}

	/**
	 * Stores the value as given; passing null is accepted and clears the id.
	 */
	public void setAgentId(Long agentId) {
		this.agentId = agentId;
	}

	/**
	 * Returned exactly as stored, with no trimming or case folding, so any normalising for name
	 * matching has to happen outside this bean.
	 */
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

	/**
	 * The signing dates are LocalDate with no time part, unlike trackTime, nextTime, createTime
	 * and changeTime, which are LocalDateTime.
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

	/**
	 * No comparison with signingStartTime is made, so an end date before the start date is stored
	 * unchanged.
	 */
	public void setSigningEndTime(LocalDate signingEndTime) {
		this.signingEndTime = signingEndTime;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * mobilePhone and telephone are separate free-form strings; setting one never fills in the
	 * other.
	 */
	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * province, city, county and addressDetail are stored apart from regionLabel and address, and
	 * no setter here rebuilds the combined values from the parts.
	 */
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

	/**
	 * chargePerson holds the person's id and chargePersonName the display name; each setter
	 * touches only its own field, so changing the person means calling both.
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
	 * Same pairing as the charge person: ownDepartment is the id and ownDepartmentName the name,
	 * and the two are never synchronised here.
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

	public String getAgentOrigin() {
		return agentOrigin;
	}

	public void setAgentOrigin(String agentOrigin) {
		this.agentOrigin = agentOrigin;
	}

	/**
	 * trackTime is the typed value; lastTrackTime further down is a separate String that this
	 * setter does not update.
	 */
	public LocalDateTime getTrackTime() {
		return trackTime;
	}

	public void setTrackTime(LocalDateTime trackTime) {
		this.trackTime = trackTime;
	}

	/**
	 * Not checked against trackTime, so a next time earlier than the last one is accepted.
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
	 * createPerson is an id paired with createPersonName, and changePerson with changePersonName;
	 * each of the four is set on its own.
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
	 * createTime is typed; createDate is an independent String, and setting either leaves the
	 * other as it was.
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
	 * Kept as an opaque String; this class gives its values no meaning and does not filter on
	 * them.
	 */
	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * The product, customer, area and industry authorization types are four independent strings
	 * with no shared rule between them.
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
	 * Counts are held as String, not a number; a caller that needs arithmetic must parse them, and
	 * Long.parseLong would throw NumberFormatException on null or non-numeric text.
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
	 * The annotation marks this as label ids, yet it is one String; nothing here splits it or
	 * checks it against labelName.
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
	 * aiTags and aiTagName mirror the labelId and labelName pair and are likewise set one at a
	 * time.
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

	/**
	 * 获取：地址值
	 */
	public String getRegionLabel() {
		return regionLabel;
	}


	/**
	 * 设置：地址值
	 */
	public void setRegionLabel(String regionLabel) {
		this.regionLabel = regionLabel;
	}

	/**
	 * Returned as stored; no relation to agentType or agentNature is checked.
	 */
	public String getAgentCompany() {
		return agentCompany;
	}

	public void setAgentCompany(String agentCompany) {
		this.agentCompany = agentCompany;
	}

	/**
	 * Boolean wrapper, so there are three states: true, false and null when never set.
	 * Auto-unboxing a null result into a primitive boolean throws NullPointerException.
	 */
	public Boolean getFocus() {
		return focus;
	}

	public void setFocus(Boolean focus) {
		this.focus = focus;
	}

	/**
	 * A String count like the expand fields; no link to expandOpportunityNumber is maintained.
	 */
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

	/**
	 * Per its annotation this is the creation time in string form for export; it is not derived
	 * from createTime here, so the caller must fill it.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * A string form of the last follow-up time, held apart from trackTime; lastTrackRecord beside
	 * it carries the text of that follow-up.
	 */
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

	/**
	 * A String count paired in meaning with opptyAmount; not parsed or validated.
	 */
	public String getCustomerAmount() {
		return customerAmount;
	}

	public void setCustomerAmount(String customerAmount) {
		this.customerAmount = customerAmount;
	}

	/**
	 * customTrade is stored alongside agentTrade, and the two fields are independent; neither
	 * setter clears or overrides the other.
	 */
	public String getCustomTrade() {
		return customTrade;
	}

	public void setCustomTrade(String customTrade) {
		this.customTrade = customTrade;
	}
}
