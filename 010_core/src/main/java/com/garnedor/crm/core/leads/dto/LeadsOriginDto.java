/*
 * Carries lead data for the 公海 (high seas) lead features, serving both as query input and as a
 * lead record. As query input it holds a fuzzy-search string, claim-permission records, the
 * current user, custom search text, new-owner values and many list-valued filters. As a record it
 * holds the single-valued lead fields, their display names and product details. Every field is a
 * reference type with no initializer, so anything a caller did not set reads as null rather than
 * zero or empty. Accessors are plain pass-throughs with no checks or copies, so lists handed in or
 * out stay shared with the caller.
 */
package com.garnedor.crm.core.leads.dto;

import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.model.LeadsOriginClaim;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 公海线索dto
 * </p>
 *
 */
@ApiModel("公海线索dto")
public class LeadsOriginDto  extends QueryDto<LeadsOrigin> {


    /**
     * leadsScreening is one free-text string, kept apart from the name, phone and company fields
     * below; its label calls it a fuzzy lead search, but how it is matched is left to the code
     * that reads it.
     */
    @ApiModelProperty("线索模糊查询")
    private String leadsScreening;
    /**
     * This field backs two accessor pairs, getLeadsOriginClaimList/setLeadsOriginClaimList and
     * getLeadsOriginClaims/setLeadsOriginClaims, so a write through either pair is seen by both
     * getters.
     */
    @ApiModelProperty("公海线索权限范围")
    private List<LeadsOriginClaim> leadsOriginClaims;
    /**
     * Stays null until a caller sets it; nothing in this class fills it in by itself.
     */
    @ApiModelProperty("当前登录人")
    private Long currentUserId;
    /**
     * The text is stored and returned exactly as given; its label calls it custom search SQL, and
     * this class neither inspects nor alters it.
     */
    @ApiModelProperty("自定义检索的sql")
    private String customSearch;
    /**
     * This is the list form of the new owner, next to the single newChargePersonId and
     * newChargePersonName below; the three are independent fields, so setting one leaves the
     * others as they were.
     */
    @ApiModelProperty("新负责人ID集合")
    private List<Long> newChargePersonIds;
    @ApiModelProperty("新负责人ID")
    private Long newChargePersonId;
    @ApiModelProperty("新负责人名称")
    private String newChargePersonName;
    /**
     * From here to productIds the fields are list filters. Each plural list sits beside a
     * single-valued record field further down, such as leadsOrigins beside leadsOrigin and
     * campaignIds beside campaignId, and the two are never kept in step.
     */
    @ApiModelProperty("线索客户")
    private List<Long> customerIds;
    @ApiModelProperty("线索来源")
    private List<String> leadsOrigins;
    @ApiModelProperty("市场活动来源")
    private List<Long> campaignIds;
    /**
     * Holds industry values for filtering; the first-level industry list parentTrades is a
     * separate field declared at the end of the class.
     */
    @ApiModelProperty("客户行业")
    private List<String> trades;
    @ApiModelProperty("线索状态")
    private List<String> states;
    /**
     * unitIds shares its claim-range label with the String claimRange further down, but the two
     * have different types and are set separately.
     */
    @ApiModelProperty("认领范围")
    private List<Long> unitIds;
    /**
     * createPersonIds and createDepartmentIds hold String ids, while createPerson and
     * createDepartment are Long. Matching a record against these lists therefore needs a
     * conversion, for example Long 42 to "42".
     */
    @ApiModelProperty("创建人")
    private List<String> createPersonIds;
    @ApiModelProperty("创建部门")
    private List<String> createDepartmentIds;
    /**
     * This is a String code rather than an enum. The label lists "0" today, "1" this week, "2"
     * this month, "3" this quarter and "6" custom, and no other value is rejected here.
     */
    @ApiModelProperty(" 创建日期标识(0:今日 1：本周 2：本月 3：本季度 6：自定义)")
    private String createTimeFlag;
    /**
     * productIds are Strings, like productId, and not the Long ids used for customers and
     * campaigns.
     */
    @ApiModelProperty("意向产品")
    private List<String> productIds;
    /**
     * startTime and finalTime are LocalDate, so they carry whole days only, while createTime is a
     * LocalDateTime; comparing the two needs a conversion such as atStartOfDay.
     */
    @ApiModelProperty("创建时间区间(开始)")
    private LocalDate startTime;
    @ApiModelProperty("创建时间区间(结束)")
    private LocalDate finalTime;
    /**
     * From leadsId onward the fields mirror a single lead record, with ids paired with
     * display-name strings such as campaignId/campaignName and chargePersonId/chargePersonName.
     */
    @ApiModelProperty("线索ID")
    private Long leadsId;
    @ApiModelProperty("线索名称")
    private String leadsName;
    @ApiModelProperty("联系人姓名")
    private String name;
    @ApiModelProperty("联系人部门")
    private String contactDepartment;
    @ApiModelProperty("公司名称")
    private String companyName;
    @ApiModelProperty("性别")
    private String sex;
    @ApiModelProperty("职务")
    private String position;
    @ApiModelProperty("手机")
    private String mobilePhone;
    @ApiModelProperty("电话")
    private String telephone;
    @ApiModelProperty("电子邮件")
    private String email;
    @ApiModelProperty("级别")
    private String levelNew;
    @ApiModelProperty("行业")
    private String trade;
    @ApiModelProperty("市场活动id")
    private Long campaignId;
    @ApiModelProperty("市场活动名称")
    private String campaignName;
    /**
     * This is the single lead-source value; the list leadsOrigins above is the filter form, and
     * neither field sets the other.
     */
    @ApiModelProperty("线索来源")
    private String leadsOrigin;
    /**
     * remark and customerNeeds carry the same customer-needs label but are separate fields, so
     * setting one does not set the other.
     */
    @ApiModelProperty("客户需求")
    private String remark;
    @ApiModelProperty("线索状态")
    private String state;
    @ApiModelProperty("转换客户id")
    private Long transformationCustomerId;
    @ApiModelProperty("转换客户名称")
    private String transformationCustomerName;
    @ApiModelProperty("线索转换关联商机id")
    private Long transformationOpportunityId;
    /**
     * The accessors for this field are gettOName and settOName, which keep the field's lowercase
     * t.
     */
    @ApiModelProperty("线索转换关联商机name")
    private String tOName;
    /**
     * highSeasId is a String, unlike most ids in this class, which are Long.
     */
    @ApiModelProperty("线索公海")
    private String highSeasId;
    @ApiModelProperty("放入公海原因")
    private String putSeasReasons;
    @ApiModelProperty("放入公海原因详情")
    private String putSeasReasonsDetails;
    @ApiModelProperty("负责人ID")
    private Long chargePersonId;
    @ApiModelProperty("转换客户id")
    private String chargePersonName;
    @ApiModelProperty("省")
    private String province;
    @ApiModelProperty("市")
    private String city;
    @ApiModelProperty("县")
    private String county;
    @ApiModelProperty("详细地址")
    private String addressDetail;
    @ApiModelProperty("创建人ID")
    private Long createPerson;
    @ApiModelProperty("创建人名称")
    private String createPersonName;
    @ApiModelProperty("创建部门")
    private Long createDepartment;
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;
    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;
    @ApiModelProperty("上次修改人")
    private Long changePerson;
    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;
    @ApiModelProperty("上次修改日期")
    private LocalDateTime changeTime;
    @ApiModelProperty("所属部门")
    private Long ownDepartment;
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;
    @ApiModelProperty("所属单位")
    private Long ownUnit;
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;
    /**
     * The getter and setter keep the field's spelling, so renaming the field also renames the
     * accessors that callers use.
     */
    @ApiModelProperty("废弃原因")
    private String abandonedPeason;
    @ApiModelProperty("废弃描述")
    private String abandonedDescribe;
    /**
     * Integer rather than int, so an unset order reads as null, not 0.
     */
    @ApiModelProperty("排序字段")
    private Integer orderNumber;
    /**
     * A String rather than a boolean; this class does not fix which values it takes.
     */
    @ApiModelProperty("是否删除")
    private String delFlag;
    @ApiModelProperty("下次联系时间")
    private LocalDateTime nextTime;
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;
    @ApiModelProperty("客户需求")
    private String customerNeeds;
    @ApiModelProperty("产品id")
    private String productId;
    @ApiModelProperty("产品名称")
    private String productName;
    /**
     * Holds whole Product objects, while productId and productName each hold one string; the three
     * are set independently and are not derived from one another.
     */
    @ApiModelProperty("产品列表")
    private List<Product> productList;
    @ApiModelProperty("发现日期")
    private LocalDateTime findTime;
    @ApiModelProperty("合作伙伴")
    private Long partner;
    @ApiModelProperty("合作伙伴名称")
    private String partnerName;
    @ApiModelProperty("单元计划")
    private String pkContent;
    @ApiModelProperty("关键词")
    private String keyword;
    @ApiModelProperty("地址值")
    private String regionLabel;
    @ApiModelProperty("其他行业")
    private String otherTrade;
    @ApiModelProperty("标签")
    private String labelId;
    @ApiModelProperty("标签名称")
    private String labelName;
    @ApiModelProperty("客户id")
    private Long customerId;
    /**
     * Stays null until set, so an expression such as getClaimNum() + 1 throws NullPointerException
     * on unboxing for a DTO that never received a value.
     */
    @ApiModelProperty("认领次数")
    private Integer claimNum;
    @ApiModelProperty("认领范围")
    private String claimRange;
    @ApiModelProperty("公海名称")
    private String highSeasName;
    /**
     * A free String; whatever ordering it requests is decided by the code that reads it.
     */
    @ApiModelProperty("时间查询排序条件")
    private String timeOrder;
    @ApiModelProperty("创建单位Id")
    private Long createUnit;
    @ApiModelProperty("创建单位名称")
    private String createUnitName;

    /**
     * Alias of getLeadsOriginClaims that returns the same list reference, not a copy.
     */
    public List<LeadsOriginClaim> getLeadsOriginClaimList() {
        return leadsOriginClaims;
    }

    /**
     * Writes the same field as setLeadsOriginClaims, so whichever of the two is called last
     * decides the value.
     */
    public void setLeadsOriginClaimList(List<LeadsOriginClaim> leadsOriginClaimList) {
        this.leadsOriginClaims = leadsOriginClaimList;
    }

    /**
     * Returns null unless setCurrentUserId was called.
     */
    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getCustomSearch() {
        return customSearch;
    }

    /**
     * Keeps the given text as is, including null or empty strings.
     */
    public void setCustomSearch(String customSearch) {
        this.customSearch = customSearch;
    }

    public Long getNewChargePersonId() {
        return newChargePersonId;
    }

    public void setNewChargePersonId(Long newChargePersonId) {
        this.newChargePersonId = newChargePersonId;
    }

    public String getNewChargePersonName() {
        return newChargePersonName;
    }

    public void setNewChargePersonName(String newChargePersonName) {
        this.newChargePersonName = newChargePersonName;
    }

    public String getLeadsScreening() {
        return leadsScreening;
    }

    public void setLeadsScreening(String leadsScreening) {
        this.leadsScreening = leadsScreening;
    }

    /**
     * Returns the same list reference as getLeadsOriginClaimList, so a change made through one
     * getter's result shows in the other.
     */
    public List<LeadsOriginClaim> getLeadsOriginClaims() {
        return leadsOriginClaims;
    }

    /**
     * Setting null here also makes getLeadsOriginClaimList return null, because both read one
     * field.
     */
    public void setLeadsOriginClaims(List<LeadsOriginClaim> leadsOriginClaims) {
        this.leadsOriginClaims = leadsOriginClaims;
    }

    /**
     * Returns the stored list itself, so adding to it changes this DTO's filter.
     */
    public List<Long> getCustomerIds() {
        return customerIds;
    }

    /**
     * Stores the caller's list without copying, so a later change to that list shows here; a null
     * argument leaves the filter null rather than empty.
     */
    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }

    public List<String> getLeadsOrigins() {
        return leadsOrigins;
    }

    public void setLeadsOrigins(List<String> leadsOrigins) {
        this.leadsOrigins = leadsOrigins;
    }

    public List<Long> getCampaignIds() {
        return campaignIds;
    }

    public void setCampaignIds(List<Long> campaignIds) {
        this.campaignIds = campaignIds;
    }

    /**
     * Returns the filter list itself, not a copy.
     */
    public List<String> getTrades() {
        return trades;
    }

    public void setTrades(List<String> trades) {
        this.trades = trades;
    }

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    /**
     * Returns the claim-range id list as stored; claimRange is untouched by this getter.
     */
    public List<Long> getUnitIds() {
        return unitIds;
    }

    public void setUnitIds(List<Long> unitIds) {
        this.unitIds = unitIds;
    }

    /**
     * The elements are Strings even though createPerson is a Long.
     */
    public List<String> getCreatePersonIds() {
        return createPersonIds;
    }

    public void setCreatePersonIds(List<String> createPersonIds) {
        this.createPersonIds = createPersonIds;
    }

    public List<String> getCreateDepartmentIds() {
        return createDepartmentIds;
    }

    public void setCreateDepartmentIds(List<String> createDepartmentIds) {
        this.createDepartmentIds = createDepartmentIds;
    }

    /**
     * Returns the raw code string, so a numeric check needs parsing first: "6" becomes 6.
     */
    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    /**
     * Any string is accepted, including codes outside the labelled set, such as "4".
     */
    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    /**
     * Returns null when no range start was set.
     */
    public LocalDate getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDate startTime) {
        this.startTime = startTime;
    }

    public LocalDate getFinalTime() {
        return finalTime;
    }

    /**
     * Stores a day without a time; no check here keeps it on or after startTime.
     */
    public void setFinalTime(LocalDate finalTime) {
        this.finalTime = finalTime;
    }

    /**
     * Returns the single lead id, distinct from any list of ids above.
     */
    public Long getLeadsId() {
        return leadsId;
    }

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

    /**
     * Returns the single source value; getLeadsOrigins returns the list form.
     */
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

    public String getState() {
        return state;
    }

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

    public Long getTransformationOpportunityId() {
        return transformationOpportunityId;
    }

    public void setTransformationOpportunityId(Long transformationOpportunityId) {
        this.transformationOpportunityId = transformationOpportunityId;
    }

    /**
     * The getter name is get plus the field name, tOName, unchanged.
     */
    public String gettOName() {
        return tOName;
    }

    /**
     * Pairs with gettOName; both use the same lowercase-t spelling.
     */
    public void settOName(String tOName) {
        this.tOName = tOName;
    }

    /**
     * Returns the String id as stored; no conversion to a number happens here.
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

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * Returns the owner name string paired with getChargePersonId; the two are set separately and
     * not checked against each other.
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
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
     * Returns a Long, while getCreatePersonIds returns Strings.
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
     * Returns a LocalDateTime, unlike the LocalDate range bounds.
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
     * Returns the value under the field's own spelling.
     */
    public String getAbandonedPeason() {
        return abandonedPeason;
    }

    public void setAbandonedPeason(String abandonedPeason) {
        this.abandonedPeason = abandonedPeason;
    }

    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    /**
     * May return null, so unboxing it to int without a check throws NullPointerException.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns the flag string as stored.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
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
     * Returns the Product list itself; changes to it affect this DTO.
     */
    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public LocalDateTime getFindTime() {
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns null, not zero, when no claim count was set.
     */
    public Integer getClaimNum() {
        return claimNum;
    }

    public void setClaimNum(Integer claimNum) {
        this.claimNum = claimNum;
    }

    public String getClaimRange() {
        return claimRange;
    }

    /**
     * Stores the String range; the unitIds list is a separate field.
     */
    public void setClaimRange(String claimRange) {
        this.claimRange = claimRange;
    }

    public String getHighSeasName() {
        return highSeasName;
    }

    public void setHighSeasName(String highSeasName) {
        this.highSeasName = highSeasName;
    }

    /**
     * Returns the product filter list; getProductId returns a single string.
     */
    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    /**
     * Returns the ordering string unchanged.
     */
    public String getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    /**
     * Returns the list of new owners; getNewChargePersonId returns a separate single value.
     */
    public List<Long> getNewChargePersonIds() {
        return newChargePersonIds;
    }

    /**
     * Setting this list leaves newChargePersonId and newChargePersonName as they were.
     */
    public void setNewChargePersonIds(List<Long> newChargePersonIds) {
        this.newChargePersonIds = newChargePersonIds;
    }

    /**
     * Returns the creating unit's Long id, separate from ownUnit.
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
     * securityLevel is the data's classification level and userSecurityLevel further down is the
     * current user's level. Both are Integers that stay null when unset, and this class does not
     * compare them.
     */
    @ApiModelProperty(value = "数据密级")
    private Integer securityLevel;

    /**
     * Returns null when no level was set.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Unlike currentUserId, this field is an Integer level and not an id.
     */
    @ApiModelProperty(value = "当前用户密级")
    private Integer userSecurityLevel;

    /**
     * Returns the user's level as stored; nothing here relates it to securityLevel.
     */
    public Integer getUserSecurityLevel() {
        return userSecurityLevel;
    }

    public void setUserSecurityLevel(Integer userSecurityLevel) {
        this.userSecurityLevel = userSecurityLevel;
    }

    /**
     * First-level industries, kept apart from the trades list above; a filter set on one is not
     * copied to the other.
     */
    @ApiModelProperty(value = "一级行业")
    private List<String> parentTrades;

    /**
     * Returns the list itself, not a copy.
     */
    public List<String> getParentTrades() {
        return parentTrades;
    }

    /**
     * Stores the caller's list reference, so a null argument clears the filter to null.
     */
    public void setParentTrades(List<String> parentTrades) {
        this.parentTrades = parentTrades;
    }
}
