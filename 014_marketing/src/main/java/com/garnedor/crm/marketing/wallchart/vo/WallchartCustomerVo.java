/*
 * Carries one wallchart customer across the API: its wallchart and record ids, the customer
 * profile, region codes, lifecycle dates, a link to a system customer, audit fields, and wallchart
 * status, progress and close data. It has no logic; each field is read and written by a plain
 * getter and setter, and Swagger uses the @ApiModelProperty text to describe the field in API
 * docs. Every field is a boxed or reference type, so any of them can be null, and callers that
 * unbox a Long or Integer must check first.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * @ClassName WallchartCustomerVo
 */
public class WallchartCustomerVo {

    /**
     * 挂图客户id
     */
    @ApiModelProperty("挂图客户id")
    private Long wallchartCustomerId;
    /**
     * 挂图id
     */
    @ApiModelProperty("挂图id")
    private Long wallchartId;
    /**
     * 挂图客户名称
     */
    @ApiModelProperty("挂图客户名称")
    private String wallchartCustomerName;
    /**
     * 客户简称
     */
    @ApiModelProperty("客户简称")
    private String customerShortName;
    /**
     * 统一社会信用编码
     */
    @ApiModelProperty("统一社会信用编码")
    private String unifiedSocialCreditCode;

    /**
     * 客户类型
     */
    @ApiModelProperty("客户类型")
    private String customerType;
    /**
     * 上级客户id
     */
    @ApiModelProperty("上级客户id")
    private Long superiorCustomerId;

    /**
     * 上级客户名称
     */
    @ApiModelProperty("上级客户名称")
    private String superiorCustomerName;
    /**
     * 客户级别
     */
    @ApiModelProperty("客户级别")
    private String custLevel;
    /**
     * 客户行业
     */
    @ApiModelProperty("客户行业")
    private String trade;
    /**
     * 其他行业
     */
    @ApiModelProperty("其他行业")
    private String otherTrade;
    /**
     * 客户性质
     */
    @ApiModelProperty("客户性质")
    private String customerAttribute;
    /**
     * 客户联系方式
     */
    @ApiModelProperty("客户联系方式")
    private String telephone;
    /**
     * 客户网址
     */
    @ApiModelProperty("客户网址")
    private String website;
    /**
     * 客户负责人ID
     */
    @ApiModelProperty("客户负责人ID")
    private Long chargePersonId;
    /**
     * 客户负责人姓名
     */
    @ApiModelProperty("客户负责人姓名")
    private String chargePersonName;
    /**
     * 所属部门ID
     */
    @ApiModelProperty("所属部门ID")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;
    /**
     * 员工数量
     */
    @ApiModelProperty("员工数量")
    private String staffNums;
    /**
     * 上一年营收
     */
    @ApiModelProperty("上一年营收")
    private String lastRevenue;
    /**
     * 信息化重视程度
     */
    @ApiModelProperty("信息化重视程度")
    private String informationImportance;
    /**
     * 所在省份
     */
    @ApiModelProperty("所在省份")
    private Long provinceCode;
    /**
     * 所在城市
     */
    @ApiModelProperty("所在城市")
    private Long cityCode;
    /**
     * 所在区县
     */
    @ApiModelProperty("所在区县")
    private Long countryCode;
    /**
     * 地址值
     */
    @ApiModelProperty("地址值")
    private String regionLabel;
    /**
     * 地理位置
     */
    @ApiModelProperty("地理位置")
    private String geographicLocation;
    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    private String addressDetail;
    /**
     * 客户状态
     */
    @ApiModelProperty("客户状态")
    private String customerStatus;
    /**
     * 建联日期
     */
    @ApiModelProperty("建联日期")
    private LocalDateTime connectDate;
    /**
     * 最新跟进日期
     */
    @ApiModelProperty("最新跟进日期")
    private LocalDateTime followDate;
    /**
     * 签约日期
     */
    @ApiModelProperty("签约日期")
    private LocalDateTime signDate;
    /**
     * 关联系统客户ID
     */
    @ApiModelProperty("关联系统客户ID")
    private Long sysCustomerId;
    /**
     * 关联系统客户名称
     */
    @ApiModelProperty("关联系统客户名称")
    private String sysCustomerName;
    /**
     * 系统客户负责人ID
     */
    @ApiModelProperty("系统客户负责人ID")
    private Long sysCustomerChargeUser;
    /**
     * 系统客户负责人姓名
     */
    @ApiModelProperty("系统客户负责人姓名")
    private String sysCustomerChargeUserName;
    /**
     * 客户创建日期
     */
    @ApiModelProperty("客户创建日期")
    private LocalDateTime sysCustomerCreateTime;
    /**
     * 商机数量
     */
    @ApiModelProperty("商机数量")
    private Integer opportunityCount;
    /**
     * 挂图客户说明
     */
    @ApiModelProperty("挂图客户说明")
    private String customerDescription;
    /**
     * 创建人ID
     */
    @ApiModelProperty("创建人ID")
    private Long creator;
    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    private String creatorName;
    /**
     * 创建部门ID
     */
    @ApiModelProperty("创建部门ID")
    private Long createDepartment;
    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;
    /**
     * 所属单位ID
     */
    @ApiModelProperty("所属单位ID")
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    /**
     * 最后一次修改人ID
     */
    @ApiModelProperty("最后一次修改人ID")
    private Long lastEditor;
    /**
     * 最后一次修改人姓名
     */
    @ApiModelProperty("最后一次修改人姓名")
    private String lastEditorName;
    /**
     * 最后一次修改时间
     */
    @ApiModelProperty("最后一次修改时间")
    private LocalDateTime lastTime;
    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;
    /**
     * 标签ID
     */
    @ApiModelProperty("标签ID")
    private String labelId;
    /**
     * 标签名称
     */
    @ApiModelProperty("标签名称")
    private String labelName;
    /**
     * 挂图状态
     */
    @ApiModelProperty("挂图状态")
    private String wallchartStatus;
    /**
     * 挂图负责人ID
     */
    @ApiModelProperty("挂图负责人ID")
    private Long wallchartChargePersonId;
    /**
     * 进展信息
     */
    @ApiModelProperty("进展信息")
    private String progressInfo;
    /**
     * 关闭原因
     */
    @ApiModelProperty("关闭原因")
    private String closeReason;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * Identifies this wallchart customer record. It is a separate key from sysCustomerId, which
     * points at the linked system customer.
     */
    public Long getWallchartCustomerId() {
        return wallchartCustomerId;
    }

    public void setWallchartCustomerId(Long wallchartCustomerId) {
        this.wallchartCustomerId = wallchartCustomerId;
    }

    /**
     * Ties the customer to its wallchart; the setter stores any value without checking that such a
     * wallchart exists.
     */
    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    public String getWallchartCustomerName() {
        return wallchartCustomerName;
    }

    public void setWallchartCustomerName(String wallchartCustomerName) {
        this.wallchartCustomerName = wallchartCustomerName;
    }

    /**
     * The short name is kept apart from wallchartCustomerName, and neither is derived from the
     * other.
     */
    public String getCustomerShortName() {
        return customerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        this.customerShortName = customerShortName;
    }

    /**
     * The credit code is stored as given, with no format or length check done here.
     */
    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    /**
     * The id and the name below are set by separate setters and are never synced, so code that
     * changes the charge person must set both.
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
     * The department id is a Long paired with ownDepartmentName below; as with the charge person,
     * only the caller keeps the two in step.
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
     * Staff count is text, not a number, so any text is accepted and sorting or summing it needs
     * parsing by the caller. The import failure row uses the same field name.
     */
    public String getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(String staffNums) {
        this.staffNums = staffNums;
    }

    /**
     * Last year's revenue is also text; no unit or decimal handling happens in this class.
     */
    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    /**
     * Importance of informatization is kept as text, as it is in the import failure row.
     */
    public String getInformationImportance() {
        return informationImportance;
    }

    public void setInformationImportance(String informationImportance) {
        this.informationImportance = informationImportance;
    }

    /**
     * Province, city and district are numeric Long codes, while regionLabel holds the display
     * text. The setters neither check that the city lies in the province nor fill regionLabel.
     */
    public Long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * This is the third level of the region codes after province and city, and it is set on its
     * own like the other two.
     */
    public Long getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Location text is kept apart from addressDetail and regionLabel; nothing here joins or parses
     * them.
     */
    public String getGeographicLocation() {
        return geographicLocation;
    }

    public void setGeographicLocation(String geographicLocation) {
        this.geographicLocation = geographicLocation;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Customer status is a String separate from wallchartStatus. The two can hold different
     * values, and neither setter touches the other.
     */
    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    /**
     * LocalDateTime holds no zone or offset, so this and the other dates mean local time to
     * whoever set them.
     */
    public LocalDateTime getConnectDate() {
        return connectDate;
    }

    public void setConnectDate(LocalDateTime connectDate) {
        this.connectDate = connectDate;
    }

    /**
     * The four sys fields describe the linked system customer. Each has its own setter, so a null
     * id with a filled name is possible unless callers keep them together.
     */
    public Long getSysCustomerId() {
        return sysCustomerId;
    }

    public void setSysCustomerId(Long sysCustomerId) {
        this.sysCustomerId = sysCustomerId;
    }

    public String getSysCustomerName() {
        return sysCustomerName;
    }

    public void setSysCustomerName(String sysCustomerName) {
        this.sysCustomerName = sysCustomerName;
    }

    public Long getSysCustomerChargeUser() {
        return sysCustomerChargeUser;
    }

    public void setSysCustomerChargeUser(Long sysCustomerChargeUser) {
        this.sysCustomerChargeUser = sysCustomerChargeUser;
    }

    public String getSysCustomerChargeUserName() {
        return sysCustomerChargeUserName;
    }

    public void setSysCustomerChargeUserName(String sysCustomerChargeUserName) {
        this.sysCustomerChargeUserName = sysCustomerChargeUserName;
    }

    /**
     * Creation time of the linked system customer, distinct from createTime, which belongs to this
     * wallchart record.
     */
    public LocalDateTime getSysCustomerCreateTime() {
        return sysCustomerCreateTime;
    }

    public void setSysCustomerCreateTime(LocalDateTime sysCustomerCreateTime) {
        this.sysCustomerCreateTime = sysCustomerCreateTime;
    }

    /**
     * This is a boxed Integer, so null and zero are different states, and unboxing a null count
     * throws NullPointerException.
     */
    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    /**
     * Free-text description of the wallchart customer, separate from remark, progressInfo and
     * closeReason.
     */
    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    /**
     * Creator id and name, create department id and name, and own unit id and name come in id/name
     * pairs that callers must set together.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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
     * When this record was created; lastTime below records the latest edit, and lastEditor and
     * lastEditorName name who made it.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The delete mark is a String. This class does not filter or act on it, so readers must check
     * it themselves.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Unlike the other ids, labelId is a String rather than a Long, and labelName is set
     * separately beside it.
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
     * Customer type, superior customer and level follow. superiorCustomerId and
     * superiorCustomerName are another id/name pair with no link kept between them.
     */
    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Long getSuperiorCustomerId() {
        return superiorCustomerId;
    }

    public void setSuperiorCustomerId(Long superiorCustomerId) {
        this.superiorCustomerId = superiorCustomerId;
    }

    public String getSuperiorCustomerName() {
        return superiorCustomerName;
    }

    public void setSuperiorCustomerName(String superiorCustomerName) {
        this.superiorCustomerName = superiorCustomerName;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    /**
     * Industry is a String, and otherTrade is a separate free-text slot; neither setter clears or
     * checks the other.
     */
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

    public String getCustomerAttribute() {
        return customerAttribute;
    }

    public void setCustomerAttribute(String customerAttribute) {
        this.customerAttribute = customerAttribute;
    }

    /**
     * Phone and website are stored as given, with no format check.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }



    /**
     * Display text for the region, kept beside the numeric province, city and district codes
     * rather than built from them.
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * Latest follow-up date. Like connectDate and signDate it is set directly, and nothing here
     * orders the three dates.
     */
    public LocalDateTime getFollowDate() {
        return followDate;
    }

    public void setFollowDate(LocalDateTime followDate) {
        this.followDate = followDate;
    }

    public LocalDateTime getSignDate() {
        return signDate;
    }

    public void setSignDate(LocalDateTime signDate) {
        this.signDate = signDate;
    }

    /**
     * The field name matches the data key of WallchartAssociativeQueryEnum.WALLCHART_STATUS, whose
     * dictionary type is wall_status.
     */
    public String getWallchartStatus() {
        return wallchartStatus;
    }

    public void setWallchartStatus(String wallchartStatus) {
        this.wallchartStatus = wallchartStatus;
    }

    /**
     * Charge person for the wallchart entry, held apart from chargePersonId, which is the
     * customer's charge person.
     */
    public Long getWallchartChargePersonId() {
        return wallchartChargePersonId;
    }

    public void setWallchartChargePersonId(Long wallchartChargePersonId) {
        this.wallchartChargePersonId = wallchartChargePersonId;
    }

    /**
     * Free-text progress note; no code here ties its content to wallchartStatus.
     */
    public String getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    /**
     * The setter accepts a close reason whatever the status is, so it may be filled while
     * wallchartStatus shows another state.
     */
    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * This is the last accessor pair. A new field needs its own getter and setter written out
     * here, as every other field has.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
