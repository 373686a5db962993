/*
 * Maps one row of table CRM_LEADS_MERGE_INFO through MyBatis-Plus, holding a lead's field values
 * together with the id of the merge record the row belongs to. Each private field carries a
 * @TableField naming its column, so MyBatis-Plus reads and writes by those column names and not by
 * the Java names, which differ in several places. The only key is mergeInfoId, filled by
 * MyBatis-Plus on insert when left null. mergeRecordId links each row to a LeadsMergeRecord row,
 * so that record needs its id before rows here can point at it. Every accessor just stores or
 * returns its field: no value is checked, trimmed, parsed or converted, and null is accepted
 * everywhere.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 合并线索信息表
 * </p>
 *
 */
@ApiModel("合并线索信息表")
@TableName("CRM_LEADS_MERGE_INFO")
public class LeadsMergeInfo {

    /**
     * 合并线索信息主键
     */
    @ApiModelProperty("合并线索信息主键")
    @TableId(value = "MERGE_INFO_ID", type = IdType.ASSIGN_ID)
    private Long mergeInfoId;

    /**
     * 合并记录id
     */
    @ApiModelProperty("合并记录id")
    @TableField("MERGE_RECORD_ID")
    private Long mergeRecordId;

    /**
     * 线索ID
     */
    @ApiModelProperty("线索ID")
    @TableField("LEADS_ID")
    private Long leadsId;

    /**
     * 线索名称
     */
    @ApiModelProperty("线索名称")
    @TableField("LEADS_NAME")
    private String leadsName;

    /**
     * 负责人ID
     */
    @ApiModelProperty("负责人ID")
    @TableField("CHARGE_PERSON_ID")
    private String chargePersonId;

    /**
     * 负责人名称
     */
    @ApiModelProperty("负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 联系人姓名
     */
    @ApiModelProperty("联系人姓名")
    @TableField("NAME")
    private String name;

    /**
     * 联系人部门
     */
    @ApiModelProperty("联系人部门")
    @TableField("CONTACT_DEPARTMENT")
    private String contactDepartment;

    /**
     * 公司名称
     */
    @ApiModelProperty("公司名称")
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
     * 性别
     */
    @ApiModelProperty("性别")
    @TableField("SEX")
    private String sex;

    /**
     * 职务
     */
    @ApiModelProperty("职务")
    @TableField("POSITION")
    private String position;

    /**
     * 手机
     */
    @ApiModelProperty("手机")
    @TableField("MOBILE_PHONE")
    private String mobilePhone;

    /**
     * 电话
     */
    @ApiModelProperty("电话")
    @TableField("TELEPHONE")
    private String telephone;

    /**
     * 电子邮件
     */
    @ApiModelProperty("电子邮件")
    @TableField("EMAIL")
    private String email;

    /**
     * 级别
     */
    @ApiModelProperty("级别")
    @TableField("LEVEL_NEW")
    private String levelNew;

    /**
     * 合作伙伴
     */
    @ApiModelProperty("合作伙伴")
    @TableField("PARTNER")
    private String partner;

    /**
     * 合作伙伴名称
     */
    @ApiModelProperty("合作伙伴名称")
    @TableField("PARTNER_NAME")
    private String partnerName;

    /**
     * 市场活动id
     */
    @ApiModelProperty("市场活动id")
    @TableField("CAMPAIGN_ID")
    private String campaignId;

    /**
     * 市场活动名称
     */
    @ApiModelProperty("市场活动名称")
    @TableField("CAMPAIGN_NAME")
    private String campaignName;

    /**
     * 线索来源
     */
    @ApiModelProperty("线索来源")
    @TableField("LEADS_ORIGIN")
    private String leadsOrigin;

    /**
     * 客户需求
     */
    @ApiModelProperty("客户需求")
    @TableField("REMARK")
    private String remark;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("CUSTOMER_NEEDS")
    private String customerNeeds;

    /**
     * 线索状态
     */
    @ApiModelProperty("线索状态")
    @TableField("STATE")
    private String state;

    /**
     * 创建人ID
     */
    @ApiModelProperty("创建人ID")
    @TableField("CREATE_PERSON")
    private String createPerson;

    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建部门
     */
    @ApiModelProperty("创建部门")
    @TableField("CREATE_DEPARTMENT")
    private String createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 创建单位
     */
    @ApiModelProperty("创建单位")
    @TableField("CREATE_UNIT")
    private String createUnit;

    /**
     * 创建单位名称
     */
    @ApiModelProperty("创建单位名称")
    @TableField("CREATE_UNIT_NAME")
    private String createUnitName;

    /**
     * 线索创建日期
     */
    @ApiModelProperty("线索创建日期")
    @TableField("CREATE_TIME")
    private String createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty("上次修改人")
    @TableField("CHANGE_PERSON")
    private String changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty("上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 上次修改日期
     */
    @ApiModelProperty("上次修改日期")
    @TableField("CHANGE_TIME")
    private String changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    @TableField("OWN_DEPARTMENT")
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT")
    private String ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty("最新跟进时间")
    @TableField("TRACK_TIME")
    private String trackTime;

    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * 下次联系时间
     */
    @ApiModelProperty("下次联系时间")
    @TableField("NEXT_TIME")
    private String nextTime;

    /**
     * 意向产品id
     */
    @ApiModelProperty("意向产品id")
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 意向产品名称
     */
    @ApiModelProperty("意向产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 行业
     */
    @ApiModelProperty("行业")
    @TableField("TRADE")
    private String trade;

    /**
     * 其他行业
     */
    @ApiModelProperty("其他行业")
    @TableField("OTHER_TRADE")
    private String otherTrade;

    /**
     * 地址值
     */
    @ApiModelProperty("地址值")
    @TableField("REGION_LABEL")
    private String regionLabel;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    /**
     * 发现日期
     */
    @ApiModelProperty("发现日期")
    @TableField("FIND_TIME")
    private String findTime;

    /**
     * 单元计划
     */
    @ApiModelProperty("单元计划")
    @TableField("PK_CONTENT")
    private String pkContent;

    /**
     * 关键词
     */
    @ApiModelProperty("关键词")
    @TableField("KEYWORD")
    private String keyword;

    /**
     * 废弃原因
     */
    @ApiModelProperty("废弃原因")
    @TableField("ABANDONED_REASON")
    private String abandonedReason;

    /**
     * 废弃描述
     */
    @ApiModelProperty("废弃描述")
    @TableField("ABANDONED_DESCRIBE")
    private String abandonedDescribe;

    /**
     * 公海线索id
     */
    @ApiModelProperty("公海线索id")
    @TableField("ORIGIN_LEADS")
    private String originLeads;

    /**
     * 获取方式（1：分配、2：认领）
     */
    @ApiModelProperty("获取方式（1：分配、2：认领）")
    @TableField("CLAIM_TYPE")
    private String claimType;

    /**
     * 认领人ID
     */
    @ApiModelProperty("认领人ID")
    @TableField("CLAIM_PERSON")
    private String claimPerson;

    /**
     * 认领人姓名
     */
    @ApiModelProperty("认领人姓名")
    @TableField("CLAIM_PERSON_NAME")
    private String claimPersonName;

    /**
     * 认领时间
     */
    @ApiModelProperty("认领时间")
    @TableField("CLAIM_TIME")
    private String claimTime;

    /**
     * 线索公海
     */
    @ApiModelProperty("线索公海")
    @TableField("HIGH_SEAS_ID")
    private String highSeasId;

    /**
     * 放入公海原因
     */
    @ApiModelProperty("放入公海原因")
    @TableField("PUT_SEAS_REASONS")
    private String putSeasReasons;

    /**
     * 放入公海原因详情
     */
    @ApiModelProperty("放入公海原因详情")
    @TableField("PUT_SEAS_REASONS_DETAILS")
    private String putSeasReasonsDetails;

    /**
     * 转换客户ID
     */
    @ApiModelProperty("转换客户ID")
    @TableField("TRANS_CUSTOMER_ID")
    private String transformationCustomerId;

    /**
     * 转换客户名称
     */
    @ApiModelProperty("转换客户名称")
    @TableField("TRANS_CUSTOMER_NAME")
    private String transformationCustomerName;

    /**
     * 线索转换关联商机ID
     */
    @ApiModelProperty("线索转换关联商机ID")
    @TableField("TRANS_OPPO_ID")
    private String transformationOpportunityId;

    /**
     * 线索转换关联商机名称
     */
    @ApiModelProperty("线索转换关联商机名称")
    @TableField("TRANS_OPPO_NAME")
    private String transformationOpportunityName;

    /**
     * 客户ID
     */
    @ApiModelProperty("客户ID")
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 标签ID
     */
    @ApiModelProperty("标签ID")
    @TableField("LABEL_ID")
    private String labelId;

    /**
     * 团队成员id
     */
    @ApiModelProperty("团队成员id")
    @TableField("TEAM_MEMBER")
    private String teamMember;

    /**
     * 合并前跟进记录列表
     */
    @ApiModelProperty("合并前跟进记录列表")
    @TableField("OLD_RECORD_IDS")
    private String oldRecordIds;

    /**
     * 合并前附件列表
     */
    @ApiModelProperty("合并前附件列表")
    @TableField("OLD_FILE_INFO_IDS")
    private String oldFileInfoIds;

    /**
     * 合并前操作日志列表
     */
    @ApiModelProperty("合并前操作日志列表")
    @TableField("OLD_OPERATION_IDS")
    private String oldOperationIds;

    /**
     * 合并前任务列表
     */
    @ApiModelProperty("合并前任务列表")
    @TableField("OLD_TASK_IDS")
    private String oldTaskIds;


    /**
     * Returns the primary key of CRM_LEADS_MERGE_INFO. Because of IdType.ASSIGN_ID, it stays null
     * on a new object until MyBatis-Plus fills in an id during insert, so read it after saving if
     * it is needed as a reference.
     */
    public Long getMergeInfoId() {
        return mergeInfoId;
    }

    /**
     * If a non-null id is set before insert, MyBatis-Plus keeps that value instead of generating
     * one. Leaving it null lets the insert assign it.
     */
    public void setMergeInfoId(Long mergeInfoId) {
        this.mergeInfoId = mergeInfoId;
    }

    /**
     * Returns the MERGE_RECORD_ID column, which LeadsMergeRecord uses as its own primary key. This
     * value is the link from an info row to its merge record. Nothing here makes it unique, so
     * many info rows can share one record id.
     */
    public Long getMergeRecordId() {
        return mergeRecordId;
    }

    /**
     * Nothing checks that the id exists in CRM_LEADS_MERGE_RECORD. A caller should set it from
     * LeadsMergeRecord.getMergeRecordId() only once that record has been inserted and holds its
     * id, otherwise the link is stored as null.
     */
    public void setMergeRecordId(Long mergeRecordId) {
        this.mergeRecordId = mergeRecordId;
    }

    /**
     * leadsId is a Long, while originLeads, customerId and the other id fields in this class are
     * Strings. Code that copies ids between them must convert explicitly, for example
     * Long.valueOf("42") gives 42L.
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

    /**
     * The id and the name of the person in charge are two separate columns. Reading one never
     * derives or refreshes the other.
     */
    public String getChargePersonId() {
        return chargePersonId;
    }

    /**
     * Setting a new id does not change chargePersonName. A caller changing the person must set
     * both, or the row holds a mismatched pair.
     */
    public void setChargePersonId(String chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Bound to the NAME column. The annotation describes it as the contact's name, which is a
     * different field from leadsName.
     */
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

    /**
     * Mobile phone, telephone and email are plain strings with no format check, so any text, an
     * empty string or null is stored as given.
     */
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

    /**
     * partner and partnerName, like campaignId and campaignName, are stored as independent id and
     * name columns that the class never keeps in step.
     */
    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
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

    /**
     * Bound to CUSTOMER_NEEDS. The setter below stores the string unchanged, so an empty string
     * and null stay distinct in the row.
     */
    public String getCustomerNeeds() {
        return customerNeeds;
    }

    public void setCustomerNeeds(String customerNeeds) {
        this.customerNeeds = customerNeeds;
    }

    /**
     * The state is a free String with no enum or allowed-value check here. Any comparison must use
     * equals, since two equal states may be different String objects.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The creator id, name, department and unit are each pairs of id and display-name columns.
     * None is filled automatically by this class, so a caller copying a lead must set every one it
     * wants kept.
     */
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

    public String getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(String createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    /**
     * The creation time is held as a String, not a date type, so no format is enforced. Sorting
     * with String.compareTo works only if every value shares one zero-padded layout: "2-1" sorts
     * after "10-1" because '2' > '1'.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The last-changed person and time are ordinary columns here. Setting them is up to the
     * caller, since no code in this class updates them on save.
     */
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

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * Own department and unit mirror the create department and unit as separate id and name
     * columns. The class does not relate the two sets.
     */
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

    /**
     * trackTime, nextTime, findTime and claimTime are also Strings, so the same text-comparison
     * caution applies to each of them.
     */
    public String getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * The sort field is a String. If it is ordered in Java with compareTo, "10" comes before "9",
     * so numeric order needs Integer.parseInt or similar first.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * The product id and name are kept as separate string columns, with no lookup tying them
     * together.
     */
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    /**
     * otherTrade is its own column next to trade. Nothing here requires one to be set when the
     * other is.
     */
    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    /**
     * The region label and the detailed address are separate strings. Neither is built from the
     * other.
     */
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

    public String getFindTime() {
        return findTime;
    }

    public void setFindTime(String findTime) {
        this.findTime = findTime;
    }

    /**
     * Bound to the PK_CONTENT column. The value is passed through unchanged.
     */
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

    /**
     * The abandoned reason and description are independent strings, and either may be null
     * whatever the state holds.
     */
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
     * originLeads is a String even though leadsId is a Long. Comparing them needs a conversion,
     * and Long.valueOf throws NumberFormatException on non-numeric text.
     */
    public String getOriginLeads() {
        return originLeads;
    }

    public void setOriginLeads(String originLeads) {
        this.originLeads = originLeads;
    }

    /**
     * The annotation lists "1" and "2" as the values, but the field is a String and the setter
     * accepts any text or null. Compare with "1".equals(claimType) rather than a number.
     */
    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getClaimPerson() {
        return claimPerson;
    }

    public void setClaimPerson(String claimPerson) {
        this.claimPerson = claimPerson;
    }

    public String getClaimPersonName() {
        return claimPersonName;
    }

    public void setClaimPersonName(String claimPersonName) {
        this.claimPersonName = claimPersonName;
    }

    public String getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }

    /**
     * The high-seas id and the two reason columns are plain strings, stored as given with no link
     * checked here.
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

    /**
     * The transformation fields map to shorter column names starting with TRANS_, so searches by
     * column name must use TRANS_CUSTOMER_ID and similar, not the Java names.
     */
    public String getTransformationCustomerId() {
        return transformationCustomerId;
    }

    public void setTransformationCustomerId(String transformationCustomerId) {
        this.transformationCustomerId = transformationCustomerId;
    }

    public String getTransformationCustomerName() {
        return transformationCustomerName;
    }

    public void setTransformationCustomerName(String transformationCustomerName) {
        this.transformationCustomerName = transformationCustomerName;
    }

    /**
     * The opportunity id and name are paired like the customer ones, and each is set on its own.
     */
    public String getTransformationOpportunityId() {
        return transformationOpportunityId;
    }

    public void setTransformationOpportunityId(String transformationOpportunityId) {
        this.transformationOpportunityId = transformationOpportunityId;
    }

    public String getTransformationOpportunityName() {
        return transformationOpportunityName;
    }

    public void setTransformationOpportunityName(String transformationOpportunityName) {
        this.transformationOpportunityName = transformationOpportunityName;
    }

    /**
     * customerId is bound to its own CUSTOMER_ID column, separate from TRANS_CUSTOMER_ID. Setting
     * one leaves the other untouched.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * labelId and teamMember are each a single String column, even where more than one value may
     * be meant. The class neither splits nor joins them.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    /**
     * The follow-up record ids are held in one String column. This class applies no delimiter or
     * encoding, so the code writing it and the code reading it must agree on the format.
     */
    public String getOldRecordIds() {
        return oldRecordIds;
    }

    /**
     * Stored exactly as passed, including null or an empty string. Nothing checks that the
     * referenced records exist.
     */
    public void setOldRecordIds(String oldRecordIds) {
        this.oldRecordIds = oldRecordIds;
    }

    /**
     * The attachment ids are one String column, handled the same way as oldRecordIds with no
     * parsing in this class.
     */
    public String getOldFileInfoIds() {
        return oldFileInfoIds;
    }

    public void setOldFileInfoIds(String oldFileInfoIds) {
        this.oldFileInfoIds = oldFileInfoIds;
    }

    /**
     * The operation-log ids are one String column. Any list structure comes only from the callers'
     * shared convention.
     */
    public String getOldOperationIds() {
        return oldOperationIds;
    }

    public void setOldOperationIds(String oldOperationIds) {
        this.oldOperationIds = oldOperationIds;
    }

    /**
     * The task ids are one String column, set and returned verbatim like the other list fields
     * above.
     */
    public String getOldTaskIds() {
        return oldTaskIds;
    }

    public void setOldTaskIds(String oldTaskIds) {
        this.oldTaskIds = oldTaskIds;
    }
}
