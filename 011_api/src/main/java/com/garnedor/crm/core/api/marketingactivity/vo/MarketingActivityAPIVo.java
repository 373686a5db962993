/*
 * Carries a marketing activity between modules: IMarketingActivityAPIService returns it from
 * selectOne, selectAllCampaignByCustomerId, getListByIds and getMarketingActivityList, and takes
 * it in updateById. It is a plain mutable bean: every field starts null, setters store their
 * arguments unchanged and getters return them. No conversion, validation or derivation happens
 * here, so callers fill only the fields a given call uses.
 */
package com.garnedor.crm.core.api.marketingactivity.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class MarketingActivityAPIVo {
    /**
     * campaignId is the Long key carried in the id lists of getListByIds and
     * getMarketingActivityList, and the one selectOne takes together with delFlag.
     */
    @ApiModelProperty("主键ID")
    private Long campaignId;
    @ApiModelProperty("市场活动名称")
    private String campaignName;
    @ApiModelProperty("状态")
    private String state;
    @ApiModelProperty("活动类型")
    private String campaignType;
    /**
     * Person and department ids are not typed alike: chargePersonId and createDepartment are Long,
     * while createPerson, changePerson and ownDepartment are String, so moving an id between them
     * needs an explicit conversion.
     */
    @ApiModelProperty("负责人id")
    private Long chargePersonId;
    @ApiModelProperty("负责人名称")
    private String chargePersonName;
    /**
     * The start and end dates are Strings with no enforced format, unlike createTime and
     * changeTime; comparing them as text orders correctly only if every writer uses the same
     * zero-padded layout, since "10" sorts before "9" as text.
     */
    @ApiModelProperty("开始日期")
    private String startDate;
    @ApiModelProperty("结束日期")
    private String endDate;
    @ApiModelProperty("活动描述")
    private String campaignDescription;
    /**
     * Province, city, county and addressDetail are stored apart from address and regionLabel;
     * setting one never updates the others, so a caller that changes a location must set each
     * field it relies on.
     */
    @ApiModelProperty("活动地址 省")
    private String province;
    @ApiModelProperty("活动地址 市")
    private String city;
    @ApiModelProperty("活动地址 县")
    private String county;
    @ApiModelProperty("活动详细地址")
    private String addressDetail;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Budget, income, head counts and cost are Strings, so arithmetic needs parsing and the caller
     * must handle empty or non-numeric text; for example, new BigDecimal("1200.50") parses, but a
     * null budget passed to it throws NullPointerException.
     */
    @ApiModelProperty("活动预算")
    private String budget;
    @ApiModelProperty("预期收入")
    private String expectedIncome;
    /**
     * planNumber, expectNumber and actualNumber are separate counts; nothing here compares the
     * actual count against the planned one.
     */
    @ApiModelProperty("计划邀约人数")
    private String planNumber;
    @ApiModelProperty("预计响应人数")
    private String expectNumber;
    @ApiModelProperty("实际参与人数")
    private String actualNumber;
    @ApiModelProperty("实际成本")
    private String actualCost;
    @ApiModelProperty("创建人")
    private String createPerson;
    @ApiModelProperty("创建人姓名")
    private String createPersonName;
    /**
     * createTime and changeTime are LocalDateTime, which has no zone or offset, so how they are
     * read depends on the clock the writer used.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty("创建部门id")
    private Long createDepartment;
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;
    @ApiModelProperty("上次修改人")
    private String changePerson;
    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;
    @ApiModelProperty("上次修改时间")
    private LocalDateTime changeTime;
    /**
     * Ownership ids and their display names are separate fields, so changing ownDepartment does
     * not refresh ownDepartmentName.
     */
    @ApiModelProperty("所属部门")
    private String ownDepartment;
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;
    /**
     * ownUnit and ownUnitName follow the same split between id and name as the department fields.
     */
    @ApiModelProperty("所属单位")
    private String ownUnit;
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;
    /**
     * orderNumber is a String, so sorting by it is textual unless the caller parses it.
     */
    @ApiModelProperty("排序字段")
    private String orderNumber;
    /**
     * delFlag is a String code rather than a boolean, matching the String delFlag that selectOne
     * takes; compare it with equals, because == on Strings tests identity.
     */
    @ApiModelProperty("是否已删除(0 正常 1 已删除)")
    private String delFlag;
    /**
     * trackTime is independent of changeTime; nothing here sets one from the other.
     */
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;
    @ApiModelProperty("地址")
    private String address;
    /**
     * teamMemberId is a single String field, so any format for several members is up to its
     * writers and readers.
     */
    @ApiModelProperty("团队成员id")
    private String teamMemberId;
    @ApiModelProperty("活动标识")
    private String pkResource;
    @ApiModelProperty("地址值")
    private String regionLabel;


    /**
     * Getters return the stored reference directly; String and LocalDateTime are immutable, so a
     * returned value cannot change this object's state.
     */
    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * Setters accept null and store it as is, which lets a caller clear a field.
     */
    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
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

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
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

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getExpectedIncome() {
        return expectedIncome;
    }

    public void setExpectedIncome(String expectedIncome) {
        this.expectedIncome = expectedIncome;
    }

    public String getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public String getExpectNumber() {
        return expectNumber;
    }

    public void setExpectNumber(String expectNumber) {
        this.expectNumber = expectNumber;
    }

    public String getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(String actualNumber) {
        this.actualNumber = actualNumber;
    }

    public String getActualCost() {
        return actualCost;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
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

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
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

    public String getPkResource() {
        return pkResource;
    }

    public void setPkResource(String pkResource) {
        this.pkResource = pkResource;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    /**
     * As with every setter here, regionLabel is not checked against province, city or county.
     */
    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }
}
