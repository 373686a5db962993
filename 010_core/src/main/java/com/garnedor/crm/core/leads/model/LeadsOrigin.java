/*
 * Maps one row of table CRM_LEADS_ORIGIN through MyBatis-Plus, and carries that row through
 * Swagger-documented API models, Jackson JSON and ExcelHeader-annotated export. Jackson leaves out
 * every null field, so API output holds only the fields that were set. Most fields are columns
 * named by @TableField. Seven fields are marked exist = false: productList, findDate, labelName,
 * highSeasName, distributeCount, claimCount and securityLevelLabel. They are never read from or
 * written to the table, so they stay null until some caller sets them on the object. All numeric
 * and date fields use wrapper or object types, so any of them may be null.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 公海线索
 *
 */
@ApiModel(value="公海线索")
@TableName("CRM_LEADS_ORIGIN")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class LeadsOrigin{

    /**
     * Primary key. With IdType.ASSIGN_ID, MyBatis-Plus fills this on insert from its configured
     * identifier generator when the field is null, and keeps any value the caller already set. It
     * is a Long, so it stays null on a new object until that insert or an explicit set.
     */
    @ApiModelProperty(value = "线索ID")
    @TableId(value = "LEADS_ID",type = IdType.ASSIGN_ID)
    @ExcelHeader(value = "")
    private Long leadsId;

    /**
     * Unlike the fields with an empty ExcelHeader value, this field and the others with a header
     * text (线索名称 here) have a named ExcelHeader entry.
     */
    @ApiModelProperty(value = "线索名称")
    @TableField(value = "LEADS_NAME")
    @ExcelHeader(value = "线索名称")
    private String leadsName;

    /**
     * Holds the contact person's name. The lead's own name is leadsName, so the two must not be
     * swapped when mapping input.
     */
    @ApiModelProperty(value = "联系人姓名")
    @TableField(value = "NAME")
    @ExcelHeader(value = "联系人")
    private String name;

    @ApiModelProperty(value = "联系人部门")
    @TableField(value = "CONTACT_DEPARTMENT")
    @ExcelHeader(value = "")
    private String contactDepartment;

    /**
     * The ExcelHeader text (线索客户) differs from the Swagger label (公司名称). A search across export
     * headers will find this field under the former.
     */
    @ApiModelProperty(value = "公司名称")
    @TableField(value = "COMPANY_NAME")
    @ExcelHeader(value = "线索客户")
    private String companyName;

    @ApiModelProperty(value = "性别")
    @TableField(value = "SEX")
    @ExcelHeader(value = "")
    private String sex;

    @ApiModelProperty(value = "职务")
    @TableField(value = "POSITION")
    @ExcelHeader(value = "职务")
    private String position;

    @ApiModelProperty(value = "手机")
    @TableField(value = "MOBILE_PHONE")
    @ExcelHeader(value = "手机")
    private String mobilePhone;

    /**
     * The field and column are both LEVEL_NEW, not LEVEL, so queries built by hand must use this
     * column name.
     */
    @ApiModelProperty(value = "级别")
    @TableField(value = "LEVEL_NEW")
    @ExcelHeader(value = "级别")
    private String levelNew;

    @ApiModelProperty(value = "电话")
    @TableField(value = "TELEPHONE")
    @ExcelHeader(value = "")
    private String telephone;

    @ApiModelProperty(value = "电子邮件")
    @TableField(value = "EMAIL")
    @ExcelHeader(value = "")
    private String email;

    @ApiModelProperty(value = "行业")
    @TableField(value = "TRADE")
    @ExcelHeader(value = "")
    private String trade;

    /**
     * The campaign is kept as both an id (here) and a name (next field). Both are columns of this
     * table, so the name is stored on the row itself rather than looked up through the id by this
     * mapping.
     */
    @ApiModelProperty(value = "市场活动id")
    @TableField(value = "CAMPAIGN_ID")
    @ExcelHeader(value = "")
    private Long campaignId;

    @ApiModelProperty(value = "市场活动名称")
    @TableField(value = "CAMPAIGN_NAME")
    @ExcelHeader(value = "市场活动来源")
    private String campaignName;

    /**
     * Holds a single string column and shares its name with the class. The getter and setter are
     * getLeadsOrigin and setLeadsOrigin, which refer to this field, not to the entity.
     */
    @ApiModelProperty(value = "线索来源")
    @TableField(value = "LEADS_ORIGIN")
    @ExcelHeader(value = "线索来源")
    private String leadsOrigin ;

    @ApiModelProperty(value = "备注")
    @TableField(value = "REMARK")
    @ExcelHeader(value = "备注")
    private String remark;

    @ApiModelProperty(value = "线索状态")
    @TableField(value = "STATE")
    @ExcelHeader(value = "")
    private String state;

    /**
     * Filled in as a Long id of the customer this lead became. The matching name is stored
     * separately in the next column.
     */
    @ApiModelProperty(value = "转换客户id")
    @TableField(value = "TRANSFORMATION_CUSTOMER_ID")
    @ExcelHeader(value = "")
    private Long transformationCustomerId;

    @ApiModelProperty(value = "转换客户名称")
    @TableField(value = "TRANSFORMATION_CUSTOMER_NAME")
    @ExcelHeader(value = "")
    private String transformationCustomerName;

    /**
     * The column is M_O_ID, which does not follow the field name, so the mapping rests entirely on
     * this annotation. Renaming the field is harmless, but changing the value breaks reads and
     * writes.
     */
    @ApiModelProperty(value = "线索转换关联商机id")
    @TableField(value = "M_O_ID")
    @ExcelHeader(value = "")
    private Long transformationOpportunityId;

    @ApiModelProperty(value = "线索转换关联商机name")
    @TableField(value = "T_O_NAME")
    @ExcelHeader(value = "")
    @JsonProperty(value = "tOName")
    private String tOName;

    /**
     * Unlike most ids here, this one is a String, not a Long. The readable name is highSeasName,
     * which is not a column.
     */
    @ApiModelProperty(value = "线索公海")
    @TableField(value = "HIGH_SEAS_ID")
    @ExcelHeader(value = "")
    private String highSeasId;

    @ApiModelProperty(value = "放入公海原因")
    @TableField(value = "PUT_SEAS_REASONS")
    @ExcelHeader(value = "")
    private String putSeasReasons;

    @ApiModelProperty(value = "放入公海原因详情")
    @TableField(value = "PUT_SEAS_REASONS_DETAILS")
    @ExcelHeader(value = "")
    private String putSeasReasonsDetails;

    /**
     * The Long id of the person in charge. The display name is stored in its own column,
     * CHARGE_PERSON_NAME.
     */
    @ApiModelProperty(value = "负责人ID")
    @TableField(value = "CHARGE_PERSON_ID")
    @ExcelHeader(value = "")
    private Long chargePersonId;

    /**
     * The Swagger label reads 转换客户, but the column is CHARGE_PERSON_NAME and the ExcelHeader text
     * is 负责人. Go by the column when mapping this field.
     */
    @ApiModelProperty(value = "转换客户")
    @TableField(value = "CHARGE_PERSON_NAME")
    @ExcelHeader(value = "负责人")
    private String chargePersonName;

    /**
     * province, city and county are three separate columns with empty ExcelHeader values. The
     * exported region text comes from regionLabel, which carries the header 地区.
     */
    @ApiModelProperty(value = "省")
    @TableField(value = "PROVINCE")
    @ExcelHeader(value = "")
    private String province;

    @ApiModelProperty(value = "市")
    @TableField(value = "CITY")
    @ExcelHeader(value = "")
    private String city;

    @ApiModelProperty(value = "县")
    @TableField(value = "COUNTY")
    @ExcelHeader(value = "")
    private String county;

    /**
     * Stored as its own column, so it is not rebuilt from province, city and county when they
     * change on the object.
     */
    @ApiModelProperty(value = "地址值")
    @TableField(value = "REGION_LABEL")
    @ExcelHeader(value = "地区")
    private String regionLabel;

    @ApiModelProperty(value = "详细地址")
    @TableField(value = "ADDRESS_DETAIL")
    @ExcelHeader(value = "详细地址")
    private String addressDetail;

    /**
     * The audit fields below come in pairs: a Long id and a String name, each in its own column.
     * Setting only the id leaves the stored name as it was.
     */
    @ApiModelProperty(value = "创建人ID")
    @TableField(value = "CREATE_PERSON")
    @ExcelHeader(value = "")
    private Long createPerson;

    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "CREATE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String createPersonName;

    @ApiModelProperty(value = "创建部门")
    @TableField(value = "CREATE_DEPARTMENT")
    @ExcelHeader(value = "")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    @ExcelHeader(value = "所属部门")
    private String createDepartmentName;

    @ApiModelProperty(value = "创建单位")
    @TableField(value = "CREATE_UNIT")
    @ExcelHeader(value = "")
    private Long createUnit;

    @ApiModelProperty(value = "创建单位名称")
    @TableField(value = "CREATE_UNIT_NAME")
    @ExcelHeader(value = "所属单位")
    private String createUnitName;

    /**
     * A LocalDateTime with no time zone. Its JSON shape depends on the ObjectMapper configuration,
     * not on this class.
     */
    @ApiModelProperty(value = "创建日期")
    @TableField(value = "CREATE_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "上次修改人")
    @TableField(value = "CHANGE_PERSON")
    @ExcelHeader(value = "")
    private Long changePerson;

    @ApiModelProperty(value = "上次修改人姓名")
    @TableField(value = "CHANGE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String changePersonName;

    /**
     * Like createTime, this is a plain column with no MyBatis-Plus fill annotation, so it holds
     * whatever the caller sets.
     */
    @ApiModelProperty(value = "上次修改日期")
    @TableField(value = "CHANGE_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime changeTime;

    /**
     * The owning department and unit are separate from the creating ones above. Each has its own
     * id and name columns, so one can change without the other.
     */
    @ApiModelProperty(value = "所属部门")
    @TableField(value = "OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "")
    private String ownDepartmentName;

    @ApiModelProperty(value = "所属单位")
    @TableField(value = "OWN_UNIT")
    @ExcelHeader(value = "")
    private Long ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    @TableField(value = "OWN_UNIT_NAME")
    @ExcelHeader(value = "")
    private String ownUnitName;

    /**
     * The field is spelled abandonedPeason, and so are its getter, setter and JSON key, while the
     * column is ABANDONED_REASON. Clients must use the field spelling.
     */
    @ApiModelProperty(value = "废弃原因")
    @TableField(value = "ABANDONED_REASON")
    @ExcelHeader(value = "")
    private String abandonedPeason;

    @ApiModelProperty(value = "废弃描述")
    @TableField(value = "ABANDONED_DESCRIBE")
    @ExcelHeader(value = "")
    private String abandonedDescribe;

    /**
     * An Integer that is null until set. Sorting on it in SQL puts null rows where the database
     * places nulls.
     */
    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_NUMBER")
    @ExcelHeader(value = "")
    private Integer orderNumber;

    /**
     * A plain String column. No annotation here marks it for MyBatis-Plus logical deletion, so any
     * filtering on it comes from the code that queries this table.
     */
    @ApiModelProperty(value = "是否删除")
    @TableField(value = "DEL_FLAG")
    @ExcelHeader(value = "")
    private String delFlag;

    @ApiModelProperty(value = "下次联系时间")
    @TableField(value = "NEXT_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime nextTime;

    @ApiModelProperty(value = "最新跟进时间")
    @TableField(value = "TRACK_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "客户需求")
    @TableField(value = "CUSTOMER_NEEDS")
    @ExcelHeader(value = "")
    private String customerNeeds;

    /**
     * A String, unlike most ids here, stored beside productName in its own column. The Product
     * objects are held only in the non-column productList.
     */
    @ApiModelProperty(value = "产品id")
    @TableField(value = "PRODUCT_ID")
    @ExcelHeader(value = "")
    private String productId;

    @ApiModelProperty(value = "产品名称")
    @TableField(value = "PRODUCT_NAME")
    @ExcelHeader(value = "意向产品")
    private String productName;

    /**
     * Not a column (exist = false), so loading a row leaves this null. It is not filled from
     * productId by this class.
     */
    @ApiModelProperty(value = "产品列表")
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private List<Product> productList;

    /**
     * Only this column stores the find date. Its ExcelHeader value is empty, while findDate below
     * carries the 发现日期 header.
     */
    @ApiModelProperty(value = "发现日期")
    @TableField(value = "FIND_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime findTime;

    /**
     * Not a column. The class never derives it from findTime, so it stays null unless a caller
     * sets it.
     */
    @ApiModelProperty(value = "发现日期label")
    @TableField(exist = false)
    @ExcelHeader(value = "发现日期")
    private String findDate;

    /**
     * The partner is kept as a Long id plus a partnerName column.
     */
    @ApiModelProperty(value = "合作伙伴")
    @TableField(value = "PARTNER")
    @ExcelHeader(value = "")
    private Long partner;

    @ApiModelProperty(value = "合作伙伴名称")
    @TableField(value = "PARTNER_NAME")
    @ExcelHeader(value = "")
    private String partnerName;

    @ApiModelProperty(value = "单元计划")
    @TableField(value = "PK_CONTENT")
    @ExcelHeader(value = "")
    private String pkContent;

    @ApiModelProperty(value = "关键词")
    @TableField(value = "KEYWORD")
    @ExcelHeader(value = "")
    private String keyword;

    @ApiModelProperty(value = "其他行业")
    @TableField(value = "OTHER_TRADE")
    @ExcelHeader(value = "")
    private String otherTrade;

    /**
     * A String column, while its readable labelName is not a column and stays null after a plain
     * load.
     */
    @ApiModelProperty(value = "标签")
    @TableField(value = "LABEL_ID")
    @ExcelHeader(value = "")
    private String labelId;

    @ApiModelProperty(value = "标签名称")
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String labelName;

    @ApiModelProperty(value = "客户id")
    @TableField(value = "CUSTOMER_ID")
    @ExcelHeader(value = "")
    private Long customerId;

    /**
     * claimNum is a column, but claimCount and distributeCount further down are not. A database
     * read fills only claimNum.
     */
    @ApiModelProperty(value = "认领次数")
    @TableField(value = "CLAIM_NUM")
    @ExcelHeader(value = "")
    private Integer claimNum;

    @ApiModelProperty(value = "认领范围")
    @TableField(value = "CLAIM_RANGE")
    @ExcelHeader(value = "")
    private String claimRange;

    /**
     * Not a column. The stored link to the high seas record is highSeasId.
     */
    @ApiModelProperty(value = "公海名称")
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String highSeasName;
    /**
     * Not a column. Null after a load until set.
     */
    @ApiModelProperty(value = "已分配次数")
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private Integer distributeCount;
    /**
     * Not a column, and separate from the stored claimNum.
     */
    @ApiModelProperty(value = "已认领次数")
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private Integer claimCount;

    /**
     * Unlike every field above, this one and securityLevelLabel have no ExcelHeader annotation at
     * all.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField(value = "SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * Not a column. It stays null after a load and is not derived from securityLevel here.
     */
    @ApiModelProperty(value = "数据密级字典翻译值")
    @TableField(exist = false)
    private String securityLevelLabel;

    /**
     * Returns null for an object that was built but not yet inserted, since ASSIGN_ID only fills
     * the key during insert.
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

    public String getLevelNew() {
        return levelNew;
    }

    public void setLevelNew(String levelNew) {
        this.levelNew = levelNew;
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

    public String gettOName() {
        return tOName;
    }

    public void settOName(String tOName) {
        this.tOName = tOName;
    }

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

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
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
     * Keeps the field spelling abandonedPeason, so bean-based mapping tools see a property of that
     * name, not abandonedReason.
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

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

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
     * Returns the field's list itself, so a caller that changes the returned list changes this
     * entity's list too. It is null unless setProductList was called.
     */
    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Stores the reference it is given without copying it. Later changes to that list by the
     * caller show through this entity.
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

    /**
     * Returns only what setFindDate stored. It does not read findTime.
     */
    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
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

    /**
     * Returns null after a plain load, because labelName is not a column.
     */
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
     * Returns an Integer that may be null. Unboxing it into an int without a check throws
     * NullPointerException.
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
     * Not loaded from the table, so this is null unless set. Unboxing it into an int throws
     * NullPointerException in that case.
     */
    public Integer getDistributeCount() {
        return distributeCount;
    }

    public void setDistributeCount(Integer distributeCount) {
        this.distributeCount = distributeCount;
    }

    /**
     * Same null risk as getDistributeCount. This value is not linked to getClaimNum.
     */
    public Integer getClaimCount() {
        return claimCount;
    }

    public void setClaimCount(Integer claimCount) {
        this.claimCount = claimCount;
    }

    /**
     * May be null. Unboxing it into an int throws NullPointerException when no level was stored or
     * set.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns null unless a caller set the label, since nothing in this class translates
     * securityLevel.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }
}
