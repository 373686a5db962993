/*
 * Holds one row of the crm_leads table as a mutable MyBatis-Plus entity. Each private field maps
 * to the column named in its annotation, and LEADS_ID is the primary key. The alias string lets
 * MyBatis mappers refer to the type without its package. MyBatis-Plus fills an instance from query
 * results and reads its properties to build inserts and updates. Every LocalDateTime field uses
 * the IGNORED update strategy, so it is written even when null; the other columns follow the
 * project's default strategy. No setter validates, converts or copies its argument, so rules on
 * codes, ranges or required values must be kept by the calling code.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * CRM潜在客户表
 * </p>
 *
 */
@Alias("crm.datasourcefolder.crmleadslist.CrmLeadsList")
@TableName("crm_leads")
public class CrmLeadsList implements BaseEntity {

    /**
     * Fixed version number for Java serialization when instances are serialized; changing it makes
     * bytes written with the old number fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 线索主键
     */
      @TableId(value = "LEADS_ID")
    private Long leadsId;
    /**
     * 线索名称
     */
      @TableField(value = "LEADS_NAME")
    private String leadsName;
    /**
     * 联系人名称
     */
      @TableField(value = "NAME")
    private String name;
    /**
     * 联系人部门
     */
      @TableField(value = "CONTACT_DEPARTMENT")
    private String contactDepartment;
    /**
     * 公司名称
     */
      @TableField(value = "COMPANY_NAME")
    private String companyName;
    /**
     * 联系人性别(1 男  2 女)
     */
      @TableField(value = "SEX")
    private String sex;
    /**
     * 职位
     */
      @TableField(value = "POSITION")
    private String position;
    /**
     * 手机号
     */
      @TableField(value = "MOBILE_PHONE")
    private String mobilePhone;
    /**
     * 座机号
     */
      @TableField(value = "TELEPHONE")
    private String telephone;
    /**
     * 邮箱
     */
      @TableField(value = "EMAIL")
    private String email;
    /**
     * 等级
     */
      @TableField(value = "LEVEL_NEW")
    private String levelNew;
    /**
     * 行业
     */
      @TableField(value = "TRADE")
    private String trade;
    /**
     * 市场活动id
     */
      @TableField(value = "CAMPAIGN_ID")
    private Long campaignId;
    /**
     * 市场活动name
     */
      @TableField(value = "CAMPAIGN_NAME")
    private String campaignName;
    /**
     * 线索来源(1:自建 2:商机转入 3:采销通6:指派)
     */
      @TableField(value = "LEADS_ORIGIN")
    private String leadsOrigin;
    /**
     * 备注
     */
      @TableField(value = "REMARK")
    private String remark;
    /**
     * 状态（0 待分配   1本人跟进   2待转换  3四级审批上交   4：放弃  5：转换客户）
     */
      @TableField(value = "STATE")
    private String state;
    /**
     * 转化客户id
     */
      @TableField(value = "TRANSFORMATION_CUSTOMER_ID")
    private Long transformationCustomerId;
    /**
     * 转化客户name
     */
      @TableField(value = "TRANSFORMATION_CUSTOMER_NAME")
    private String transformationCustomerName;
    /**
     * mo的id
     */
      @TableField(value = "M_O_ID")
    private Long mOId;
    /**
     * to的name
     */
      @TableField(value = "T_O_NAME")
    private String tOName;
    /**
     * 公海id
     */
      @TableField(value = "HIGH_SEAS_ID")
    private String highSeasId;
    /**
     * 放入公海原因
     */
      @TableField(value = "PUT_SEAS_REASONS")
    private String putSeasReasons;
    /**
     * 放入公海原因描述
     */
      @TableField(value = "PUT_SEAS_REASONS_DETAILS")
    private String putSeasReasonsDetails;
    /**
     * 被指派人
     */
      @TableField(value = "CHARGE_PERSON_ID")
    private Long chargePersonId;
    /**
     * 被指派人name
     */
      @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;
    /**
     * 省   省
     */
      @TableField(value = "PROVINCE")
    private Integer province;
    /**
     * 市   市
     */
      @TableField(value = "CITY")
    private Integer city;
    /**
     * 区   区
     */
      @TableField(value = "COUNTY")
    private Integer county;
    /**
     * 详细地址
     */
      @TableField(value = "ADDRESS_DETAIL")
    private String addressDetail;
    /**
     * 创建人
     */
      @TableField(value = "CREATE_PERSON")
    private Long createPerson;
    /**
     * 创建人名称
     */
      @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * 创建人部门
     */
      @TableField(value = "CREATE_DEPARTMENT")
    private Long createDepartment;
    /**
     * 创建人部门名称
     */
      @TableField(value = "CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    /**
     * 创建时间
     */
      @TableField(value = "CREATE_TIME",updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime createTime;
    /**
     * 修改人
     */
      @TableField(value = "CHANGE_PERSON")
    private Long changePerson;
    /**
     * 修改人名称
     */
      @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;
    /**
     * 修改时间
     */
      @TableField(value = "CHANGE_TIME",updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime changeTime;
    /**
     * 拥有者部门
     */
      @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;
    /**
     * 拥有者的部门名称
     */
      @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    /**
     * 拥有者单位
     */
      @TableField(value = "OWN_UNIT")
    private Long ownUnit;
    /**
     * 拥有者单位名称
     */
      @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;
    /**
     * 放弃原因
     */
      @TableField(value = "ABANDONED_REASON")
    private String abandonedReason;
    /**
     * 放弃描述
     */
      @TableField(value = "ABANDONED_DESCRIBE")
    private String abandonedDescribe;
    /**
     * 序号
     */
      @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;
    /**
     *  '是否删除0，未删除，1，删除'
     */
      @TableField(value = "DEL_FLAG")
    private String delFlag;
    /**
     * 下次跟进时间
     */
      @TableField(value = "NEXT_TIME",updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime nextTime;
    /**
     * 备用字段
     */
      @TableField(value = "P2")
    private String p2;
    /**
     * 备用字段
     */
      @TableField(value = "P3")
    private String p3;
    /**
     * 最后跟进时间
     */
      @TableField(value = "TRACK_TIME",updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime trackTime;
    /**
     * 客户需求
     */
      @TableField(value = "CUSTOMER_NEEDS")
    private String customerNeeds;
    /**
     * 产品信息id
     */
      @TableField(value = "PRODUCT_ID")
    private String productId;
    /**
     * 产品信息名称
     */
      @TableField(value = "PRODUCT_NAME")
    private String productName;
    /**
     * 找到时间
     */
      @TableField(value = "FIND_TIME",updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime findTime;
    /**
     * 合作伙伴id
     */
      @TableField(value = "PARTNER")
    private Long partner;
    /**
     * 合作伙伴名称
     */
      @TableField(value = "PARTNER_NAME")
    private String partnerName;
    /**
     * PK主要内容
     */
      @TableField(value = "PK_CONTENT")
    private String pkContent;
    /**
     * 关键词
     */
      @TableField(value = "KEYWORD")
    private String keyword;
    /**
     * 区域标签
     */
      @TableField(value = "REGION_LABEL")
    private String regionLabel;
    /**
     * 其他行业
     */
      @TableField(value = "OTHER_TRADE")
    private String otherTrade;
    /**
     * 标签ID
     */
      @TableField(value = "LABEL_ID")
    private String labelId;
    /**
     * 对应客户id
     */
      @TableField(value = "CUSTOMER_ID")
    private Long customerId;
    /**
     * 来源线索
     */
      @TableField(value = "ORIGIN_LEADS")
    private Long originLeads;
    /**
     * 线索认领类型（领取/指派）
     */
      @TableField(value = "CLAIM_TYPE")
    private String claimType;
    /**
     * 领取人或指派人
     */
      @TableField(value = "CLAIM_PERSON")
    private Long claimPerson;
    /**
     * 领取人或指派人姓名
     */
      @TableField(value = "CLAIM_PERSON_NAME")
    private String claimPersonName;
    /**
     * 领取或指派时间
     */
      @TableField(value = "CLAIM_TIME",updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime claimTime;
    /**
     * 创建单位
     */
      @TableField(value = "CREATE_UNIT")
    private Long createUnit;
    /**
     * 创建单位name
     */
      @TableField(value = "CREATE_UNIT_NAME")
    private String createUnitName;

    /**
     * <p>
     * 线索主键
     * </p>
     *
     */
    public Long getLeadsId() {
        // Value of the LEADS_ID key column; as a boxed Long it is null on a newly built object
        // until a caller, or the id generation configured for the project, supplies it.
        return leadsId;
    }

    public void setLeadsId(Long leadsId) {
        // Stored as given; updates by id use this value to choose the row, so changing it on a
        // loaded object points a later update at a different row.
        this.leadsId = leadsId;
    }

    /**
     * <p>
     * 线索名称
     * </p>
     *
     */
    public String getLeadsName() {
        // Returned unchanged, like every String column in this type, so null, empty and untrimmed
        // values pass through exactly as stored or set.
        return leadsName;
    }

    public void setLeadsName(String leadsName) {
        this.leadsName = leadsName;
    }

    /**
     * <p>
     * 联系人名称
     * </p>
     *
     */
    public String getName() {
        // The contact's name from column NAME; it is separate from leadsName, and neither setter
        // touches the other.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * <p>
     * 联系人部门
     * </p>
     *
     */
    public String getContactDepartment() {
        return contactDepartment;
    }

    public void setContactDepartment(String contactDepartment) {
        this.contactDepartment = contactDepartment;
    }

    /**
     * <p>
     * 公司名称
     * </p>
     *
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * <p>
     * 联系人性别(1 男  2 女)
     * </p>
     *
     */
    public String getSex() {
        // Kept as a String code, not a number or enum, so checks must compare text, for example
        // "1".equals(getSex()); comparing against an Integer 1 is never equal.
        return sex;
    }

    public void setSex(String sex) {
        // Nothing restricts the value to the documented codes; any string, including null or an
        // empty string, is stored and later written to SEX.
        this.sex = sex;
    }

    /**
     * <p>
     * 职位
     * </p>
     *
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * <p>
     * 手机号
     * </p>
     *
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * <p>
     * 座机号
     * </p>
     *
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * <p>
     * 邮箱
     * </p>
     *
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * <p>
     * 等级
     * </p>
     *
     */
    public String getLevelNew() {
        // Property name follows the LEVEL_NEW column; it is a free String with no fixed set of
        // values enforced in this type.
        return levelNew;
    }

    public void setLevelNew(String levelNew) {
        this.levelNew = levelNew;
    }

    /**
     * <p>
     * 行业
     * </p>
     *
     */
    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    /**
     * <p>
     * 市场活动id
     * </p>
     *
     */
    public Long getCampaignId() {
        // The campaign is held twice, as this id and as campaignName; the two setters are
        // independent, so code that changes one must also set the other to keep them matching.
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * <p>
     * 市场活动name
     * </p>
     *
     */
    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * <p>
     * 线索来源(1:自建 2:商机转入 3:采销通6:指派)
     * </p>
     *
     */
    public String getLeadsOrigin() {
        // Origin is a String code with no check here; code that branches on it must handle unknown
        // strings and null, since any value can be stored.
        return leadsOrigin;
    }

    public void setLeadsOrigin(String leadsOrigin) {
        this.leadsOrigin = leadsOrigin;
    }

    /**
     * <p>
     * 备注
     * </p>
     *
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * <p>
     * 状态（0 待分配   1本人跟进   2待转换  3四级审批上交   4：放弃  5：转换客户）
     * </p>
     *
     */
    public String getState() {
        // Accepts any string, so the order in which a lead moves between the documented states is
        // decided entirely by calling code; this type keeps no previous state and rejects no move.
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * <p>
     * 转化客户id
     * </p>
     *
     */
    public Long getTransformationCustomerId() {
        // Id of the converted customer; like the other id and name pairs, it is not kept in step
        // with transformationCustomerName by this type.
        return transformationCustomerId;
    }

    public void setTransformationCustomerId(Long transformationCustomerId) {
        this.transformationCustomerId = transformationCustomerId;
    }

    /**
     * <p>
     * 转化客户name
     * </p>
     *
     */
    public String getTransformationCustomerName() {
        return transformationCustomerName;
    }

    public void setTransformationCustomerName(String transformationCustomerName) {
        this.transformationCustomerName = transformationCustomerName;
    }

    /**
     * <p>
     * mo的id
     * </p>
     *
     */
    public Long getmOId() {
        // Named getmOId, with a lowercase m after get, so the JavaBeans property is mOId and
        // matches the field; renaming it to getMOId would give the property MOId, because a name
        // starting with two capitals keeps its case.
        return mOId;
    }

    public void setmOId(Long mOId) {
        // Must keep the same lowercase-after-set spelling as getmOId so both accessors resolve to
        // one property named mOId.
        this.mOId = mOId;
    }

    /**
     * <p>
     * to的name
     * </p>
     *
     */
    public String gettOName() {
        // Same naming rule as getmOId: gettOName yields the property tOName, which matches the
        // field and the T_O_NAME mapping.
        return tOName;
    }

    public void settOName(String tOName) {
        // Renaming this setter to setTOName would yield the property TOName and split it from
        // gettOName.
        this.tOName = tOName;
    }

    /**
     * <p>
     * 公海id
     * </p>
     *
     */
    public String getHighSeasId() {
        // Unlike most ids here, this one is a String, so it is compared as text and any value,
        // numeric or not, can be stored.
        return highSeasId;
    }

    public void setHighSeasId(String highSeasId) {
        this.highSeasId = highSeasId;
    }

    /**
     * <p>
     * 放入公海原因
     * </p>
     *
     */
    public String getPutSeasReasons() {
        return putSeasReasons;
    }

    public void setPutSeasReasons(String putSeasReasons) {
        this.putSeasReasons = putSeasReasons;
    }

    /**
     * <p>
     * 放入公海原因描述
     * </p>
     *
     */
    public String getPutSeasReasonsDetails() {
        return putSeasReasonsDetails;
    }

    public void setPutSeasReasonsDetails(String putSeasReasonsDetails) {
        this.putSeasReasonsDetails = putSeasReasonsDetails;
    }

    /**
     * <p>
     * 被指派人
     * </p>
     *
     */
    public Long getChargePersonId() {
        // Paired with chargePersonName; setting this id does not look up or refresh the name, so
        // callers assigning a lead must set both.
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * <p>
     * 被指派人name
     * </p>
     *
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * <p>
     * 省   省
     * </p>
     *
     */
    public Integer getProvince() {
        // Province, city and county are separate Integer codes; nothing here checks that they
        // belong together, and any level may be null.
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    /**
     * <p>
     * 市   市
     * </p>
     *
     */
    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    /**
     * <p>
     * 区   区
     * </p>
     *
     */
    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }

    /**
     * <p>
     * 详细地址
     * </p>
     *
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        // Free-text address stored apart from the numeric region codes; nothing joins or checks
        // the two.
        this.addressDetail = addressDetail;
    }

    /**
     * <p>
     * 创建人
     * </p>
     *
     */
    public Long getCreatePerson() {
        // The creator fields carry no fill setting in their mappings, so they hold only what a
        // caller sets before insert; left null, a null is passed for CREATE_PERSON.
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * <p>
     * 创建人名称
     * </p>
     *
     */
    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    /**
     * <p>
     * 创建人部门
     * </p>
     *
     */
    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    /**
     * <p>
     * 创建人部门名称
     * </p>
     *
     */
    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    /**
     * <p>
     * 创建时间
     * </p>
     *
     */
    public LocalDateTime getCreateTime() {
        // CREATE_TIME uses the IGNORED update strategy, so an update built from this object writes
        // the column even when the field is null; before such an update the field must hold the
        // stored value, or the creation time becomes NULL.
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        // LocalDateTime is immutable, so keeping the caller's instance directly shares no state
        // that could later change.
        this.createTime = createTime;
    }

    /**
     * <p>
     * 修改人
     * </p>
     *
     */
    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    /**
     * <p>
     * 修改人名称
     * </p>
     *
     */
    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    /**
     * <p>
     * 修改时间
     * </p>
     *
     */
    public LocalDateTime getChangeTime() {
        // CHANGE_TIME is also IGNORED on update, so each update through this object writes
        // whatever this field holds; a caller that leaves it null writes NULL rather than keeping
        // the old time.
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * <p>
     * 拥有者部门
     * </p>
     *
     */
    public Long getOwnDepartment() {
        // Owner department id; paired with ownDepartmentName and, like ownUnit, set independently
        // of the creator's department fields.
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    /**
     * <p>
     * 拥有者的部门名称
     * </p>
     *
     */
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * <p>
     * 拥有者单位
     * </p>
     *
     */
    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    /**
     * <p>
     * 拥有者单位名称
     * </p>
     *
     */
    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * <p>
     * 放弃原因
     * </p>
     *
     */
    public String getAbandonedReason() {
        // Abandon reason and its description are plain Strings; nothing here requires them to be
        // set when state records an abandoned lead.
        return abandonedReason;
    }

    public void setAbandonedReason(String abandonedReason) {
        this.abandonedReason = abandonedReason;
    }

    /**
     * <p>
     * 放弃描述
     * </p>
     *
     */
    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    /**
     * <p>
     * 序号
     * </p>
     *
     */
    public Integer getOrderNumber() {
        // Boxed Integer, so an unset order number is null rather than 0; code that sorts on it or
        // unboxes it must allow for null.
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * <p>
     *  '是否删除0，未删除，1，删除'
     * </p>
     *
     */
    public String getDelFlag() {
        // Deletion is recorded as a String flag rather than by removing the row, and the field has
        // no @TableLogic annotation, so queries must filter on DEL_FLAG themselves unless global
        // configuration covers it.
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * <p>
     * 下次跟进时间
     * </p>
     *
     */
    public LocalDateTime getNextTime() {
        // NEXT_TIME is IGNORED on update, so setting null here and updating through this object
        // clears the next follow-up time; that is the way to remove it with an entity update.
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * <p>
     * 备用字段
     * </p>
     *
     */
    public String getP2() {
        // P2 and P3 are general String columns with no meaning fixed by this type; their content
        // is whatever the calling code agrees to store.
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    /**
     * <p>
     * 备用字段
     * </p>
     *
     */
    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    /**
     * <p>
     * 最后跟进时间
     * </p>
     *
     */
    public LocalDateTime getTrackTime() {
        // TRACK_TIME is written on every entity update even when null, so an object loaded without
        // this column must have it set before being used for an update.
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * <p>
     * 客户需求
     * </p>
     *
     */
    public String getCustomerNeeds() {
        return customerNeeds;
    }

    public void setCustomerNeeds(String customerNeeds) {
        this.customerNeeds = customerNeeds;
    }

    /**
     * <p>
     * 产品信息id
     * </p>
     *
     */
    public String getProductId() {
        // Product id is a String while most other ids here are Long, so any text fits and no
        // numeric conversion happens on read or write.
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * <p>
     * 产品信息名称
     * </p>
     *
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * <p>
     * 找到时间
     * </p>
     *
     */
    public LocalDateTime getFindTime() {
        // FIND_TIME also uses the IGNORED strategy; a null here becomes NULL in the row on an
        // entity update.
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    /**
     * <p>
     * 合作伙伴id
     * </p>
     *
     */
    public Long getPartner() {
        // Holds a Long id from column PARTNER despite the name; the readable name is in
        // partnerName and is set separately.
        return partner;
    }

    public void setPartner(Long partner) {
        this.partner = partner;
    }

    /**
     * <p>
     * 合作伙伴名称
     * </p>
     *
     */
    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * <p>
     * PK主要内容
     * </p>
     *
     */
    public String getPkContent() {
        // Free text from PK_CONTENT; no length or format check happens before it reaches the
        // column.
        return pkContent;
    }

    public void setPkContent(String pkContent) {
        this.pkContent = pkContent;
    }

    /**
     * <p>
     * 关键词
     * </p>
     *
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * <p>
     * 区域标签
     * </p>
     *
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * <p>
     * 其他行业
     * </p>
     *
     */
    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    /**
     * <p>
     * 标签ID
     * </p>
     *
     */
    public String getLabelId() {
        // Label id is a String, so a value holding several ids in one string is not split or
        // checked here.
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * <p>
     * 对应客户id
     * </p>
     *
     */
    public Long getCustomerId() {
        // Separate from transformationCustomerId; the two customer id columns are stored
        // independently and may differ or both be null.
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * <p>
     * 来源线索
     * </p>
     *
     */
    public Long getOriginLeads() {
        // Long reference from ORIGIN_LEADS; nothing here checks that it names an existing lead or
        // that it differs from this row's own leadsId.
        return originLeads;
    }

    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    /**
     * <p>
     * 线索认领类型（领取/指派）
     * </p>
     *
     */
    public String getClaimType() {
        // Claim type is free text; the setter does not check it against the two documented kinds.
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    /**
     * <p>
     * 领取人或指派人
     * </p>
     *
     */
    public Long getClaimPerson() {
        return claimPerson;
    }

    public void setClaimPerson(Long claimPerson) {
        // Claimant id is stored on its own; claimPersonName and claimTime must be set by the same
        // caller to describe one claim.
        this.claimPerson = claimPerson;
    }

    /**
     * <p>
     * 领取人或指派人姓名
     * </p>
     *
     */
    public String getClaimPersonName() {
        return claimPersonName;
    }

    public void setClaimPersonName(String claimPersonName) {
        this.claimPersonName = claimPersonName;
    }

    /**
     * <p>
     * 领取或指派时间
     * </p>
     *
     */
    public LocalDateTime getClaimTime() {
        // CLAIM_TIME is IGNORED on update, so it is written as held here, null included, whenever
        // this object is used for an update.
        return claimTime;
    }

    public void setClaimTime(LocalDateTime claimTime) {
        this.claimTime = claimTime;
    }

    /**
     * <p>
     * 创建单位
     * </p>
     *
     */
    public Long getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(Long createUnit) {
        this.createUnit = createUnit;
    }

    /**
     * <p>
     * 创建单位name
     * </p>
     *
     */
    public String getCreateUnitName() {
        // Name paired with createUnit; like the other id and name pairs it is not derived from the
        // id.
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        // Last mapped property; a new column needs a field with its own annotation, a getter and
        // setter pair, and an entry in toString to appear in the output.
        this.createUnitName = createUnitName;
    }

    /**
     * Builds a one-line text of every field in declaration order, using plain string
     * concatenation, so null fields print as null and String values are neither quoted nor
     * escaped.
     */
    @Override
    public String toString() {
        // For an object with leadsId 5, leadsName "Acme" and all else unset, the result begins
        // crmLeadsList{leadsId=5, leadsName=Acme, name=null, and ends with createUnitName=null}.
        return "crmLeadsList{" +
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
        ", mOId=" + mOId +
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
        ", createDepartment=" + createDepartment +
        ", createDepartmentName=" + createDepartmentName +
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
        ", nextTime=" + nextTime +
        ", p2=" + p2 +
        ", p3=" + p3 +
        ", trackTime=" + trackTime +
        ", customerNeeds=" + customerNeeds +
        ", productId=" + productId +
        ", productName=" + productName +
        ", findTime=" + findTime +
        ", partner=" + partner +
        ", partnerName=" + partnerName +
        ", pkContent=" + pkContent +
        ", keyword=" + keyword +
        ", regionLabel=" + regionLabel +
        ", otherTrade=" + otherTrade +
        ", labelId=" + labelId +
        ", customerId=" + customerId +
        ", originLeads=" + originLeads +
        ", claimType=" + claimType +
        ", claimPerson=" + claimPerson +
        ", claimPersonName=" + claimPersonName +
        ", claimTime=" + claimTime +
        ", createUnit=" + createUnit +
        ", createUnitName=" + createUnitName +
        "}";
    }
}
