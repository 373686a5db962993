/*
 * Holds, as a mutable JavaBean, the values exchanged for customer-pool customer queries: the
 * chosen pool and keyword, many multi-value filter lists, date ranges and their flags, ordering,
 * and per-customer fields such as names, addresses, owners, stages and risk codes. It extends
 * QueryDto, so an instance can be passed wherever that type is expected. Fields are read and
 * written through public getX/setX pairs, which binders that work by JavaBean property name rely
 * on. No method computes, validates or copies anything, and all fields start as null except
 * relation, which starts as "1".
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.dto;

import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * The class declares no constructor, so Java supplies the implicit public no-argument one, which
 * bean-style binders and reflection-based tools need in order to create an instance before calling
 * the setters.
 */
@ApiModel("客户公海池客户dto")
public class PoolCustomerDto extends QueryDto {

    /**
     * Boxed Long, so null is the state before any pool is chosen; code that unboxes it to a
     * primitive long while it is still null throws NullPointerException.
     */
    @ApiModelProperty("客户公海池id")
    private Long customerPoolId;

    /**
     * Stored separately from customerScreeningCustomerName further down; setting one leaves the
     * other untouched, so a caller that wants both filled must set both.
     */
    @ApiModelProperty("关键字")
    private String customerScreening;

    /**
     * The view codes "0" and "1" named in the annotation are kept as text, so a reader must
     * compare strings: "1".equals(value) matches, while a null value, meaning no view chosen,
     * matches neither code.
     */
    @ApiModelProperty("公海池客户视图（0-全部客户，1-我可直接领取客户）")
    private String poolCustomerView;

    /**
     * Like hasContact and approveStatus below, this is a String flag with three possible states:
     * "0", "1", or null when the filter is not given, which a Boolean field would only partly
     * express.
     */
    @ApiModelProperty("关联商机 0-否，1-是")
    private String hasOpportunity;

    @ApiModelProperty("关联联系人 0-否，1-是")
    private String hasContact;

    @ApiModelProperty("认领审批中 0-否，1-是")
    private String approveStatus;

    /**
     * Each multi-value filter list can be null, empty or contain duplicates; nothing here tells
     * these apart or removes repeats, so the reader must decide, for example, whether an empty
     * list means no restriction.
     */
    @ApiModelProperty("客户类型")
    private List<String> customerTypes;

    @ApiModelProperty("客户级别")
    private List<String> custLevels;

    @ApiModelProperty("客户来源")
    private List<String> customerOrigins;

    @ApiModelProperty("客户性质")
    private List<String> customerAttributes;

    /**
     * trades and parentTrades are independent lists; filling one does not fill or narrow the
     * other.
     */
    @ApiModelProperty("客户行业")
    private List<String> trades;

    @ApiModelProperty("客户行业")
    private List<String> parentTrades;

    /**
     * Province filters are Long values here, while the single province field further down is a
     * String, so matching one against the other needs a conversion such as Long.parseLong, which
     * throws NumberFormatException on non-numeric text.
     */
    @ApiModelProperty("所在省份")
    private List<Long> provinces;

     /**
      * Parallel to the single-valued dealState field; the two are not linked, so setting the list
      * does not change dealState or the reverse.
      */
     @ApiModelProperty("成交状态")
     private List<String> dealStates;

    @ApiModelProperty("标签")
    private List<String> labelIds;

    /**
     * chargePersonIds and transChargePersonIds are separate lists with no code keeping their sizes
     * or order in step; a caller that pairs them by index must fill both in matching order itself.
     */
    @ApiModelProperty("前负责人")
    private List<String> chargePersonIds;

    @ApiModelProperty("前负责人翻译")
    private List<String> transChargePersonIds;

    /**
     * A single String, while most other person filters in this class are lists, so only one value
     * can be given here.
     */
    @ApiModelProperty("最近划入人")
    private String lastJoinUser;

    /**
     * The annotation names codes 1 and 2, stored as strings; a filter for both would be the list
     * ["1","2"], and an unknown code is accepted without complaint.
     */
    @ApiModelProperty("最近划入类型 1-自动回收，2-手动释放")
    private List<String> lastJoinTypes;

    /**
     * Works with lastJoinTimeStart and lastJoinTimeEnd below; nothing checks that start is before
     * end or that both are present, so either may be null on its own.
     */
    @ApiModelProperty("最近划入时间标识")
    private String lastJoinTimeFlag;

    /**
     * LocalDate carries no time of day and no zone, so whether the end date covers its whole day
     * is decided by the code that turns these values into a query.
     */
    @ApiModelProperty("最近划入时间自定义时间开始时间")
    private LocalDate lastJoinTimeStart;

    @ApiModelProperty("最近划入时间自定义时间结束时间")
    private LocalDate lastJoinTimeEnd;

    /**
     * creators and transCreators, like createDepartments and transCreateDepartments, are
     * independent list pairs with no code tying one to the other.
     */
    @ApiModelProperty("创建人")
    private List<String> creators;
    @ApiModelProperty("创建人翻译")
    private List<String> transCreators;

    /**
     * Department ids are Strings in this list but a Long in createDepartment further down, so
     * moving a value between them needs conversion.
     */
    @ApiModelProperty("创建部门")
    private List<String> createDepartments;
    @ApiModelProperty("创建部门翻译")
    private List<String> transCreateDepartments;

    /**
     * A single Long product id; the products list and relationProductName further down are
     * separate fields, and setting this one fills neither.
     */
    @ApiModelProperty("关联产品ID")
    private Long relationProduct;

    @ApiModelProperty("是否删除")
    private String delFlag;

    /**
     * Separate from orderNumber further down; the two ordering values are stored independently.
     */
    @ApiModelProperty("排序")
    private String timeOrder;

    /**
     * Customer ids appear twice with different element types: this list holds Long and customerIds
     * holds String, so a Long 5 and the String "5" are not equal under equals and must be
     * converted before comparing.
     */
    @ApiModelProperty("客户id集合")
    private List<Long> customerIdList;

    /**
     * A Long, while oldChargePersonId and newChargePersonId further down are Strings, so the same
     * person id may need conversion depending on which field it goes into.
     */
    private Long chargePersonId;
    /**
     * Kept apart from approveStatus above; the two are stored independently and neither updates
     * the other.
     */
    private String claimApproval;
    private String customerScreeningCustomerName;
    private String customerView;
    /**
     * startDate and endDate are plain Strings with no parsing or format check here, unlike the
     * LocalDate range fields, so a malformed value is only found by the code that parses it.
     */
    private String startDate;
    private String endDate;
    private String customerOrigin;
    private String telephone;
    private String custLevel;
    /**
     * customSearch and searchId are independent; a searchId may be set with customSearch left
     * null, or the other way round.
     */
    private String customSearch;
    private Long searchId;
    private List<String> customerIds;
    /**
     * The old and new owner ids and names are four separate Strings; names are not looked up from
     * ids here, so each must be set explicitly.
     */
    private String oldChargePersonId;
    private String oldChargePersonName;
    private String newChargePersonId;
    private String newChargePersonName;

    /**
     * Seven String flags in pairs such as contactFlag and keepContactFlag, plus keepFlag; no code
     * here enforces any relation between a flag and its keep counterpart.
     */
    private String keepFlag;
    private String contactFlag;
    private String keepContactFlag;
    private String opportunityFlag;
    private String keepOpportunityFlag;
    private String contractFlag;
    private String keepContractFlag;

    /**
     * A single boxed id, null until set; it is independent of both customer id lists above.
     */
    private Long customerId;
    private String customerName;
    /**
     * changeTime and trackTime keep date and time as LocalDateTime, while lastTrackTime further
     * down is a String, so the two do not convert into each other automatically.
     */
    private LocalDateTime changeTime;
    private LocalDateTime trackTime;
    private String changePerson;
    private String changePersonName;
    private String customerType;
    private LocalDateTime nextTime;
    private String campaignId; // 市场活动

    /**
     * A single String department, separate from the ownDepartments list, oldOwnDepartments and
     * transOwnDepartmentIds; setting any one leaves the others unchanged.
     */
    private String ownDepartment; //所属部门
    private String ownDepartmentName; //所属部门名称
    /**
     * A single Long, while customerAttributes above is a List of String, so turning ["3"] into 3L
     * needs Long.parseLong, which throws NumberFormatException for non-numeric text.
     */
    private Long customerAttribute; //客户性质
    private String province; //省
    private String city; //市
    /**
     * startTime and finalTime are LocalDate values, separate from the String startDate and endDate
     * above; nothing keeps the two ranges in agreement.
     */
    private LocalDate startTime;
    private LocalDate finalTime;
    private List<String> ownDepartments;
    private String userIdChar;
    private String relevancyVehicle;
    /**
     * Because its getter is getIsOpportunitySelPartner, JavaBean introspection sees the property
     * as isOpportunitySelPartner, including the "is" prefix.
     */
    private String isOpportunitySelPartner;
    private String lastRevenue;
    /**
     * Boxed Long that stays null until set, so unboxing it without a null check throws
     * NullPointerException.
     */
    private Long currentUserId;
    private String dealState;
    private String createTimeFlag;
    private String allType;

    private String overdueFollow; // 逾期跟进

    /**
     * Separate from the repeat field further down; the two duplicate-check values are stored and
     * read independently.
     */
    private String disableRepeat; // 忽略查重
    private List<String> aiTagsList;
    /**
     * Three more list fields, each stored by reference through its setter and returned as that
     * same reference by its getter.
     */
    private List<String> transOwnDepartmentIds;
    private List<String> teamMemberIds;
    private List<String> transTeamMemberIds;

    private String customerAbnormalInfo;

    /**
     * The only field with an initial value. A new instance returns "1" from getRelation; after
     * setRelation(null) it returns null, because the initial value is not restored, and a
     * bean-style binder that skips this property leaves "1" in place.
     */
    private String relation = "1";

    private List<Long> products;

    /**
     * customerStageIds, custStageList and the single customerStage further down are three separate
     * fields; none is derived from the others.
     */
    private List<String> customerStageIds;

    private String relationProductName;
    /**
     * agentId is a Long and agentName further down a String; the name is not looked up from the id
     * here.
     */
    private Long agentId; // 代理商id
    private String dataSource; // 数据来源
    private Long createDepartment;
    /**
     * Mirrors the last-join trio above: a flag plus an optional LocalDate range, with no check on
     * order or on both ends being present.
     */
    private String trackTimeFlag;
    private LocalDate trackTimeStart;
    private LocalDate trackTimeEnd;
    private String createDepartmentName;

    /**
     * This list and the lists after it each pair with a single-valued String further down, such as
     * customerStage or corporateScale, but the list and the single value are never synced.
     */
    private List<String> custStageList;

    private List<String> corpScaleList;

    private List<String> corpImpactList;

    private List<String> listingStatusList;

    private List<String> custRelationList;

    private List<String> custRiskList;

    /**
     * Separate from customerRiskPoint and otherRiskPoint; filling the list does not fill either
     * String.
     */
    private List<String> riskPointList;
    /**
     * Filled independently of chargePersonId; no code here derives the name from the id.
     */
    @ApiModelProperty("负责人姓名")
    private String chargePersonName;

    /**
     * The count of linked opportunities is kept as text, so a value such as "3" must be parsed
     * before any arithmetic, and a null or empty value cannot be parsed.
     */
    @ApiModelProperty("关联商机数量")
    private String opptyAmount;

    @ApiModelProperty("客户简称")
    private String customerReferredName;

    /**
     * Creation time exists twice: this String for export and createTime as a LocalDateTime;
     * neither is formatted from the other here.
     */
    @ApiModelProperty("创建时间（导出）")
    private String createDate;

    @ApiModelProperty("行业")
    private String trade;

    @ApiModelProperty("网址")
    private String website;

    /**
     * A String, unlike trackTime, which is a LocalDateTime; the two are set separately.
     */
    @ApiModelProperty("最后一次跟进时间")
    private String lastTrackTime;

    @ApiModelProperty("最后一次跟进记录")
    private String lastTrackRecord;

    @ApiModelProperty("员工数量")
    private String staffNumber;

    @ApiModelProperty("企业描述")
    private String enterpriseDescribe;

    @ApiModelProperty("市场活动名称")
    private String campaignName;

    /**
     * A String id, while customerId is a Long, so comparing a customer with its superior needs a
     * conversion first.
     */
    @ApiModelProperty("上级客户id")
    private String superiorCustomerId;

    @ApiModelProperty("上级客户名字")
    private String superiorCustomerName;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("县")
    private String county;

    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * A Long creator id, while the creators filter list holds Strings and createPersonName is set
     * separately.
     */
    @ApiModelProperty("创建人id")
    private Long createPerson;

    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("所属单位")
    private String ownUnit;

    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    @ApiModelProperty("排序字段")
    private String orderNumber;

    @ApiModelProperty("状态")
    private String state;

    @ApiModelProperty("企业地址")
    private String address;

    /**
     * A single String, separate from the teamMemberIds list; neither is built from the other.
     */
    @ApiModelProperty("团队成员id")
    private String teamMemberId;

    /**
     * A list of String ids stored by reference; it may be null, empty or hold repeats, and nothing
     * here checks them.
     */
    @ApiModelProperty("待合并的客户id")
    private List<String> customerMargeIds;

    /**
     * Boxed Boolean, so it can be null, true or false; because it is a wrapper and not a primitive
     * boolean, the accessor is getFocus, and unboxing a null value in a condition throws
     * NullPointerException.
     */
    @ApiModelProperty("是否关注")
    private Boolean focus;

    @ApiModelProperty("是否查重")
    private String repeat;

    /**
     * One String, unlike the labelIds list above; how its text is split, if at all, is left to the
     * code that reads it.
     */
    @ApiModelProperty("标签ids")
    private String labelId;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("ai标签名称")
    private String aiTagName;

    @ApiModelProperty("地址值")
    private String regionLabel;

    @ApiModelProperty("其他行业")
    private String otherTrade;

    @ApiModelProperty("微信openid")
    private String openId;

    /**
     * A nested object held by reference: setSaveLabelDto stores the given instance itself, so
     * later changes to that instance show through getSaveLabelDto.
     */
    @ApiModelProperty("标签修改")
    private SaveLabelDto saveLabelDto;

    /**
     * A single String, separate from aiTagsList and aiTagName; none of the three is derived from
     * another.
     */
    @ApiModelProperty("ai标签")
    private String aiTags;

    @ApiModelProperty("代理商名称")
    private String agentName;

    @ApiModelProperty("客户阶段")
    private String customerStage;

    @ApiModelProperty("企业规模")
    private String corporateScale;

    @ApiModelProperty("企业影响力")
    private String corporateImpact;

    @ApiModelProperty("上市状态")
    private String listingStatus;

    @ApiModelProperty("客情关系")
    private String customerRelation;

    @ApiModelProperty("客户风险")
    private String customerRisk;

    @ApiModelProperty("风险点")
    private String customerRiskPoint;

    @ApiModelProperty("其他风险点")
    private String otherRiskPoint;

    @ApiModelProperty("客户别称")
    private String customerAlias;

    /**
     * Another list held by reference, independent of ownDepartments and transOwnDepartmentIds.
     */
    private List<String> oldOwnDepartments;

    /**
     * Returns the stored list itself, not a copy: after dto.getParentTrades().add("x"), a later
     * call returns a list that contains "x"; it returns null if the setter was never called.
     */
    public List<String> getParentTrades() {
        return parentTrades;
    }

    /**
     * Stores the caller's reference, so changes the caller makes to that list afterwards are seen
     * through the getter; passing null clears the field.
     */
    public void setParentTrades(List<String> parentTrades) {
        this.parentTrades = parentTrades;
    }

    public List<String> getOldOwnDepartments() {
        return oldOwnDepartments;
    }

    public void setOldOwnDepartments(List<String> oldOwnDepartments) {
        this.oldOwnDepartments = oldOwnDepartments;
    }

    public String getCustomerScreeningCustomerName() {
        return customerScreeningCustomerName;
    }

    public void setCustomerScreeningCustomerName(String customerScreeningCustomerName) {
        this.customerScreeningCustomerName = customerScreeningCustomerName;
    }

    public String getCustomerView() {
        return customerView;
    }

    public void setCustomerView(String customerView) {
        this.customerView = customerView;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCustomerOrigin() {
        return customerOrigin;
    }

    public void setCustomerOrigin(String customerOrigin) {
        this.customerOrigin = customerOrigin;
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

    public String getCustomSearch() {
        return customSearch;
    }

    public void setCustomSearch(String customSearch) {
        this.customSearch = customSearch;
    }

    public Long getSearchId() {
        return searchId;
    }

    public void setSearchId(Long searchId) {
        this.searchId = searchId;
    }

    /**
     * Returns the String-typed id list; code that needs Long ids must use getCustomerIdList or
     * convert each element.
     */
    public List<String> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<String> customerIds) {
        this.customerIds = customerIds;
    }

    public String getOldChargePersonId() {
        return oldChargePersonId;
    }

    public void setOldChargePersonId(String oldChargePersonId) {
        this.oldChargePersonId = oldChargePersonId;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public String getNewChargePersonId() {
        return newChargePersonId;
    }

    public void setNewChargePersonId(String newChargePersonId) {
        this.newChargePersonId = newChargePersonId;
    }

    public String getNewChargePersonName() {
        return newChargePersonName;
    }

    public void setNewChargePersonName(String newChargePersonName) {
        this.newChargePersonName = newChargePersonName;
    }

    public String getKeepFlag() {
        return keepFlag;
    }

    public void setKeepFlag(String keepFlag) {
        this.keepFlag = keepFlag;
    }

    public String getContactFlag() {
        return contactFlag;
    }

    public void setContactFlag(String contactFlag) {
        this.contactFlag = contactFlag;
    }

    public String getKeepContactFlag() {
        return keepContactFlag;
    }

    public void setKeepContactFlag(String keepContactFlag) {
        this.keepContactFlag = keepContactFlag;
    }

    public String getOpportunityFlag() {
        return opportunityFlag;
    }

    public void setOpportunityFlag(String opportunityFlag) {
        this.opportunityFlag = opportunityFlag;
    }

    public String getKeepOpportunityFlag() {
        return keepOpportunityFlag;
    }

    public void setKeepOpportunityFlag(String keepOpportunityFlag) {
        this.keepOpportunityFlag = keepOpportunityFlag;
    }

    public String getContractFlag() {
        return contractFlag;
    }

    public void setContractFlag(String contractFlag) {
        this.contractFlag = contractFlag;
    }

    public String getKeepContractFlag() {
        return keepContractFlag;
    }

    public void setKeepContractFlag(String keepContractFlag) {
        this.keepContractFlag = keepContractFlag;
    }

    /**
     * Returns the boxed id as stored, which may be null; assigning it to a primitive long without
     * checking throws NullPointerException.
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

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(String changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(String ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getCustomerAttribute() {
        return customerAttribute;
    }

    public void setCustomerAttribute(Long customerAttribute) {
        this.customerAttribute = customerAttribute;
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

    public LocalDate getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDate startTime) {
        this.startTime = startTime;
    }

    public LocalDate getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(LocalDate finalTime) {
        this.finalTime = finalTime;
    }

    public List<String> getOwnDepartments() {
        return ownDepartments;
    }

    public void setOwnDepartments(List<String> ownDepartments) {
        this.ownDepartments = ownDepartments;
    }

    public String getUserIdChar() {
        return userIdChar;
    }

    public void setUserIdChar(String userIdChar) {
        this.userIdChar = userIdChar;
    }

    public String getRelevancyVehicle() {
        return relevancyVehicle;
    }

    public void setRelevancyVehicle(String relevancyVehicle) {
        this.relevancyVehicle = relevancyVehicle;
    }

    /**
     * The "Is" in this getter's name is part of the property name, so a bean binder maps it to
     * isOpportunitySelPartner, not to opportunitySelPartner.
     */
    public String getIsOpportunitySelPartner() {
        return isOpportunitySelPartner;
    }

    public void setIsOpportunitySelPartner(String isOpportunitySelPartner) {
        this.isOpportunitySelPartner = isOpportunitySelPartner;
    }

    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public String getAllType() {
        return allType;
    }

    public void setAllType(String allType) {
        this.allType = allType;
    }

    public String getOverdueFollow() {
        return overdueFollow;
    }

    public void setOverdueFollow(String overdueFollow) {
        this.overdueFollow = overdueFollow;
    }

    public String getDisableRepeat() {
        return disableRepeat;
    }

    public void setDisableRepeat(String disableRepeat) {
        this.disableRepeat = disableRepeat;
    }

    public List<String> getAiTagsList() {
        return aiTagsList;
    }

    public void setAiTagsList(List<String> aiTagsList) {
        this.aiTagsList = aiTagsList;
    }

    public List<String> getTransOwnDepartmentIds() {
        return transOwnDepartmentIds;
    }

    public void setTransOwnDepartmentIds(List<String> transOwnDepartmentIds) {
        this.transOwnDepartmentIds = transOwnDepartmentIds;
    }

    public List<String> getTeamMemberIds() {
        return teamMemberIds;
    }

    public void setTeamMemberIds(List<String> teamMemberIds) {
        this.teamMemberIds = teamMemberIds;
    }

    public List<String> getTransTeamMemberIds() {
        return transTeamMemberIds;
    }

    public void setTransTeamMemberIds(List<String> transTeamMemberIds) {
        this.transTeamMemberIds = transTeamMemberIds;
    }

    public String getCustomerAbnormalInfo() {
        return customerAbnormalInfo;
    }

    public void setCustomerAbnormalInfo(String customerAbnormalInfo) {
        this.customerAbnormalInfo = customerAbnormalInfo;
    }

    /**
     * Returns "1" on a new instance until setRelation is called, and whatever was last set
     * afterwards, null included.
     */
    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<Long> getProducts() {
        return products;
    }

    public void setProducts(List<Long> products) {
        this.products = products;
    }

    public List<String> getCustomerStageIds() {
        return customerStageIds;
    }

    public void setCustomerStageIds(List<String> customerStageIds) {
        this.customerStageIds = customerStageIds;
    }

    public String getRelationProductName() {
        return relationProductName;
    }

    public void setRelationProductName(String relationProductName) {
        this.relationProductName = relationProductName;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getTrackTimeFlag() {
        return trackTimeFlag;
    }

    public void setTrackTimeFlag(String trackTimeFlag) {
        this.trackTimeFlag = trackTimeFlag;
    }

    public LocalDate getTrackTimeStart() {
        return trackTimeStart;
    }

    public void setTrackTimeStart(LocalDate trackTimeStart) {
        this.trackTimeStart = trackTimeStart;
    }

    public LocalDate getTrackTimeEnd() {
        return trackTimeEnd;
    }

    public void setTrackTimeEnd(LocalDate trackTimeEnd) {
        this.trackTimeEnd = trackTimeEnd;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public List<String> getCustStageList() {
        return custStageList;
    }

    public void setCustStageList(List<String> custStageList) {
        this.custStageList = custStageList;
    }

    public List<String> getCorpScaleList() {
        return corpScaleList;
    }

    public void setCorpScaleList(List<String> corpScaleList) {
        this.corpScaleList = corpScaleList;
    }

    public List<String> getCorpImpactList() {
        return corpImpactList;
    }

    public void setCorpImpactList(List<String> corpImpactList) {
        this.corpImpactList = corpImpactList;
    }

    public List<String> getListingStatusList() {
        return listingStatusList;
    }

    public void setListingStatusList(List<String> listingStatusList) {
        this.listingStatusList = listingStatusList;
    }

    public List<String> getCustRelationList() {
        return custRelationList;
    }

    public void setCustRelationList(List<String> custRelationList) {
        this.custRelationList = custRelationList;
    }

    public List<String> getCustRiskList() {
        return custRiskList;
    }

    public void setCustRiskList(List<String> custRiskList) {
        this.custRiskList = custRiskList;
    }

    public List<String> getRiskPointList() {
        return riskPointList;
    }

    public void setRiskPointList(List<String> riskPointList) {
        this.riskPointList = riskPointList;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Returns the count as text; for example, "3" must go through Integer.parseInt before use as a
     * number, and null cannot be parsed.
     */
    public String getOpptyAmount() {
        return opptyAmount;
    }

    public void setOpptyAmount(String opptyAmount) {
        this.opptyAmount = opptyAmount;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(String teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public List<String> getCustomerMargeIds() {
        return customerMargeIds;
    }

    public void setCustomerMargeIds(List<String> customerMargeIds) {
        this.customerMargeIds = customerMargeIds;
    }

    /**
     * Can return null as well as true or false, so callers testing it directly in an if statement
     * must handle null first.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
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

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Returns the same nested instance that was set, so changing the returned object changes what
     * this DTO holds.
     */
    public SaveLabelDto getSaveLabelDto() {
        return saveLabelDto;
    }

    public void setSaveLabelDto(SaveLabelDto saveLabelDto) {
        this.saveLabelDto = saveLabelDto;
    }

    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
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

    public String getCustomerAlias() {
        return customerAlias;
    }

    public void setCustomerAlias(String customerAlias) {
        this.customerAlias = customerAlias;
    }

    public String getClaimApproval() {
        return claimApproval;
    }

    public void setClaimApproval(String claimApproval) {
        this.claimApproval = claimApproval;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * Returns null until a pool id has been set; any caller that needs a pool must check for that.
     */
    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    public String getCustomerScreening() {
        return customerScreening;
    }

    public void setCustomerScreening(String customerScreening) {
        this.customerScreening = customerScreening;
    }

    public String getPoolCustomerView() {
        return poolCustomerView;
    }

    public void setPoolCustomerView(String poolCustomerView) {
        this.poolCustomerView = poolCustomerView;
    }

    public String getHasOpportunity() {
        return hasOpportunity;
    }

    public void setHasOpportunity(String hasOpportunity) {
        this.hasOpportunity = hasOpportunity;
    }

    public String getHasContact() {
        return hasContact;
    }

    public void setHasContact(String hasContact) {
        this.hasContact = hasContact;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public Long getRelationProduct() {
        return relationProduct;
    }

    public void setRelationProduct(Long relationProduct) {
        this.relationProduct = relationProduct;
    }

    public List<String> getCustomerTypes() {
        return customerTypes;
    }

    public void setCustomerTypes(List<String> customerTypes) {
        this.customerTypes = customerTypes;
    }

    public List<String> getCustLevels() {
        return custLevels;
    }

    public void setCustLevels(List<String> custLevels) {
        this.custLevels = custLevels;
    }

    public List<String> getCustomerOrigins() {
        return customerOrigins;
    }

    public void setCustomerOrigins(List<String> customerOrigins) {
        this.customerOrigins = customerOrigins;
    }

    public List<String> getCustomerAttributes() {
        return customerAttributes;
    }

    public void setCustomerAttributes(List<String> customerAttributes) {
        this.customerAttributes = customerAttributes;
    }

    public List<String> getTrades() {
        return trades;
    }

    public void setTrades(List<String> trades) {
        this.trades = trades;
    }

    /**
     * Returns the Long province list by reference; it is null when the filter was never set.
     */
    public List<Long> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Long> provinces) {
        this.provinces = provinces;
    }

    public List<String> getDealStates() {
        return dealStates;
    }

    public void setDealStates(List<String> dealStates) {
        this.dealStates = dealStates;
    }

    public List<String> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public List<String> getChargePersonIds() {
        return chargePersonIds;
    }

    public void setChargePersonIds(List<String> chargePersonIds) {
        this.chargePersonIds = chargePersonIds;
    }

    public String getLastJoinUser() {
        return lastJoinUser;
    }

    public void setLastJoinUser(String lastJoinUser) {
        this.lastJoinUser = lastJoinUser;
    }

    public List<String> getLastJoinTypes() {
        return lastJoinTypes;
    }

    public void setLastJoinTypes(List<String> lastJoinTypes) {
        this.lastJoinTypes = lastJoinTypes;
    }

    public String getLastJoinTimeFlag() {
        return lastJoinTimeFlag;
    }

    public void setLastJoinTimeFlag(String lastJoinTimeFlag) {
        this.lastJoinTimeFlag = lastJoinTimeFlag;
    }

    public List<String> getCreators() {
        return creators;
    }

    public void setCreators(List<String> creators) {
        this.creators = creators;
    }

    public List<String> getCreateDepartments() {
        return createDepartments;
    }

    public void setCreateDepartments(List<String> createDepartments) {
        this.createDepartments = createDepartments;
    }

    public List<String> getTransChargePersonIds() {
        return transChargePersonIds;
    }

    public void setTransChargePersonIds(List<String> transChargePersonIds) {
        this.transChargePersonIds = transChargePersonIds;
    }

    public List<String> getTransCreators() {
        return transCreators;
    }

    public void setTransCreators(List<String> transCreators) {
        this.transCreators = transCreators;
    }

    public List<String> getTransCreateDepartments() {
        return transCreateDepartments;
    }

    public void setTransCreateDepartments(List<String> transCreateDepartments) {
        this.transCreateDepartments = transCreateDepartments;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    /**
     * May return null even when lastJoinTimeEnd is set, since the two ends are stored and checked
     * independently.
     */
    public LocalDate getLastJoinTimeStart() {
        return lastJoinTimeStart;
    }

    public void setLastJoinTimeStart(LocalDate lastJoinTimeStart) {
        this.lastJoinTimeStart = lastJoinTimeStart;
    }

    public LocalDate getLastJoinTimeEnd() {
        return lastJoinTimeEnd;
    }

    public void setLastJoinTimeEnd(LocalDate lastJoinTimeEnd) {
        this.lastJoinTimeEnd = lastJoinTimeEnd;
    }

    /**
     * Returns the Long id list by reference, null if unset; it has no link to getCustomerIds,
     * which holds Strings.
     */
    public List<Long> getCustomerIdList() {
        return customerIdList;
    }

    public void setCustomerIdList(List<Long> customerIdList) {
        this.customerIdList = customerIdList;
    }
}
