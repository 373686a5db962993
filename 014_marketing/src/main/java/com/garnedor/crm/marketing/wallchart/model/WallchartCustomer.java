/*
 * Holds one customer entry on a wallchart (a CRM_WALLCHART_CUSTOMER row), mapped to its table by
 * MyBatis-Plus through the column names in the @TableField and @TableId annotations, with Swagger
 * annotations describing each field in the API docs. Fields with a column name are read and
 * written by the mapper. The seven fields marked exist = false have no column; they carry labels,
 * opportunity counts, stage and an opportunity list that other code must fill. Every field is a
 * wrapper or reference type, so null means the value was not loaded or not set. The accessors only
 * read and assign, with no checks or defaults.
 */
package com.garnedor.crm.marketing.wallchart.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 *
 * 挂图客户信息
 */
@ApiModel("挂图客户信息")
@TableName("CRM_WALLCHART_CUSTOMER")
public class WallchartCustomer {
    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates a Long id on insert when this field is null. A
     * value set before the insert is kept and used as the key instead.
     */
    @ApiModelProperty("挂图客户id")
    @TableId(value = "WALLCHART_CUSTOMER_ID", type = IdType.ASSIGN_ID)
    private Long wallchartCustomerId;

    /**
     * Foreign key to the wallchart this entry sits on. Nothing in this class checks that the
     * wallchart exists.
     */
    @ApiModelProperty("挂图id")
    @TableField("WALLCHART_ID")
    private Long wallchartId;

    @ApiModelProperty("挂图客户名称")
    @TableField("WALLCHART_CUSTOMER_NAME")
    private String wallchartCustomerName;

    @ApiModelProperty("客户简称")
    @TableField("CUSTOMER_SHORT_NAME")
    private String customerShortName;

    @ApiModelProperty("统一社会信用编码")
    @TableField("UNIFIED_SOCIAL_CREDIT_CODE")
    private String unifiedSocialCreditCode;

    @ApiModelProperty("客户类型")
    @TableField("CUSTOMER_TYPE")
    private String customerType;

    /**
     * Parent customer reference. The id and the name below are separate columns, so changing one
     * does not update the other; callers must set both together.
     */
    @ApiModelProperty("上级客户id")
    @TableField("SUPERIOR_CUSTOMER_ID")
    private Long superiorCustomerId;

    @ApiModelProperty("上级客户名称")
    @TableField("SUPERIOR_CUSTOMER_NAME")
    private String superiorCustomerName;

    @ApiModelProperty("客户级别")
    @TableField("CUST_LEVEL")
    private String custLevel;

    @ApiModelProperty("客户行业")
    @TableField("TRADE")
    private String trade;

    /**
     * Free-text industry kept beside the trade code. This class does not tie the two fields
     * together.
     */
    @ApiModelProperty("其他行业")
    @TableField("OTHER_TRADE")
    private String otherTrade;

    @ApiModelProperty("客户性质")
    @TableField("CUSTOMER_ATTRIBUTE")
    private String customerAttribute;

    @ApiModelProperty("客户联系方式")
    @TableField("TELEPHONE")
    private String telephone;

    @ApiModelProperty("客户网址")
    @TableField("WEBSITE")
    private String website;

    /**
     * The charge person is stored as an id plus a name, like the superior customer, the
     * department, the creator and the editor fields. Each pair is written as given, with no lookup
     * or check that the name matches the id.
     */
    @ApiModelProperty("客户负责人ID")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    @ApiModelProperty("客户负责人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    @ApiModelProperty("所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * Stored as a String rather than a number, so any sorting or range filter on it compares text,
     * not numeric value.
     */
    @ApiModelProperty("员工数量")
    @TableField("STAFF_NUMS")
    private String staffNums;

    /**
     * Also a String, so it is not summed or compared numerically unless a caller parses it first.
     */
    @ApiModelProperty("上一年营收")
    @TableField("LAST_REVENUE")
    private String lastRevenue;

    @ApiModelProperty("信息化重视程度")
    @TableField("INFORMATION_IMPORTANCE")
    private String informationImportance;

    /**
     * The province, city and country codes are Long columns. The readable address text lives in
     * regionLabel and addressDetail, and nothing here derives one from the other.
     */
    @ApiModelProperty("所在省份")
    @TableField("PROVINCE_CODE")
    private Long provinceCode;

    @ApiModelProperty("所在城市")
    @TableField("CITY_CODE")
    private Long cityCode;

    @ApiModelProperty("所在区县")
    @TableField("COUNTRY_CODE")
    private Long countryCode;

    @ApiModelProperty("地址值")
    @TableField("REGION_LABEL")
    private String regionLabel;

    /**
     * Kept as a single String; this class does not parse or check its format.
     */
    @ApiModelProperty("地理位置")
    @TableField("GEOGRAPHIC_LOCATION")
    private String geographicLocation;

    @ApiModelProperty("详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    @ApiModelProperty("客户状态")
    @TableField("CUSTOMER_STATUS")
    private String customerStatus;

    /**
     * The connect, follow and sign dates are LocalDateTime with no zone or offset, so they are
     * saved and read as the wall-clock values given.
     */
    @ApiModelProperty("建联日期")
    @TableField("CONNECT_DATE")
    private LocalDateTime connectDate;

    @ApiModelProperty("最新跟进日期")
    @TableField("FOLLOW_DATE")
    private LocalDateTime followDate;

    @ApiModelProperty("签约日期")
    @TableField("SIGN_DATE")
    private LocalDateTime signDate;

    /**
     * Links this entry to a customer record elsewhere in the system. A null here means no link;
     * the sysCustomer name, charge user and create time columns are copies set at the same time as
     * this id.
     */
    @ApiModelProperty("关联系统客户ID")
    @TableField("SYS_CUSTOMER_ID")
    private Long sysCustomerId;

    @ApiModelProperty("关联系统客户名称")
    @TableField("SYS_CUSTOMER_NAME")
    private String sysCustomerName;

    @ApiModelProperty("系统客户负责人ID")
    @TableField("SYS_CUSTOMER_CHARGE_USER")
    private Long sysCustomerChargeUser;

    @ApiModelProperty("系统客户负责人姓名")
    @TableField("SYS_CUSTOMER_CHARGE_USER_NAME")
    private String sysCustomerChargeUserName;

    @ApiModelProperty("客户创建日期")
    @TableField("SYS_CUSTOMER_CREATE_TIME")
    private LocalDateTime sysCustomerCreateTime;

    @ApiModelProperty("挂图客户说明")
    @TableField("CUSTOMER_DESCRIPTION")
    private String customerDescription;

    /**
     * The creator, department, unit and create time fields are plain columns with no MyBatis-Plus
     * fill strategy here. The code that inserts the row must set them, or they are stored as null.
     */
    @ApiModelProperty("创建人ID")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty("所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * As with the create fields, the last editor id, name and time are not updated automatically;
     * the code doing each update must set them.
     */
    @ApiModelProperty("最后一次修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty("最后一次修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    @ApiModelProperty("最后一次修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * A plain String column with no annotation on it in this class. Its values come from callers.
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Label reference stored as a String, not a Long. The matching display name is labelName,
     * which has no column.
     */
    @ApiModelProperty("标签ID")
    @TableField("LABEL_ID")
    private String labelId;

    @ApiModelProperty("进展信息")
    @TableField("PROGRESS_INFO")
    private String progressInfo;

    @ApiModelProperty("关闭原因")
    @TableField("CLOSE_REASON")
    private String closeReason;

    @ApiModelProperty("备注")
    @TableField("REMARK")
    private String remark;

    /**
     * Because of exist = false, MyBatis-Plus leaves this field out of insert and update SQL, and
     * generated selects do not fill it. It stays null unless a custom query or service code sets
     * it.
     */
    @ApiModelProperty("标签名称")
    @TableField(exist = false)
    private String labelName;

    /**
     * A display-only field with no column, like labelName; it is null until some caller sets it.
     */
    @ApiModelProperty("ai标签名称")
    @TableField(exist = false)
    private String aiTagName;

    /**
     * A count with no column, so it is null, not 0, when no one has counted. Code that adds to it
     * must handle null first.
     */
    @ApiModelProperty("商机数量")
    @TableField(exist = false)
    private Integer opportunityCount;

    /**
     * Kept apart from opportunityCount; this class does not compute either count or relate the
     * two.
     */
    @ApiModelProperty("新增商机数量")
    @TableField(exist = false)
    private Integer newOpportunityCount;

    /**
     * The stage id and stage name have no columns. They are set as a pair by whoever builds this
     * object for display.
     */
    @ApiModelProperty("商机阶段id")
    @TableField(exist = false)
    private String opportunityStageId;

    @ApiModelProperty("商机阶段名")
    @TableField(exist = false)
    private String opportunityStageName;

    /**
     * No initial value, so this is null, not an empty list, until set. Read it with a null check.
     */
    @ApiModelProperty("商机")
    @TableField(exist = false)
    private List<OpportunityAPIVo> opportunityList;

    /**
     * Returns the same list reference that is held, so changes the caller makes to the list are
     * seen through this object as well.
     */
    public List<OpportunityAPIVo> getOpportunityList() {
        return opportunityList;
    }

    /**
     * Stores the given reference as is, null included, with no copy.
     */
    public void setOpportunityList(List<OpportunityAPIVo> opportunityList) {
        this.opportunityList = opportunityList;
    }

    public Integer getNewOpportunityCount() {
        return newOpportunityCount;
    }

    public void setNewOpportunityCount(Integer newOpportunityCount) {
        this.newOpportunityCount = newOpportunityCount;
    }

    public String getOpportunityStageId() {
        return opportunityStageId;
    }

    public void setOpportunityStageId(String opportunityStageId) {
        this.opportunityStageId = opportunityStageId;
    }

    public String getOpportunityStageName() {
        return opportunityStageName;
    }

    public void setOpportunityStageName(String opportunityStageName) {
        this.opportunityStageName = opportunityStageName;
    }

    /**
     * Before insert this may be null. After an insert through MyBatis-Plus with ASSIGN_ID, it
     * holds the generated key.
     */
    public Long getWallchartCustomerId() {
        return wallchartCustomerId;
    }

    /**
     * Setting this before an update selects which row the mapper's update-by-id changes.
     */
    public void setWallchartCustomerId(Long wallchartCustomerId) {
        this.wallchartCustomerId = wallchartCustomerId;
    }

    /**
     * Used to group entries by wallchart; the value comes straight from the WALLCHART_ID column.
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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * The superior customer id is returned as stored; the name getter below is not checked against
     * it.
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
     * Returns the raw label column; labelName is the separate display value with no column.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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
     * These code getters return the stored Long values; regionLabel is not rebuilt from them.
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
     * Null when the entry is not linked to a system customer record.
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
     * The creator getters return whatever the insert path saved; this class fills in none of them.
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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * The last editor fields reflect only the most recent update that set them.
     */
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
     * Returns the flag exactly as stored; this class gives it no meaning.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    /**
     * May return null when no count was set, so auto-unboxing the result to int would throw a
     * NullPointerException.
     */
    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    /**
     * Writes the progress text column as given, null included.
     */
    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    public String getCloseReason() {
        return closeReason;
    }

    /**
     * The close reason is stored as given; this class does not check customerStatus before setting
     * it.
     */
    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The remark column is written as given on the next insert or update that includes it.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
