/*
 * Maps one row of the CRM_CUSTOMER table to a mutable Java object through MyBatis-Plus
 * annotations, and registers a MyBatis type alias so XML mappers can refer to the class by a short
 * name. Each persisted field names its column explicitly in @TableId or @TableField, while
 * saveLabelDto is marked exist = false and lives in memory only. All fields are nullable wrapper
 * or reference types, and the getters and setters are plain assignments, so any validation or
 * derivation of values is left to the code that fills and saves the object. Under MyBatis-Plus's
 * default field strategy a null field is left out of generated updates, but province, city and
 * county are declared IGNORED and are written even when null.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 客户表
 * </p>
 *
 */
@Alias("crm.datasourcefolder.customer.crmcustomer1.CrmCustomer1")
@TableName("CRM_CUSTOMER")
public class CrmCustomer1 implements BaseEntity {

    /**
     * Fixed serialization version number; if instances are serialized and older serialized forms
     * must still be read, keep this value when adding fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 客户id
     */
    @TableId(value = "CUSTOMER_ID")
    private Long customerId;
    /**
     * 客户名称
     */
    @TableField(value = "CUSTOMER_NAME")
    private String customerName;
    /**
     * 负责人id
     */
    @TableField(value = "CHARGE_PERSON_ID")
    private Long chargePersonId;
    /**
     * 负责人姓名
     */
    @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;
    /**
     * 客户推荐人名称
     */
    @TableField(value = "CUSTOMER_REFERRED_NAME")
    private String customerReferredName;
    /**
     * 客户属性
     */
    @TableField(value = "CUSTOMER_ATTRIBUTE")
    private String customerAttribute;
    /**
     * 行业
     */
    @TableField(value = "TRADE")
    private String trade;

    /**
     * 客户类别
     */
    @TableField(value = "CUSTOMER_TYPE")
    private String customerType;

    /**
     * 电话
     */
    @TableField(value = "TELEPHONE")
    private String telephone;
    /**
     * 官网
     */
    @TableField(value = "WEBSITE")
    private String website;

    /**
     * 员工数量
     */
    @TableField(value = "STAFF_NUMBER")
    private String staffNumber;
    /**
     * 企业简介
     */
    @TableField(value = "ENTERPRISE_DESCRIBE")
    private String enterpriseDescribe;
    /**
     * 最新市场活动id
     */
    @TableField(value = "CAMPAIGN_ID")
    private Long campaignId;
    /**
     * 最新市场活动名称
     */
    @TableField(value = "CAMPAIGN_NAME")
    private String campaignName;

    /**
     * 下次联系时间
     */
    @TableField(value = "NEXT_TIME")
    private LocalDateTime nextTime;
    /**
     * 上级客户id
     */
    @TableField(value = "SUPERIOR_CUSTOMER_ID")
    private Long superiorCustomerId;
    /**
     * 上级客户名称
     */
    @TableField(value = "SUPERIOR_CUSTOMER_NAME")
    private String superiorCustomerName;
    /**
     * 描述
     */
    @TableField(value = "REMARK")
    private String remark;

    /**
     * 客户来源
     */
    @TableField(value = "CUSTOMER_ORIGIN")
    private String customerOrigin;

    /**
     * 所属省/直辖市
     */
    @TableField(value = "PROVINCE",updateStrategy = FieldStrategy.IGNORED)
    private Integer province;

    /**
     * 所属市/区
     */
    @TableField(value = "CITY",updateStrategy = FieldStrategy.IGNORED)
    private Integer city;

    /**
     * 所属县/乡/镇
     */
    @TableField(value = "COUNTY",updateStrategy = FieldStrategy.IGNORED)
    private Integer county;

    /**
     * 地址
     */
    @TableField(value = "ADDRESS_DETAIL")
    private String addressDetail;
    /**
     * 创建人
     */
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 修改人
     */
    @TableField(value = "CHANGE_PERSON")
    private Long changePerson;

    /**
     * 修改人姓名
     */
    @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 修改时间
     */
    @TableField(value = "CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField(value = "OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序号
     */
    @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 状态
     */
    @TableField(value = "STATE")
    private String state;

    /**
     * 是否删除
     */
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    /**
     * 客户级别
     */
    @TableField(value = "CUST_LEVEL")
    private String custLevel;

    /**
     * 最近跟进时间
     */
    @TableField(value = "TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 上年营收
     */
    @TableField(value = "LAST_REVENUE")
    private String lastRevenue;

    /**
     * 区域标签
     */
    @TableField(value = "REGION_LABEL")
    private String regionLabel;

    /**
     * 去重配置
     */
    @TableField(value = "DISABLE_REPEAT")
    private String disableRepeat;

    /**
     * 应用行业（其他选项）
     */
    @TableField(value = "OTHER_TRADE")
    private String otherTrade;

    /**
     * 标签id
     */
    @TableField(value = "LABEL_ID")
    private String  labelId;

    /**
     * 用户标签信息
     */
    @TableField(exist = false)
    private SaveLabelDto saveLabelDto;

    /**
     *AI标签
     */
    @TableField(value = "AI_TAGS")
    private String  aiTags;
    /**
     * 代理商id
     */
    @ApiModelProperty(value = "代理商id")
    @TableField(value = "AGENT_ID")
    private Long agentId;
    /**
     * 代理商名称
     */
    @ApiModelProperty(value = "代理商名称")
    @TableField(value = "AGENT_NAME")
    private String agentName;
    /**
     * 创建部门
     */
    @ApiModelProperty(value = "创建部门")
    @TableField(value = "CREATE_DEPARTMENT")
    private Long createDepartment;
    /**
     * Display name paired with createDepartment above; the id and the name are separate columns
     * and nothing in this class keeps them consistent, so a caller that changes one must also set
     * the other.
     */
    @ApiModelProperty(value = "创建部门名称")
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    /**
     * Stored as free text; the class enforces no set of allowed stage values, so any check on them
     * must happen where the value is set.
     */
    @ApiModelProperty(value = "客户阶段")
    @TableField(value = "CUSTOMER_STAGE")
    private String customerStage;
    @ApiModelProperty(value = "企业规模")
    @TableField(value = "CORPORATE_SCALE")
    private String corporateScale;
    /**
     * Like the neighbouring profile fields, this is a plain String column with no format or value
     * range enforced in this class.
     */
    @ApiModelProperty(value = "企业影响力")
    @TableField(value = "CORPORATE_IMPACT")
    private String corporateImpact;
    @ApiModelProperty(value = "上市状态")
    @TableField(value = "LISTING_STATUS")
    private String listingStatus;
    /**
     * Kept as text, so any grading or ordering of relationship values must be done by callers
     * rather than by comparing this field directly.
     */
    @ApiModelProperty(value = "客情关系")
    @TableField(value = "CUSTOMER_RELATION")
    private String customerRelation;
    @ApiModelProperty(value = "客户风险")
    @TableField(value = "CUSTOMER_RISK")
    private String customerRisk;
    /**
     * Paired with otherRiskPoint below; both are independent String columns, and nothing here
     * requires the second to be filled when the first is.
     */
    @ApiModelProperty(value = "风险点")
    @TableField(value = "CUSTOMER_RISK_POINT")
    private String customerRiskPoint;
    @ApiModelProperty(value = "其他风险点")
    @TableField(value = "OTHER_RISK_POINT")
    private String otherRiskPoint;
    /**
     * Last field that toString prints; the fields declared after it do not appear in that output.
     */
    @ApiModelProperty(value = "客户别名")
    @TableField(value = "CUSTOMER_ALIAS")
    private String customerAlias;

    @ApiModelProperty(value = "预计回收时间")
    @TableField("RECYCLE_TIME")
    private LocalDateTime recycleTime;

    /**
     * Under the default strategy a null here is skipped by generated updates, so setting this to
     * null on an entity and updating it leaves the old pool id in the column.
     */
    @ApiModelProperty(value = "来源公海池id")
    @TableField("RESOURCE_POOL_ID")
    private Long resourcePoolId;

    /**
     * Claim time, claimant id and claimant name form a group of three columns, and the allocation
     * fields below mirror that group; each field is set on its own, and no method ties a group
     * together.
     */
    @ApiModelProperty(value = "认领时间")
    @TableField("CLAIM_TIME")
    private LocalDateTime claimTime;

    @ApiModelProperty(value = "认领人")
    @TableField(value = "CLAIM_USER_ID")
    private Long claimUserId;

    @ApiModelProperty(value = "认领人姓名")
    @TableField(value = "CLAIM_USER_NAME")
    private String claimUserName;

    /**
     * Allocation group: time, user id and user name, each mapped to its own column with the
     * default strategy.
     */
    @ApiModelProperty(value = "分配时间")
    @TableField("ALLOCATE_TIME")
    private LocalDateTime allocateTime;

    @ApiModelProperty(value = "分配人")
    @TableField(value = "ALLOCATE_USER_ID")
    private Long allocateUserId;

    @ApiModelProperty(value = "分配人姓名")
    @TableField(value = "ALLOCATE_USER_NAME")
    private String allocateUserName;

    /**
     * Integer rather than int, so an unset level is null rather than 0, and under the default
     * strategy it is left out of generated inserts and updates.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * 获取客户表ID
     *
     * @return：customerId 客户表ID
     */
    public Long getCustomerId() {
        // Returns the value mapped by @TableId, the key of the row; it is null until a caller or
        // the persistence layer sets it.
        return customerId;
    }

    /**
     * 设置客户表ID
     *
     * @param customerId 客户表ID
     */
    public void setCustomerId(Long customerId) {
        // Sets the key that MyBatis-Plus by-id operations use to choose the row, so changing it on
        // a loaded object makes a later by-id update target a different row.
        this.customerId = customerId;
    }

    /**
     * 获取客户名称
     *
     * @return：customerName 客户名称
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 设置客户名称
     *
     * @param customerName 客户名称
     */
    public void setCustomerName(String customerName) {
        // Plain assignment with no trimming or length check; an empty string is stored as given,
        // while null is skipped by default-strategy updates.
        this.customerName = customerName;
    }

    /**
     * 获取负责人
     *
     * @return chargePersonId 负责人
     */
    public Long getChargePersonId() {
        // Returns only the owner's id; the owner's name is a separate field and column, so showing
        // the owner needs both getters.
        return chargePersonId;
    }

    /**
     * LocalDateTime carries no time zone; the value is read back exactly as written, in whatever
     * zone the writer used.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    /**
     * No check against createTime or nextTime is made here, so any ordering between these
     * timestamps is up to the callers.
     */
    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * 设置负责人
     *
     * @param chargePersonId 负责人
     */
    public void setChargePersonId(Long chargePersonId) {
        // Changing the owner id here does not touch chargePersonName; set both so that the two
        // columns describe the same person.
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * 获取客户推荐人
     *
     * @return customerReferredName 客户推荐人
     */
    public String getCustomerReferredName() {
        return customerReferredName;
    }

    /**
     * 设置客户推荐人
     *
     * @param customerReferredName 客户推荐人
     */
    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    /**
     * 获取客户属性
     *
     * @return customerAttribute 客户属性
     */
    public String getCustomerAttribute() {
        return customerAttribute;
    }

    /**
     * 设置客户属性
     *
     * @param customerAttribute 客户属性
     */
    public void setCustomerAttribute(String customerAttribute) {
        this.customerAttribute = customerAttribute;
    }

    /**
     * 获取所属行业
     *
     * @return trade 所属行业
     */
    public String getTrade() {
        return trade;
    }

    /**
     * 设置所属行业
     *
     * @param trade 所属行业
     */
    public void setTrade(String trade) {
        // Stored as given; otherTrade holds a separate free-text value, and neither setter reads
        // or clears the other field.
        this.trade = trade;
    }

    /**
     * 获取客户类型
     *
     * @return customerType 客户类型
     */
    public String getCustomerType() {
        return customerType;
    }

    /**
     * 设置客户类型
     *
     * @param customerType 客户类型
     */
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * 获取客户电话
     *
     * @return telephone 客户电话
     */
    public String getTelephone() {
        // Phone number kept as a String, so leading zeros, spaces and symbols are preserved; no
        // format is checked here.
        return telephone;
    }

    /**
     * 设置客户电话
     *
     * @param telephone 客户电话
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * 获取客户官网
     *
     * @return website 客户官网
     */
    public String getWebsite() {
        return website;
    }

    /**
     * 设置客户官网
     *
     * @param website 客户官网
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * 获取企业员工数
     *
     * @return staffNumber 企业员工数
     */
    public String getStaffNumber() {
        // Staff count is a String, not a number, so a database sort on this column is lexical:
        // '100' sorts before '20'.
        return staffNumber;
    }

    /**
     * 设置企业员工数
     *
     * @param staffNumber 企业员工数
     */
    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    /**
     * 获取企业描述
     *
     * @return enterpriseDescribe 企业描述
     */
    public String getEnterpriseDescribe() {
        return enterpriseDescribe;
    }

    /**
     * 设置企业描述
     *
     * @param enterpriseDescribe 企业描述
     */
    public void setEnterpriseDescribe(String enterpriseDescribe) {
        this.enterpriseDescribe = enterpriseDescribe;
    }

    /**
     * 获取最新市场活动id
     *
     * @return campaignId 最新市场活动id
     */
    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * 设置最新市场活动id
     *
     * @param campaignId 最新市场活动id
     */
    public void setCampaignId(Long campaignId) {
        // Campaign id and campaign name are separate columns with no link enforced here; set both
        // when the latest campaign changes.
        this.campaignId = campaignId;
    }

    /**
     * 获取最新市场活动名称
     *
     * @return campaignName 最新市场活动名称
     */
    public String getCampaignName() {
        return campaignName;
    }

    /**
     * 设置最新市场活动名称
     *
     * @param campaignName 最新市场活动名称
     */
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * 获取下次联系时间
     *
     * @return nextTime 下次联系时间
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    /**
     * 设置下次联系时间
     *
     * @param nextTime 下次联系时间
     */
    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * 获取上级客户id
     *
     * @return superiorCustomerId 上级客户id
     */
    public Long getSuperiorCustomerId() {
        return superiorCustomerId;
    }

    /**
     * 设置上级客户id
     *
     * @param superiorCustomerId 上级客户id
     */
    public void setSuperiorCustomerId(Long superiorCustomerId) {
        // The id is stored as given; whether it refers to an existing customer, or to this
        // customer itself, is not checked in this class.
        this.superiorCustomerId = superiorCustomerId;
    }

    /**
     * 获取上级客户名称
     *
     * @return superiorCustomerName 上级客户名称
     */
    public String getSuperiorCustomerName() {
        return superiorCustomerName;
    }

    /**
     * 设置上级客户名称
     *
     * @param superiorCustomerName 上级客户名称
     */
    public void setSuperiorCustomerName(String superiorCustomerName) {
        this.superiorCustomerName = superiorCustomerName;
    }

    /**
     * 获取描述
     *
     * @return remark 描述
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置描述
     *
     * @param remark 描述
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取客户来源
     *
     * @return customerOrigin 客户来源
     */
    public String getCustomerOrigin() {
        return customerOrigin;
    }

    /**
     * 设置客户来源
     *
     * @param customerOrigin 客户来源
     */
    public void setCustomerOrigin(String customerOrigin) {
        this.customerOrigin = customerOrigin;
    }

    /**
     * 获取所属省/直辖市
     *
     * @return province 所属省/直辖市
     */
    public Integer getProvince() {
        // Region values are Integer codes; because the column uses FieldStrategy.IGNORED, a null
        // returned here is also what a generated update writes.
        return province;
    }

    /**
     * 设置所属省/直辖市
     *
     * @param province 所属省/直辖市
     */
    public void setProvince(Integer province) {
        // With the IGNORED update strategy, an update built from an object that sets only
        // customerName still writes PROVINCE = NULL, CITY = NULL and COUNTY = NULL, so load or
        // copy the current region values before a partial update if they must be kept.
        this.province = province;
    }

    /**
     * 获取所属市/区
     *
     * @return city 所属市/区
     */
    public Integer getCity() {
        return city;
    }

    /**
     * 设置所属市/区
     *
     * @param city 所属市/区
     */
    public void setCity(Integer city) {
        // Same IGNORED rule as province: null clears the column on update. This class does not
        // check that the city lies within the chosen province.
        this.city = city;
    }

    /**
     * 获取所属县/乡/镇
     *
     * @return county 所属县/乡/镇
     */
    public Integer getCounty() {
        return county;
    }

    /**
     * 设置所属县/乡/镇
     *
     * @param county 所属县/乡/镇
     */
    public void setCounty(Integer county) {
        // Completes the three-level region; like province and city it is written on every
        // generated update, so set all three together.
        this.county = county;
    }

    /**
     * 获取地址
     *
     * @return addressDetail 地址
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * 设置地址
     *
     * @param addressDetail 地址
     */
    public void setAddressDetail(String addressDetail) {
        // Free-text address kept apart from the coded region fields; unlike them it uses the
        // default strategy, so a null here leaves the stored address untouched on update.
        this.addressDetail = addressDetail;
    }

    /**
     * 获取创建人
     *
     * @return createPerson 创建人
     */
    public Long getCreatePerson() {
        return createPerson;
    }

    /**
     * 设置创建人
     *
     * @param createPerson 创建人
     */
    public void setCreatePerson(Long createPerson) {
        // The creator column declares no automatic fill in this class, so it holds only what a
        // caller assigns before the insert.
        this.createPerson = createPerson;
    }

    /**
     * 获取创建人姓名
     *
     * @return createPersonName 创建人姓名
     */
    public String getCreatePersonName() {
        return createPersonName;
    }

    /**
     * 设置创建人姓名
     *
     * @param createPersonName 创建人姓名
     */
    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    /**
     * 获取创建时间
     *
     * @return createTime 创建时间
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(LocalDateTime createTime) {
        // @TableField declares no fill for CREATE_TIME here, so the stored timestamp is exactly
        // the value assigned through this setter.
        this.createTime = createTime;
    }

    /**
     * 获取修改人
     *
     * @return changePerson 修改人
     */
    public Long getChangePerson() {
        return changePerson;
    }

    /**
     * 设置修改人
     *
     * @param changePerson 修改人
     */
    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    /**
     * 获取修改人姓名
     *
     * @return changePersonName 修改人姓名
     */
    public String getChangePersonName() {
        return changePersonName;
    }

    /**
     * 设置修改人姓名
     *
     * @param changePersonName 修改人姓名
     */
    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    /**
     * 获取修改时间
     *
     * @return changeTime 修改时间
     */
    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    /**
     * 设置修改时间
     *
     * @param changeTime 修改时间
     */
    public void setChangeTime(LocalDateTime changeTime) {
        // Under the default strategy a null change time is skipped on update, so leaving this null
        // keeps the previously stored change time.
        this.changeTime = changeTime;
    }

    /**
     * 获取所属部门
     *
     * @return ownDepartment 所属部门
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    /**
     * 设置所属部门
     *
     * @param ownDepartment 所属部门
     */
    public void setOwnDepartment(Long ownDepartment) {
        // Updates only the department id; ownDepartmentName must be set separately to keep the
        // pair consistent.
        this.ownDepartment = ownDepartment;
    }

    /**
     * 获取所属部门名称
     *
     * @return ownDepartmentName 所属部门名称
     */
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    /**
     * 设置所属部门名称
     *
     * @param ownDepartmentName 所属部门名称
     */
    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * 获取所属单位
     *
     * @return ownUnit 所属单位
     */
    public Long getOwnUnit() {
        return ownUnit;
    }

    /**
     * 设置所属单位
     *
     * @param ownUnit 所属单位
     */
    public void setOwnUnit(Long ownUnit) {
        // Updates only the unit id; ownUnitName is a separate column and must be set on its own.
        this.ownUnit = ownUnit;
    }

    /**
     * 获取所属单位名称
     *
     * @return ownUnitName 所属单位名称
     */
    public String getOwnUnitName() {
        return ownUnitName;
    }

    /**
     * 设置所属单位名称
     *
     * @param ownUnitName 所属单位名称
     */
    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * 获取排序号
     *
     * @return orderNumber 排序号
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    /**
     * 设置排序号
     *
     * @param orderNumber 排序号
     */
    public void setOrderNumber(Integer orderNumber) {
        // Integer sort key; null is accepted and is left out of default-strategy inserts and
        // updates.
        this.orderNumber = orderNumber;
    }

    /**
     * 获取状态
     *
     * @return state 状态
     */
    public String getState() {
        return state;
    }

    /**
     * 设置状态
     *
     * @param state 状态
     */
    public void setState(String state) {
        // Stored as a String; no allowed state values are enforced in this class.
        this.state = state;
    }

    /**
     * 获取是否删除
     *
     * @return delFlag 是否删除
     */
    public String getDelFlag() {
        // Deletion marker kept as a String; the field carries no @TableLogic annotation in this
        // class, so nothing here makes queries skip rows by its value.
        return delFlag;
    }

    /**
     * 设置是否删除
     *
     * @param delFlag 是否删除
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * 获取客户级别
     *
     * @return custLevel 客户级别
     */
    public String getCustLevel() {
        return custLevel;
    }

    /**
     * 设置客户级别
     *
     * @param custLevel 客户级别
     */
    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    /**
     * Last year's revenue as a String, so arithmetic needs parsing by the caller, and text
     * comparison places '900' after '1000'.
     */
    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * Duplicate-check setting stored as a String; this class gives its values no meaning, so how
     * they are read depends on the callers.
     */
    public String getDisableRepeat() {
        return disableRepeat;
    }

    public void setDisableRepeat(String disableRepeat) {
        this.disableRepeat = disableRepeat;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    /**
     * Not a column (exist = false): MyBatis-Plus leaves it out of the SQL it generates, so an
     * entity loaded through generated queries returns null here unless a caller sets it.
     */
    public SaveLabelDto getSaveLabelDto() {
        return saveLabelDto;
    }

    /**
     * Stores the reference as given; saving the entity writes nothing from this object, so any
     * label data in it must be persisted by other means.
     */
    public void setSaveLabelDto(SaveLabelDto saveLabelDto) {
        this.saveLabelDto = saveLabelDto;
    }

    /**
     * Label id is a String, unlike the Long ids elsewhere in the class, so it can hold a value
     * that is not a single number; no format is checked.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    /**
     * Agent id and agentName are separate columns; this getter returns only the id.
     */
    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    /**
     * Expected recycle time; nothing in this class acts on it when that time passes.
     */
    public LocalDateTime getRecycleTime() {
        return recycleTime;
    }

    public void setRecycleTime(LocalDateTime recycleTime) {
        this.recycleTime = recycleTime;
    }

    public Long getResourcePoolId() {
        return resourcePoolId;
    }

    public void setResourcePoolId(Long resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }

    public LocalDateTime getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(LocalDateTime claimTime) {
        this.claimTime = claimTime;
    }

    public Long getClaimUserId() {
        return claimUserId;
    }

    public void setClaimUserId(Long claimUserId) {
        this.claimUserId = claimUserId;
    }

    public String getClaimUserName() {
        return claimUserName;
    }

    public void setClaimUserName(String claimUserName) {
        this.claimUserName = claimUserName;
    }

    public LocalDateTime getAllocateTime() {
        return allocateTime;
    }

    public void setAllocateTime(LocalDateTime allocateTime) {
        this.allocateTime = allocateTime;
    }

    public Long getAllocateUserId() {
        return allocateUserId;
    }

    public void setAllocateUserId(Long allocateUserId) {
        this.allocateUserId = allocateUserId;
    }

    public String getAllocateUserName() {
        return allocateUserName;
    }

    public void setAllocateUserName(String allocateUserName) {
        this.allocateUserName = allocateUserName;
    }

    /**
     * May be null since the field is an Integer; a caller that unboxes it to int without a null
     * check gets a NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Builds the text by concatenation in declaration order from customerId through
     * otherRiskPoint; a null field prints as null, inside quotes for text fields, for example
     * customerName='null'.
     */
    @Override
    public String toString() {
        // Text values are inserted as is without escaping, and saveLabelDto is rendered through
        // its own toString via string concatenation.
        return "CrmCustomer1{" +
                "customerId=" + customerId +
                ", customerName='" + customerName + '\'' +
                ", chargePersonId=" + chargePersonId +
                ", chargePersonName='" + chargePersonName + '\'' +
                ", customerReferredName='" + customerReferredName + '\'' +
                ", customerAttribute='" + customerAttribute + '\'' +
                ", trade='" + trade + '\'' +
                ", customerType='" + customerType + '\'' +
                ", telephone='" + telephone + '\'' +
                ", website='" + website + '\'' +
                ", staffNumber='" + staffNumber + '\'' +
                ", enterpriseDescribe='" + enterpriseDescribe + '\'' +
                ", campaignId=" + campaignId +
                ", campaignName='" + campaignName + '\'' +
                ", nextTime=" + nextTime +
                ", superiorCustomerId=" + superiorCustomerId +
                ", superiorCustomerName='" + superiorCustomerName + '\'' +
                ", remark='" + remark + '\'' +
                ", customerOrigin='" + customerOrigin + '\'' +
                ", province=" + province +
                ", city=" + city +
                ", county=" + county +
                ", addressDetail='" + addressDetail + '\'' +
                ", createPerson=" + createPerson +
                ", createPersonName='" + createPersonName + '\'' +
                ", createTime=" + createTime +
                ", changePerson=" + changePerson +
                ", changePersonName='" + changePersonName + '\'' +
                ", changeTime=" + changeTime +
                ", ownDepartment=" + ownDepartment +
                ", ownDepartmentName='" + ownDepartmentName + '\'' +
                ", ownUnit=" + ownUnit +
                ", ownUnitName='" + ownUnitName + '\'' +
                ", orderNumber=" + orderNumber +
                ", state='" + state + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", custLevel='" + custLevel + '\'' +
                ", trackTime=" + trackTime +
                ", lastRevenue='" + lastRevenue + '\'' +
                ", regionLabel='" + regionLabel + '\'' +
                ", disableRepeat='" + disableRepeat + '\'' +
                ", otherTrade='" + otherTrade + '\'' +
                ", labelId='" + labelId + '\'' +
                ", saveLabelDto=" + saveLabelDto +
                ", aiTags='" + aiTags + '\'' +
                ", agentId=" + agentId +
                ", agentName='" + agentName + '\'' +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName='" + createDepartmentName + '\'' +
                ", customerStage='" + customerStage + '\'' +
                ", corporateScale='" + corporateScale + '\'' +
                ", corporateImpact='" + corporateImpact + '\'' +
                ", listingStatus='" + listingStatus + '\'' +
                ", customerRelation='" + customerRelation + '\'' +
                ", customerRisk='" + customerRisk + '\'' +
                ", customerRiskPoint='" + customerRiskPoint + '\'' +
                ", otherRiskPoint='" + otherRiskPoint + '\'' +
                '}';
    }
}
