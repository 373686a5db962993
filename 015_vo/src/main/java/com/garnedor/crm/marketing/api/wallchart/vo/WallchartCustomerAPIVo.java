/*
 * Carries one customer record of a wallchart between layers as a plain data holder with no
 * behaviour of its own. Each private field has a public getter and setter pair that reads or
 * writes it directly, with no checks, conversion or derived values. The Swagger annotations only
 * supply the description text for each property in generated API documentation. Every field is a
 * reference type, so a new instance starts with all properties null until a caller sets them.
 */
package com.garnedor.crm.marketing.api.wallchart.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * No constructor is declared, so the implicit no-argument one is used. Serializers or mappers can
 * create an instance and fill it through the setters. No equals, hashCode or toString is
 * overridden, so two instances with the same values are still unequal and print as object
 * identities.
 */
public class WallchartCustomerAPIVo {
    /**
     * This id and the wallchart id below are boxed Long values, so null means "not set". Nothing
     * here requires either one, or checks that they match a stored record.
     */
    @ApiModelProperty(value = "挂图客户id")
    private Long wallchartCustomerId;


    /**
     * This links the customer row to its wallchart. No method in this class reads it, so
     * consistency with any wallchart data depends wholly on the caller.
     */
    @ApiModelProperty(value = "挂图id")
    private Long wallchartId;


    @ApiModelProperty(value = "挂图客户名称")
    private String wallchartCustomerName;


    @ApiModelProperty(value = "客户简称")
    private String customerShortName;


    /**
     * This is held as free text. The setter does not check its length, characters or uniqueness,
     * so any format rule must be enforced before the value reaches this object.
     */
    @ApiModelProperty(value = "统一社会信用编码")
    private String unifiedSocialCreditCode;


    @ApiModelProperty(value = "客户类型")
    private String customerType;


    /**
     * The superior customer id and the superior name on the next field are set independently.
     * Nothing keeps the name in step when the id changes, and either may be null while the other
     * is filled.
     */
    @ApiModelProperty(value = "上级客户id")
    private Long superiorCustomerId;


    @ApiModelProperty(value = "上级客户名称")
    private String superiorCustomerName;


    @ApiModelProperty(value = "客户级别")
    private String custLevel;


    @ApiModelProperty(value = "客户行业")
    private String trade;


    @ApiModelProperty(value = "其他行业")
    private String otherTrade;


    @ApiModelProperty(value = "客户性质")
    private String customerAttribute;


    @ApiModelProperty(value = "客户联系方式")
    private String telephone;


    @ApiModelProperty(value = "客户网址")
    private String website;


    /**
     * This id and the name below form the same kind of unchecked pair. The department id and name,
     * the creator fields, the last-editor fields, and the system-customer charge user fields
     * follow the same pattern.
     */
    @ApiModelProperty(value = "客户负责人ID")
    private Long chargePersonId;


    @ApiModelProperty(value = "客户负责人姓名")
    private String chargePersonName;


    @ApiModelProperty(value = "所属部门ID")
    private Long ownDepartment;


    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;


    /**
     * Staff count and last-year revenue are stored as String rather than numbers. Callers that
     * sort, compare or sum them must parse the text themselves and deal with blank or non-numeric
     * input.
     */
    @ApiModelProperty(value = "员工数量")
    private String staffNums;


    @ApiModelProperty(value = "上一年营收")
    private String lastRevenue;


    @ApiModelProperty(value = "信息化重视程度")
    private String informationImportance;


    /**
     * Province, city and county are numeric codes held as Long. The readable region text is kept
     * separately in regionLabel, and no code here derives one from the others or checks that they
     * agree.
     */
    @ApiModelProperty(value = "所在省份")
    private Long provinceCode;


    @ApiModelProperty(value = "所在城市")
    private Long cityCode;


    @ApiModelProperty(value = "所在区县")
    private Long countryCode;


    @ApiModelProperty(value = "地址值")
    private String regionLabel;


    @ApiModelProperty(value = "地理位置")
    private String geographicLocation;


    @ApiModelProperty(value = "详细地址")
    private String addressDetail;


    @ApiModelProperty(value = "客户状态")
    private String customerStatus;


    /**
     * The date fields use LocalDateTime, which carries no time zone or offset. Any zone conversion
     * has to happen in code that fills or reads this object.
     */
    @ApiModelProperty(value = "建联日期")
    private LocalDateTime connectDate;


    @ApiModelProperty(value = "最新跟进日期")
    private LocalDateTime followDate;


    @ApiModelProperty(value = "签约日期")
    private LocalDateTime signDate;


    @ApiModelProperty(value = "关联系统客户ID")
    private Long sysCustomerId;


    @ApiModelProperty(value = "关联系统客户名称")
    private String sysCustomerName;


    @ApiModelProperty(value = "系统客户负责人ID")
    private Long sysCustomerChargeUser;


    @ApiModelProperty(value = "系统客户负责人姓名")
    private String sysCustomerChargeUserName;


    @ApiModelProperty(value = "客户创建日期")
    private LocalDateTime sysCustomerCreateTime;


    /**
     * Because this is an Integer, null (count not filled) is distinct from 0 (no opportunities).
     * Unboxing a null value into an int throws NullPointerException.
     */
    @ApiModelProperty(value = "商机数量")
    private Integer opportunityCount;


    @ApiModelProperty(value = "挂图客户说明")
    private String customerDescription;


    @ApiModelProperty(value = "创建人ID")
    private Long creator;


    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;


    @ApiModelProperty(value = "创建部门ID")
    private Long createDepartment;


    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;


    @ApiModelProperty(value = "所属单位ID")
    private Long ownUnit;


    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;


    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;


    @ApiModelProperty(value = "最后一次修改人ID")
    private Long lastEditor;


    @ApiModelProperty(value = "最后一次修改人姓名")
    private String lastEditorName;


    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;


    /**
     * The deletion flag is a String, and this class gives no meaning to any of its values.
     * Filtering out deleted rows is left to the code that queries or reads them.
     */
    @ApiModelProperty(value = "删除标识")
    private String delFlag;


    /**
     * Unlike the other ids, the label id is a String, so it is not handled as a numeric key. The
     * label name on the next field is set separately and is not checked against it.
     */
    @ApiModelProperty(value = "标签ID")
    private String labelId;


    @ApiModelProperty(value = "标签名称")
    private String labelName;


    /**
     * This status is a field separate from customerStatus above. Setting one never changes the
     * other.
     */
    @ApiModelProperty(value = "挂图状态")
    private String wallchartStatus;


    @ApiModelProperty(value = "挂图负责人ID")
    private Long wallchartChargePersonId;


    @ApiModelProperty(value = "进展信息")
    private String progressInfo;


    @ApiModelProperty(value = "关闭原因")
    private String closeReason;


    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Every getter returns the stored reference as is, and every setter stores the given reference
     * without copying it. This is harmless because String, Long, Integer and LocalDateTime are all
     * immutable.
     */
    public Long getWallchartCustomerId() {
        return wallchartCustomerId;
    }

    public void setWallchartCustomerId(Long wallchartCustomerId) {
        this.wallchartCustomerId = wallchartCustomerId;
    }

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

    public String getCustomerShortName() {
        return customerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        this.customerShortName = customerShortName;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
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

    /**
     * The getter and setter names here do not say that this value is an id. The name is on
     * getOwnDepartmentName, and the two are independent properties.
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

    public String getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(String staffNums) {
        this.staffNums = staffNums;
    }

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
     * These three code accessors read and write only their own field. Changing a code leaves
     * regionLabel untouched.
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

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public LocalDateTime getConnectDate() {
        return connectDate;
    }

    public void setConnectDate(LocalDateTime connectDate) {
        this.connectDate = connectDate;
    }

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

    public LocalDateTime getSysCustomerCreateTime() {
        return sysCustomerCreateTime;
    }

    public void setSysCustomerCreateTime(LocalDateTime sysCustomerCreateTime) {
        this.sysCustomerCreateTime = sysCustomerCreateTime;
    }

    /**
     * Callers doing arithmetic should test for null before unboxing, because the setter accepts
     * null.
     */
    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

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
     * Whatever value is stored is returned unchanged. Interpreting it is the caller's job.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    /**
     * From here on, the accessor order differs from the field order. The accessors for customer
     * type, superior customer, level, trade and contact fields come after the label accessors, so
     * it is easier to find a pair by its property name than by its position.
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
     * The region label is set apart from the province, city and county codes. A caller that
     * changes a code must also update this text itself if the two are meant to match.
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * The follow-up and signing dates are unrelated to connectDate at the class level. Nothing
     * enforces an order among them, such as signing coming after first contact.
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
     * This returns only the wallchart-level status. The customer's own status comes from
     * getCustomerStatus.
     */
    public String getWallchartStatus() {
        return wallchartStatus;
    }

    public void setWallchartStatus(String wallchartStatus) {
        this.wallchartStatus = wallchartStatus;
    }

    /**
     * This id sits beside chargePersonId, but the two are separate properties. Setting one never
     * fills the other.
     */
    public Long getWallchartChargePersonId() {
        return wallchartChargePersonId;
    }

    public void setWallchartChargePersonId(Long wallchartChargePersonId) {
        this.wallchartChargePersonId = wallchartChargePersonId;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    /**
     * The close reason is stored whatever the current status is. No code here clears it or
     * requires it when the status changes.
     */
    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * This is the last accessor pair. Like the others, it accepts null and empty strings without
     * any check.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
