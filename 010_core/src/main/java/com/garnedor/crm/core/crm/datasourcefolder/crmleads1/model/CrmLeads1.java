/*
 * MyBatis-Plus entity for one row of the CRM_LEADS table: each field is bound to a column by
 * @TableId or @TableField, and MyBatis-Plus fills and reads the fields through the plain getters
 * and setters. There is no logic beyond field access and toString, so all checks and defaults live
 * in the callers. Most columns use the default update strategy, where a null field is left out of
 * an update; PROVINCE, CITY, COUNTY and FIND_TIME use IGNORED, so they are written even when null.
 * The @Alias name lets MyBatis XML mappers refer to this type by that short alias, and productList
 * is carried in memory only.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 线索表
 * </p>
 *
 */
@Alias("crm.datasourcefolder.crmleads1.CrmLeads1")
@TableName("CRM_LEADS")
public class CrmLeads1 implements BaseEntity {

    /**
     * Java serialization compares this value on deserialization, so a stream written with a
     * different value fails with InvalidClassException; keep it at 1 unless old serialized forms
     * must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
	 * 线索ID
	 */
    @TableId("LEADS_ID")
    private Long leadsId;

    /**
     * 线索名称
     */
    @TableField("LEADS_NAME")
    private String leadsName;

    /**
     * 联系人姓名
     */
    @TableField("NAME")
    private String name;

    /**
	 * 联系人部门
	 */
    @TableField("CONTACT_DEPARTMENT")
    private String contactDepartment;

    /**
	 * 公司名称
	 */
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
	 * 性别
	 */
    @TableField("SEX")
    private String sex;

    /**
	 * 联系人职位
	 */
    @TableField("POSITION")
    private String position;

    /**
	 * 手机号码
	 */
    @TableField("MOBILE_PHONE")
    private String mobilePhone;

    /**
	 * 座机电话
	 */
    @TableField("TELEPHONE")
    private String telephone;

    /**
	 * 邮箱
	 */
    @TableField("EMAIL")    private String email;

    /**
	 * 线索级别
	 */
    @TableField("LEVEL_NEW")
    private String levelNew;

    /**
	 * 行业
	 */
    @TableField("TRADE")
    private String trade;

    /**
	 * 市场活动
	 */
    @TableField("CAMPAIGN_ID")
    private Long campaignId;

    /**
	 * 市场活动名称
	 */
    @TableField("CAMPAIGN_NAME")
    private String campaignName;

    /**
	 * 线索来源
	 */
    @TableField("LEADS_ORIGIN")
    private String leadsOrigin;

    /**
	 * 备注
	 */
    @TableField("REMARK")
    private String remark;

    /**
	 * 线索状态
	 */
    @TableField("STATE")
    private String state;

    /**
	 * 若线索转为客户，则通过该字段记录转换而来的客户
	 */
    @TableField("TRANSFORMATION_CUSTOMER_ID")
    private Long transformationCustomerId;

    /**
	 * 转换而来的客户名称
	 */
    @TableField("TRANSFORMATION_CUSTOMER_NAME")
    private String transformationCustomerName;

    /**
	 * 若线索转为商机，则通过该字段记录转换而来的商机
	 */
    @TableField("M_O_ID")
    private Long transformationOpportunityId;

    /**
	 * 转换而来的商机名称
	 */
    @TableField("T_O_NAME")
    private String tOName;

    /**
	 * 公海字段
	 */
    @TableField("HIGH_SEAS_ID")
    private String highSeasId;

    /**
	 * 转入公海原因
	 */
    @TableField("PUT_SEAS_REASONS")
    private String putSeasReasons;

    /**
	 * 其他原因详细内容
	 */
    @TableField("PUT_SEAS_REASONS_DETAILS")
    private String putSeasReasonsDetails;

    /**
	 * 跟进人
	 */
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    /**
	 * 跟进人名字
	 */
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
	 * 联系人省ID
	 */
    @TableField(value = "PROVINCE", updateStrategy = FieldStrategy.IGNORED)
    private Integer province;

    /**
	 * 联系人市ID
	 */
    @TableField(value = "CITY", updateStrategy = FieldStrategy.IGNORED)
    private Integer city;

    /**
	 * 联系人县ID
	 */
    @TableField(value = "COUNTY", updateStrategy = FieldStrategy.IGNORED)
    private Integer county;

    /**
	 *  联系人详细地址
	 */
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    /**
	 *创建人
	 */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
	 *创建人姓名
	 */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
	 * 创建时间
	 */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
	 *  最近修改人
	 */
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
	 * 最近修改人姓名
	 */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
	 *  修改时间
	 */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
	 *  所属部门id
	 */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
	 *  所属部门名称
	 */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
	 * 所属单位id
	 */
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
	 * 所属单位名称
	 */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
	 * 废弃原因
	 */
    @TableField("ABANDONED_REASON")
    private String abandonedReason;

    /**
	 * 废弃原因描述
	 */
    @TableField("ABANDONED_DESCRIBE")
    private String abandonedDescribe;

    /**
	 * 排序
	 */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
	 * 删除标识
	 */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
	 * 客户需求
	 */
    @TableField("CUSTOMER_NEEDS")
    private String customerNeeds;

    /**
     * Maps column P3 with the default update strategy, so a null here leaves the stored P3 value
     * unchanged on update rather than clearing it.
     */
    @TableField("P3")
    private String p3;

    /**
	 * 下次跟进时间
	 */
    @TableField("NEXT_TIME")
    private LocalDateTime nextTime;

    /**
	 * 跟进时间
	 */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * Creating department id and name (next field) are stored as two independent columns; nothing
     * in this class keeps them consistent, so a caller that sets one should set the other.
     */
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * Name paired with createDepartment above; like it, a null value is skipped on update under
     * the default strategy.
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * Unlike the other id fields, which are Long, this one is a String, so whatever the column
     * holds is passed through as text and any parsing happens outside this class.
     */
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * Stored copy of the product name next to productId; it is not derived from productList, so
     * the two can differ if only one is changed.
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
	 * 发现时间
	 */
    @TableField(value="FIND_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime findTime;

    /**
	 * 合作伙伴id
	 */
    @TableField("PARTNER")
    private Long partner;

    /**
	 * 合作伙伴name
	 */
    @TableField("PARTNER_NAME")
    private String partnerName;

    /**
     * Plain text column PK_CONTENT with no behaviour attached here; it is included in toString
     * like the other columns.
     */
    @TableField("PK_CONTENT")
    private String pkContent;
    
    /**
     * 关键字
     */
    @TableField("KEYWORD")
    @ExcelHeader("")
    private String keyword;

    /**
     * exist = false keeps this list out of the SQL that MyBatis-Plus generates for insert, update
     * and select, so after a query it stays null until a caller fills it; it is also the only
     * field that toString leaves out.
     */
    @TableField(exist = false)
    private List<Product> productList;

    /**
     * Free-text region column, separate from the integer province, city and county ids; unlike
     * those, it uses the default strategy, so setting it to null does not clear REGION_LABEL on
     * update.
     */
    @TableField("REGION_LABEL")
    private String regionLabel;

    public Long getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }

    public String getLeadsName() {
        return leadsName;
    }

    /**
     * No trimming or length check is done here; the value reaches the LEADS_NAME column exactly as
     * given.
     */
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

    /**
     * Phone numbers are kept as String, so leading zeros and separators survive; no format check
     * is made in this class.
     */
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

    /**
     * Only the id of the campaign is stored here; campaignName is a separate column and is not
     * looked up from this id by this class.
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

    /**
     * Accepts any String; which state values are valid is decided by the code that calls this
     * setter, not here.
     */
    public void setState(String state) {
        this.state = state;
    }

    public Long getTransformationCustomerId() {
        return transformationCustomerId;
    }

    /**
     * Filled when the lead becomes a customer; this setter does not touch
     * transformationCustomerName, so callers set both.
     */
    public void setTransformationCustomerId(Long transformationCustomerId) {
        this.transformationCustomerId = transformationCustomerId;
    }

    public String getTransformationCustomerName() {
        return transformationCustomerName;
    }

    public void setTransformationCustomerName(String transformationCustomerName) {
        this.transformationCustomerName = transformationCustomerName;
    }

    /**
     * Backed by column M_O_ID, whose name does not follow the field name, so search for the column
     * name when tracing SQL for this value.
     */
    public Long getTransformationOpportunityId() {
        return transformationOpportunityId;
    }

    public void setTransformationOpportunityId(Long transformationOpportunityId) {
        this.transformationOpportunityId = transformationOpportunityId;
    }

    /**
     * The lowercase t after get is kept on purpose: by the JavaBeans rule this getter names
     * property tOName, matching the field; renaming it to getTOName would make the property
     * TOName, because a name whose first two letters are capitals is not decapitalized, and
     * reflection-based mapping would no longer match.
     */
    public String gettOName() {
        return tOName;
    }

    public void settOName(String tOName) {
        this.tOName = tOName;
    }

    /**
     * Typed String, unlike the Long ids elsewhere in this entity, so its value is compared and
     * stored as text.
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

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Integer getProvince() {
        return province;
    }

    /**
     * Because PROVINCE uses FieldStrategy.IGNORED, setting null here and then updating writes NULL
     * to the column; with the default strategy a null would simply be skipped and the old value
     * kept.
     */
    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    /**
     * Same IGNORED strategy as province: a null city is written on update, so clearing the
     * province usually means clearing city and county too, or the stored address can end up
     * half-filled.
     */
    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    /**
     * IGNORED strategy again: passing null clears COUNTY on the next update, while a non-null
     * Integer overwrites it.
     */
    public void setCounty(Integer county) {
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

    /**
     * LocalDateTime carries no zone, so the value is stored and read as local wall-clock time;
     * nothing in this class fills it on insert, so the caller must set it.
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

    /**
     * Not updated automatically when other setters run; the caller sets the change time together
     * with changePerson and changePersonName.
     */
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

    public String getAbandonedReason() {
        return abandonedReason;
    }

    public void setAbandonedReason(String abandonedReason) {
        this.abandonedReason = abandonedReason;
    }

    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    /**
     * Boxed Integer, so it may be null; code that sorts on it has to handle a missing value.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Stored as a String flag; this setter does not check the value.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCustomerNeeds() {
        return customerNeeds;
    }

    public void setCustomerNeeds(String customerNeeds) {
        this.customerNeeds = customerNeeds;
    }

    public String getP3() {
        return p3;
    }

    /**
     * Plain accessor for the P3 column; no conversion happens between field and column.
     */
    public void setP3(String p3) {
        this.p3 = p3;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    /**
     * Next and last follow-up times are separate columns; neither setter adjusts the other.
     */
    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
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

    public String getProductId() {
        return productId;
    }

    /**
     * Stored as text; a numeric id must be converted by the caller before comparing it with
     * Long-typed ids.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public LocalDateTime getFindTime() {
        return findTime;
    }

    /**
     * FIND_TIME uses FieldStrategy.IGNORED, so a null passed here is written to the column on
     * update instead of being skipped.
     */
    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    public Long getPartner() {
        return partner;
    }

    /**
     * Only the partner id; partnerName is set separately and is not resolved from this id here.
     */
    public void setPartner(Long partner) {
        this.partner = partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * Returns the in-memory list as held, without a copy, so changes made through the returned
     * list are seen by this entity; the list is never loaded or saved by MyBatis-Plus because the
     * field is marked exist = false.
     */
    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Stores the given reference as is; it has no effect on the PRODUCT_ID or PRODUCT_NAME
     * columns.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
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

    /**
     * Plain setter for the KEYWORD column; the value is stored as given.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    /**
     * Null here leaves REGION_LABEL unchanged on update, because this field keeps the default
     * update strategy.
     */
    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation with a crmLeads1 prefix whose first letter is
        // lowercase; a null field prints as "null", and every column field appears in declaration
        // order, with productList left out.
        return "crmLeads1{" +
        "leadsId=" + leadsId +
        ", leadsName=" + leadsName +
        ", name=" + name +
        ", contactDepartment=" + contactDepartment +
        ", companyName=" + companyName +
        ", sex=" + sex +
        ", position=" + position +
        ", mobilePhone=" + mobilePhone +
        ", telephone=" + telephone +
        ", email=" + email +
        ", levelNew=" + levelNew +
        ", trade=" + trade +
        ", campaignId=" + campaignId +
        ", campaignName=" + campaignName +
        ", leadsOrigin=" + leadsOrigin +
        ", remark=" + remark +
        ", state=" + state +
        ", transformationCustomerId=" + transformationCustomerId +
        ", transformationCustomerName=" + transformationCustomerName +
        ", transformationOpportunityId=" + transformationOpportunityId +
        ", tOName=" + tOName +
        ", highSeasId=" + highSeasId +
        ", putSeasReasons=" + putSeasReasons +
        ", putSeasReasonsDetails=" + putSeasReasonsDetails +
        ", chargePersonId=" + chargePersonId +
        ", chargePersonName=" + chargePersonName +
        ", province=" + province +
        ", city=" + city +
        ", county=" + county +
        ", addressDetail=" + addressDetail +
        ", createPerson=" + createPerson +
        ", createPersonName=" + createPersonName +
        ", createTime=" + createTime +
        ", changePerson=" + changePerson +
        ", changePersonName=" + changePersonName +
        ", changeTime=" + changeTime +
        ", ownDepartment=" + ownDepartment +
        ", ownDepartmentName=" + ownDepartmentName +
        ", ownUnit=" + ownUnit +
        ", ownUnitName=" + ownUnitName +
        ", abandonedReason=" + abandonedReason +
        ", abandonedDescribe=" + abandonedDescribe +
        ", orderNumber=" + orderNumber +
        ", delFlag=" + delFlag +
        ", customerNeeds=" + customerNeeds +
        ", p3=" + p3 +
        ", nextTime=" + nextTime +
        ", trackTime=" + trackTime +
        ", createDepartment=" + createDepartment +
        ", createDepartmentName=" + createDepartmentName +
        ", productId=" + productId +
        ", productName=" + productName +
        ", findTime=" + findTime +
        ", partner=" + partner +
        ", partnerName=" + partnerName +
        ", pkContent=" + pkContent +
        ", keyword=" + keyword +
        ", regionLabel=" + regionLabel +
        "}";
    }
}
