/*
 * Holds one wall-chart customer record as a plain mutable bean: each private field has a public
 * getter that returns it and a setter that overwrites it, with no validation, defaults or derived
 * values. The Swagger annotations only describe fields for generated API docs and do not change
 * behaviour. Many values come as an id plus a display name (charge person, own department, own
 * unit, linked system customer, its charge user, creator, create department, last editor), and
 * nothing here keeps a pair in step, so whoever fills the object must set both halves. The nested
 * SaveLabelDto travels alongside the flat labelId and aiTags strings, and none of the three
 * updates the others.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.garnedor.crm.common.api.label.dto.SaveLabelDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 挂图客户保存dto
 * </p>
 */
@ApiModel("挂图客户保存dto")
public class WallchartCustomerEntityDto {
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
     * 上级客户ID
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
    private Long  provinceCode;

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
     * 系统客户负责人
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
     * 标签id
     */
    @ApiModelProperty("标签ID")
    private String labelId;

    /**
     *ai标签
     */
    @ApiModelProperty("ai标签")
    private String aiTags;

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
    private SaveLabelDto saveLabelDto;

    /**
     * The id is a boxed Long, so an unset value reads as null rather than 0, and code that unboxes
     * it to a primitive long throws NullPointerException in that case.
     */
    public Long getWallchartCustomerId() {
        return wallchartCustomerId;
    }

    public void setWallchartCustomerId(Long wallchartCustomerId) {
        this.wallchartCustomerId = wallchartCustomerId;
    }

    /**
     * Like every Long id in this class, this returns null until a setter has run; the class never
     * checks that the wall chart id relates to any other id it holds.
     */
    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    /**
     * The full name is kept apart from customerShortName; neither is trimmed or checked for blank,
     * so an empty string is stored and returned exactly as given.
     */
    public String getWallchartCustomerName() {
        return wallchartCustomerName;
    }

    public void setWallchartCustomerName(String wallchartCustomerName) {
        this.wallchartCustomerName = wallchartCustomerName;
    }

    public String getCustomerShortName() {
        return customerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        this.customerShortName = customerShortName;
    }

    /**
     * The credit code is a String, so leading zeros and letters survive unchanged; no format or
     * length check runs here.
     */
    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    /**
     * customerType, custLevel, trade, customerAttribute, customerStatus and informationImportance
     * are all free Strings rather than enums, so this class accepts any value, including null.
     */
    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * superiorCustomerId and superiorCustomerName form an id/name pair; setting one leaves the
     * other untouched, so the two can disagree unless both are set together.
     */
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    /**
     * otherTrade is independent of trade; setting trade neither clears nor fills it.
     */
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * The website is stored as raw text; no URL parsing or normalisation takes place.
     */
    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * chargePersonId and chargePersonName are another id/name pair kept in step only by the
     * caller.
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
     * ownDepartment holds the department id as a Long even though its name has no Id suffix; the
     * matching display text is ownDepartmentName.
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
     * staffNums is a String, not a number, so sorting or arithmetic on it needs an explicit parse,
     * which fails on non-numeric text.
     */
    public String getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(String staffNums) {
        this.staffNums = staffNums;
    }

    /**
     * lastRevenue is also a String; for example a stored "1.5" compares as text, so "10" sorts
     * before "9" unless parsed first.
     */
    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    public String getInformationImportance() {
        return informationImportance;
    }

    public void setInformationImportance(String informationImportance) {
        this.informationImportance = informationImportance;
    }

    /**
     * provinceCode, cityCode and countryCode are three independent Long codes; nothing checks that
     * the city lies in the province, and regionLabel is not rebuilt when they change.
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

    public Long getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * geographicLocation is opaque text; no coordinate parsing happens in this class.
     */
    public String getGeographicLocation() {
        return geographicLocation;
    }

    public void setGeographicLocation(String geographicLocation) {
        this.geographicLocation = geographicLocation;
    }

    /**
     * addressDetail is separate from regionLabel, so changing one never rewrites the other.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    /**
     * connectDate's setter sits further down, after setSignDate, but both read and write this same
     * field.
     */
    public LocalDateTime getConnectDate() {
        return connectDate;
    }

    /**
     * followDate, signDate and connectDate are LocalDateTime values with no zone or offset, and no
     * ordering between them is enforced.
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

    public void setConnectDate(LocalDateTime connectDate) {
        this.connectDate = connectDate;
    }

    /**
     * The sys* fields describe a linked customer; setting sysCustomerId does not load or change
     * sysCustomerName, sysCustomerChargeUser or sysCustomerChargeUserName.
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
     * sysCustomerCreateTime belongs to the linked customer and is a separate field from createTime
     * further down; setting one does not touch the other.
     */
    public LocalDateTime getSysCustomerCreateTime() {
        return sysCustomerCreateTime;
    }

    public void setSysCustomerCreateTime(LocalDateTime sysCustomerCreateTime) {
        this.sysCustomerCreateTime = sysCustomerCreateTime;
    }

    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    /**
     * creator, createDepartment and ownUnit are each paired with a name field; this class never
     * fills any of them itself, so they stay null unless a caller sets them.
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
     * createTime and lastTime are independent; nothing stops lastTime from being earlier than
     * createTime or from being null.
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
     * delFlag is a String rather than a boolean, so any text is accepted and callers must agree on
     * the values they compare against.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * labelId is a single String, while saveLabelDto holds a separate label object; neither setter
     * updates the other.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * aiTags is plain text kept apart from labelId and saveLabelDto.
     */
    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    /**
     * Returns the stored SaveLabelDto instance itself, not a copy, so mutating it changes what
     * this DTO carries.
     */
    public SaveLabelDto getSaveLabelDto() {
        return saveLabelDto;
    }

    public void setSaveLabelDto(SaveLabelDto saveLabelDto) {
        this.saveLabelDto = saveLabelDto;
    }

    /**
     * progressInfo and closeReason are free text with no length limit enforced here.
     */
    public String getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * remark is the last plain text field and, like the others, may be null.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
