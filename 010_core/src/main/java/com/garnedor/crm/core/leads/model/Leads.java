/*
 * Holds one sales lead as a mutable bean that MyBatis-Plus maps to table CRM_LEADS, that Jackson
 * serializes with null properties left out, and that Swagger documents field by field. Fields fall
 * into two groups: those with a TableField column name are read and written with the row, while
 * those marked exist = false are never persisted and only carry values that callers fill in, such
 * as display labels, counts, joined customer or opportunity data and the id list used when
 * assigning leads. Seventeen fields carry a non-empty ExcelHeader label; the rest carry an empty
 * one or none. Every accessor only reads or replaces its field, with no checks, conversion or
 * defaults, so any rule about which fields must be set together lives in the callers.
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
 * 线索基本信息
 */
@ApiModel(value = "线索基本信息")
@TableName("CRM_LEADS")
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
public class Leads{
    /**
     * 线索ID
     */
    @ApiModelProperty(value = "线索ID")
    @TableId(value = "LEADS_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private Long leadsId;
    /**
     * 线索名称
     */
    @ApiModelProperty(value = "线索名称")
    @TableField("LEADS_NAME")
    @ExcelHeader("线索名称")
    private String leadsName;
    /**
     * 联系人姓名
     */
    @ApiModelProperty(value = "联系人姓名")
    @TableField("NAME")
    @ExcelHeader("联系人")
    private String name;
    /**
     * 联系人部门
     */
    @ApiModelProperty(value = "联系人部门")
    @TableField("CONTACT_DEPARTMENT")
    @ExcelHeader("")
    private String contactDepartment;
    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称")
    @TableField("COMPANY_NAME")
    @ExcelHeader("线索客户")
    private String companyName;
    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    @TableField("SEX")
    @ExcelHeader("")
    private String sex;
    /**
     * 职务
     */
    @ApiModelProperty(value = "职务")
    @TableField("POSITION")
    @ExcelHeader("职务")
    private String position;
    /**
     * 手机
     */
    @ApiModelProperty(value = "手机")
    @TableField("MOBILE_PHONE")
    @ExcelHeader("手机")
    private String mobilePhone;
    /**
     * 电话
     */
    @ApiModelProperty(value = "电话")
    @TableField("TELEPHONE")
    @ExcelHeader("")
    private String telephone;
    /**
     * 电子邮件
     */
    @ApiModelProperty(value = "电子邮件")
    @TableField("EMAIL")
    @ExcelHeader("")
    private String email;
    /**
     * 级别
     */
    @ApiModelProperty(value = "级别")
    @TableField("LEVEL_NEW")
    @ExcelHeader("级别")
    private String levelNew;
    /**
     * 行业
     */
    @ApiModelProperty(value = "行业")
    @TableField("TRADE")
    @ExcelHeader("")
    private String trade;
    /**
     * 市场活动id
     */
    @ApiModelProperty(value = "市场活动id")
    @TableField("CAMPAIGN_ID")
    @ExcelHeader("")
    private Long campaignId;
    /**
     * 市场活动名称
     */
    @ApiModelProperty(value = "市场活动名称")
    @TableField("CAMPAIGN_NAME")
    @ExcelHeader("市场活动来源")
    private String campaignName;
    /**
     * 线索来源
     */
    @ApiModelProperty(value = "线索来源")
    @TableField("LEADS_ORIGIN")
    @ExcelHeader("线索来源")
    private String leadsOrigin;

    /**
     * 客户需求
     */
    @ApiModelProperty(value = "客户需求")
    @TableField("REMARK")
    @ExcelHeader("客户需求")
    private String remark;

    /**
     * 线索状态
     */
    @ApiModelProperty(value = "线索状态")
    @TableField("STATE")
    @ExcelHeader("")
    private String state;
    /**
     * 负责人ID
     */
    @ApiModelProperty(value = "负责人ID")
    @TableField("CHARGE_PERSON_ID")
    @ExcelHeader("")
    private Long chargePersonId;
    /**
     * 转换客户id
     */
    @ApiModelProperty(value = "转换客户id")
    @TableField("TRANSFORMATION_CUSTOMER_ID")
    @ExcelHeader("")
    private Long transformationCustomerId;
    /**
     * 转换客户名称
     */
    @ApiModelProperty(value = "转换客户名称" )
    @TableField("TRANSFORMATION_CUSTOMER_NAME")
    @ExcelHeader("")
    private String transformationCustomerName;
    /**
     * 线索转换关联商机id
     */
    @ApiModelProperty(value = "线索转换关联商机id")
    @TableField("M_O_ID")
    @ExcelHeader("")
    private Long transformationOpportunityId;
    /**
     * 线索转换关联商机name
     */
    @ApiModelProperty(value = "线索转换关联商机name")
    @TableField(value = "T_O_NAME")
    @ExcelHeader("")
    @JsonProperty("tOName")
    private String tOName;
    /**
     * 负责人姓名
     */
    @ApiModelProperty(value = "负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    @ExcelHeader("负责人")
    private String chargePersonName;
    /**
     * 省
     */
    @ApiModelProperty(value = "省")
    @TableField("PROVINCE")
    @ExcelHeader("")
    private String province;
    /**
     * 市
     */
    @ApiModelProperty(value = "市")
    @TableField("CITY")
    @ExcelHeader("")
    private String city;
    /**
     * 县
     */
    @ApiModelProperty(value = "县")
    @TableField("COUNTY")
    @ExcelHeader("")
    private String county;
    /**
     * 地址值
     */
    @ApiModelProperty(value = "地址值")
    @TableField("REGION_LABEL")
    @ExcelHeader("地区")
    private String regionLabel;
    /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    @TableField("ADDRESS_DETAIL")
    @ExcelHeader("详细地址")
    private String addressDetail;
    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID")
    @TableField("CREATE_PERSON")
    @ExcelHeader("")
    private Long createPerson;
    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("")
    private String createPersonName;
    /**
     * 创建部门
     */
    @ApiModelProperty(value = "创建部门")
    @TableField("CREATE_DEPARTMENT")
    @ExcelHeader("")
    private Long createDepartment;
    /**
     * 创建部门名称
     */
    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    @ExcelHeader("")
    private String createDepartmentName;
    /**
     * 创建日期
     */
    @ApiModelProperty(value = "创建日期")
    @TableField("CREATE_TIME")
    @ExcelHeader("")
    private LocalDateTime createTime;
    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField("CHANGE_PERSON")
    @ExcelHeader("")
    private Long changePerson;
    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    @ExcelHeader("")
    private String changePersonName;
    /**
     * 上次修改日期
     */
    @ApiModelProperty(value = "上次修改日期")
    @TableField("CHANGE_TIME")
    @ExcelHeader("")
    private LocalDateTime changeTime;
    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    @TableField("OWN_DEPARTMENT")
    @ExcelHeader("")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    /**
     * 所属部群
     */
    @ApiModelProperty(value = "所属部群")
    @TableField(exist = false)
    @ExcelHeader(value = "所属部群")
    private String parentDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty(value = "所属单位")
    @TableField("OWN_UNIT")
    @ExcelHeader("")
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    @ExcelHeader("")
    private String ownUnitName;
    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_NUMBER")
    @ExcelHeader("")
    private Integer orderNumber;
    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    @TableField("DEL_FLAG")
    @ExcelHeader("")
    private String delFlag;
    /**
     * 最新跟进时间
     */
    @ApiModelProperty(value = "最新跟进时间")
    @TableField("TRACK_TIME")
    @ExcelHeader("")
    private LocalDateTime trackTime;
    /**
     * 下次联系时间
     */
    @ApiModelProperty(value = "下次联系时间")
    @TableField("NEXT_TIME")
    @ExcelHeader("")
    private LocalDateTime nextTime;
    /**
     * 线索公海
     */
    @ApiModelProperty(value = "线索公海")
    @TableField("HIGH_SEAS_ID")
    @ExcelHeader("")
    private String highSeasId;
    /**
     * 放入公海原因
     */
    @ApiModelProperty(value = "放入公海原因")
    @TableField("PUT_SEAS_REASONS")
    @ExcelHeader("")
    private String putSeasReasons;
    /**
     * 放入公海原因详情
     */
    @ApiModelProperty(value = "放入公海原因详情")
    @TableField("PUT_SEAS_REASONS_DETAILS")
    @ExcelHeader("")
    private String putSeasReasonsDetails;
    /**
     * 废弃原因
     */
    @ApiModelProperty(value = "废弃原因")
    @TableField("ABANDONED_REASON")
    @ExcelHeader("")
    private String abandonedPeason;
    /**
     * 废弃描述
     */
    @ApiModelProperty(value = "废弃描述")
    @TableField("ABANDONED_DESCRIBE")
    @ExcelHeader("")
    private String abandonedDescribe;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField("CUSTOMER_NEEDS")
    @ExcelHeader("备注")
    private String customerNeeds;
    /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    @TableField("PRODUCT_ID")
    @ExcelHeader("")
    private String productId;
    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
    @TableField("PRODUCT_NAME")
    @ExcelHeader("意向产品")
    private String productName;
    /**
     * 发现日期
     */
    @ApiModelProperty(value = "发现日期")
    @TableField("FIND_TIME")
    @ExcelHeader("")
    private LocalDateTime findTime;
    /**
     * 发现日期label
     */
    @ApiModelProperty(value = "发现日期label")
    @TableField(exist = false)
    @ExcelHeader("发现日期")
    private String findDate;
    /**
     * 合作伙伴
     */
    @ApiModelProperty(value = "合作伙伴")
    @TableField("PARTNER")
    @ExcelHeader("")
    private Long partner;
    /**
     * 合作伙伴名称
     */
    @ApiModelProperty(value = "合作伙伴名称")
    @TableField("PARTNER_NAME")
    @ExcelHeader("")
    private String partnerName;
    /**
     * 客户id
     */
    @ApiModelProperty(value = "客户id")
    @TableField("CUSTOMER_ID")
    @ExcelHeader("")
    private Long customerId;
    /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户名称")
    @TableField(exist = false)
    @ExcelHeader("")
    private String customerName;
    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    @TableField(exist = false)
    @ExcelHeader("")
    private Long opportunityId;
    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    @TableField(exist = false)
    @ExcelHeader("")
    private String opportunityName;
    /**
     * 商机阶段
     */
    @ApiModelProperty(value = "商机阶段")
    @TableField(exist = false)
    @ExcelHeader("")
    private String customerStageId;
    /**
     * 商机金额
     */
    @ApiModelProperty(value = "商机金额")
    @TableField(exist = false)
    @ExcelHeader("")
    private String opportunityAmount;
    /**
     * 结单日期
     */
    @ApiModelProperty(value = "结单日期")
    @TableField(exist = false)
    @ExcelHeader("")
    private String endTime;
    /**
     * 地址
     */
    @ApiModelProperty(value = "地址")
    @TableField(exist = false)
    @ExcelHeader("")
    private String address;

    /**
     * 公海名称
     */
    @ApiModelProperty(value = "公海名称")
    @TableField(exist = false)
    @ExcelHeader("")
    private String highSeasName;

    /**
     * 线索主键集合（分配线索）
     */
    @ApiModelProperty(value = "线索主键集合（分配线索）")
    @TableField(exist = false)
    @ExcelHeader("")
    private List<String> leadsIds;

    /**
     * 附件数量
     */
    @ApiModelProperty(value = "附件数量")
    @TableField(exist = false)
    @ExcelHeader("")
    private String fileInfoAmount;

    /**
     * 团队数量
     */
    @ApiModelProperty(value = "团队数量")
    @TableField(exist = false)
    @ExcelHeader("")
    private Long teamMemberAmount;

    /**
     * 线索来源label
     */
    @ApiModelProperty(value = "线索来源label")
    @TableField(exist = false)
    @ExcelHeader("")
    private String leadsOriginLabel;

    /**
     * 团队成员id
     */
    @ApiModelProperty(value = "团队成员id")
    @TableField(exist = false)
    @ExcelHeader("")
    private String teamMemberId;

    /**
     * 线索状态label
     */
    @ApiModelProperty(value = "线索状态label")
    @TableField(exist = false)
    @ExcelHeader("")
    private String abel;

    /**
     * 产品列表
     */
    @ApiModelProperty(value = "产品列表")
    @TableField(exist = false)
    private List<Product> productList;

    /**
     * 是否关注
     */
    @ApiModelProperty(value = "是否关注")
    @TableField(exist = false)
    @ExcelHeader("")
    private Boolean focus;

    /**
     * 任务数量
     */
    @ApiModelProperty(value = "任务数量")
    @TableField(exist = false)
    @ExcelHeader("")
    private Long taskAmount;

    /**
     * 跟进方式
     */
    @ApiModelProperty(value = "跟进方式")
    @TableField(exist = false)
    @ExcelHeader("")
    private String recordType;

    /**
     * 跟进内容
     */
    @ApiModelProperty(value = "跟进内容")
    @TableField(exist = false)
    @ExcelHeader("")
    private String recordContent;

    /**
     * 单元计划
     */
    @ApiModelProperty(value = "单元计划")
    @TableField("PK_CONTENT")
    @ExcelHeader("")
    private String  pkContent;

    /**
     * 关键词
     */
    @ApiModelProperty(value = "关键词")
    @TableField("KEYWORD")
    @ExcelHeader("")
    private String keyword;

    /**
     * 其他行业
     */
    @ApiModelProperty(value = "其他行业")
    @TableField("OTHER_TRADE")
    @ExcelHeader("")
    private String otherTrade;

    /**
     * 客户负责人名称
     */
    @ApiModelProperty(value = "客户负责人名称")
    @TableField(exist = false)
    @ExcelHeader("")
    private String customerChargePersonName;

    /**
     * 标签
     */
    @ApiModelProperty(value = "标签")
    @TableField("LABEL_ID")
    @ExcelHeader("")
    private String labelId;

    /**
     * 标签名称
     */
    @ApiModelProperty(value = "标签名称")
    @TableField(exist = false)
    private String labelName;
    /**
     * 公海线索id
     */
    @ApiModelProperty(value = "公海线索id")
    @TableField("ORIGIN_LEADS")
    private Long originLeads;
    /**
     * 获取方式（1：分配、2：认领）
     */
    @ApiModelProperty(value = "获取方式（1：分配、2：认领）")
    @TableField("CLAIM_TYPE")
    private String claimType;
    /**
     * 认领人id
     */
    @ApiModelProperty(value = "认领人id")
    @TableField("CLAIM_PERSON")
    private Long claimPerson;
    /**
     * 认领人姓名
     */
    @ApiModelProperty(value = "认领人姓名")
    @TableField("CLAIM_PERSON_NAME")
    private String claimPersonName;
    /**
     * 认领时间
     */
    @ApiModelProperty(value = "认领时间")
    @TableField("CLAIM_TIME")
    private LocalDateTime claimTime;
    /**
     * 创建单位
     */
    @ApiModelProperty(value = "创建单位")
    @TableField("CREATE_UNIT")
    private Long createUnit;
    /**
     * 创建单位名称
     */
    @ApiModelProperty(value = "创建单位名称")
    @TableField("CREATE_UNIT_NAME")
    private String createUnitName;

    /**
     * Returns the LEADS_ID primary key. Because the id type is ASSIGN_ID, MyBatis-Plus generates a
     * Long on insert when this is null, so a freshly built lead returns null here until it has
     * been inserted, and the generated value afterwards.
     */
    public Long getLeadsId() {
        return leadsId;
    }

    /**
     * A non-null value set before insert is kept instead of a generated one. As the table id, this
     * value is also what by-id updates and deletes match on, so changing it on a loaded entity
     * retargets those calls to another row.
     */
    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }

    /**
     * Reads LEADS_NAME, the lead's own title; it is one of the seventeen fields with a non-empty
     * ExcelHeader label.
     */
    public String getLeadsName() {
        return leadsName;
    }

    public void setLeadsName(String leadsName) {
        this.leadsName = leadsName;
    }

    /**
     * Maps to the NAME column and holds the contact person's name, which is separate from
     * leadsName; its ExcelHeader label is 联系人.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * CONTACT_DEPARTMENT is free text, unlike ownDepartment and createDepartment, which hold Long
     * ids with a separate name column each.
     */
    public String getContactDepartment() {
        return contactDepartment;
    }

    public void setContactDepartment(String contactDepartment) {
        this.contactDepartment = contactDepartment;
    }

    /**
     * Reads COMPANY_NAME, labelled 线索客户 for Excel. It is persisted, unlike customerName, which is
     * exist = false and only filled by callers.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * SEX is stored as plain text; nothing here limits it to a fixed set of values, so any string,
     * empty or null, passes through.
     */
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
     * Stored as text in MOBILE_PHONE with no format check; it carries the ExcelHeader label 手机,
     * while telephone carries an empty one.
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * TELEPHONE is kept apart from mobilePhone; neither accessor falls back to the other when one
     * is null.
     */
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

    /**
     * Maps to the LEVEL_NEW column, not to a column named after the property; the value is an
     * uninterpreted string labelled 级别.
     */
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

    /**
     * CAMPAIGN_ID is paired with CAMPAIGN_NAME, but the two setters are independent, so changing
     * the id leaves the stored name as it was unless the caller also calls setCampaignName.
     */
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

    /**
     * LEADS_ORIGIN holds the stored value; leadsOriginLabel is a separate, non-persisted field for
     * its display text, and nothing here derives one from the other.
     */
    public String getLeadsOrigin() {
        return leadsOrigin;
    }

    public void setLeadsOrigin(String leadsOrigin) {
        this.leadsOrigin = leadsOrigin;
    }

    /**
     * Maps to the REMARK column, whose Swagger and Excel labels read 客户需求; the customerNeeds
     * property maps to CUSTOMER_NEEDS with the label 备注, so match data by column rather than by
     * property name.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * STATE is stored as text; its display form goes in the non-persisted abel field, which this
     * class never fills from it.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * CHARGE_PERSON_ID and CHARGE_PERSON_NAME are both persisted and set separately; only the name
     * carries an ExcelHeader label, 负责人.
     */
    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * TRANSFORMATION_CUSTOMER_ID and its name column are persisted as a pair but written
     * independently, so a caller that records a conversion sets both.
     */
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

    /**
     * The property name differs from its column: this reads M_O_ID, so hand-written SQL or query
     * wrappers that name columns directly must use M_O_ID.
     */
    public Long getTransformationOpportunityId() {
        return transformationOpportunityId;
    }

    public void setTransformationOpportunityId(Long transformationOpportunityId) {
        this.transformationOpportunityId = transformationOpportunityId;
    }

    /**
     * Reads T_O_NAME. The JsonProperty on the field pins the JSON name to tOName, while
     * MyBatis-Plus takes the column name from the TableField value rather than from this getter's
     * name.
     */
    public String gettOName() {
        return tOName;
    }

    public void settOName(String tOName) {
        this.tOName = tOName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * PROVINCE, CITY and COUNTY are three independent text columns, and REGION_LABEL is stored
     * separately; nothing here builds the label from the three parts, so callers keep them in
     * step.
     */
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

    /**
     * REGION_LABEL is the region field exported under 地区; the province, city and county columns
     * carry empty ExcelHeader labels.
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * ADDRESS_DETAIL is persisted and labelled 详细地址, whereas address is exist = false and exists
     * only on the object.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * CREATE_PERSON holds a Long id and CREATE_PERSON_NAME holds the name; both are plain columns
     * with no automatic fill declared here.
     */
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
     * CREATE_DEPARTMENT is a Long id with its name in CREATE_DEPARTMENT_NAME; these describe
     * creation, while ownDepartment describes the current owning department.
     */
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

    /**
     * CREATE_TIME is a LocalDateTime, so it carries no time zone or offset; no default is set
     * here, leaving it null until a caller assigns it.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * CHANGE_PERSON, CHANGE_PERSON_NAME and CHANGE_TIME form the last-modified trio; each has its
     * own setter and none is updated automatically by this class.
     */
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

    /**
     * OWN_DEPARTMENT holds the owning department's id; its name in OWN_DEPARTMENT_NAME is the
     * field exported under 所属部门.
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
     * Marked exist = false yet labelled 所属部群 for Excel, so the mapping never loads it from
     * CRM_LEADS; it stays null until a caller fills it.
     */
    public String getParentDepartmentName() {
        return parentDepartmentName;
    }

    public void setParentDepartmentName(String parentDepartmentName) {
        this.parentDepartmentName = parentDepartmentName;
    }

    /**
     * OWN_UNIT is a Long id with its name in OWN_UNIT_NAME, kept separately from the create-unit
     * pair added further down.
     */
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
     * ORDER_NUMBER is a boxed Integer, so null is a valid stored state distinct from zero; sorting
     * code that unboxes it must handle null.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * DEL_FLAG is held as a String column with no annotation on this field that gives its values a
     * meaning, so which strings mark a deleted lead is decided by the callers.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * TRACK_TIME records the latest follow-up; like the other time fields it is a zone-less
     * LocalDateTime that may be null.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * NEXT_TIME is stored independently of trackTime; nothing here checks that the next contact
     * comes after the last follow-up.
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * HIGH_SEAS_ID is typed String, while most other id fields here are Long, so comparisons with
     * it must use equals on text.
     */
    public String getHighSeasId() {
        return highSeasId;
    }

    public void setHighSeasId(String highSeasId) {
        this.highSeasId = highSeasId;
    }

    /**
     * PUT_SEAS_REASONS and PUT_SEAS_REASONS_DETAILS are separate text columns, set independently
     * of highSeasId.
     */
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
     * Maps to ABANDONED_REASON; the property is spelled abandonedPeason, so JSON bodies and
     * reflection-based copying use that spelling, not the column's.
     */
    public String getAbandonedPeason() {
        return abandonedPeason;
    }

    public void setAbandonedPeason(String abandonedPeason) {
        this.abandonedPeason = abandonedPeason;
    }

    /**
     * ABANDONED_DESCRIBE is free text stored beside the reason column and is not checked against
     * it.
     */
    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    /**
     * Maps to CUSTOMER_NEEDS, while its Swagger and Excel labels read 备注; see remark for the
     * REMARK column, labelled 客户需求.
     */
    public String getCustomerNeeds() {
        return customerNeeds;
    }

    public void setCustomerNeeds(String customerNeeds) {
        this.customerNeeds = customerNeeds;
    }

    /**
     * PRODUCT_ID is a single String column, whereas productList is a non-persisted List of Product
     * that callers fill; nothing here keeps the two consistent.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * PRODUCT_NAME is persisted and carries the Excel label 意向产品.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * FIND_TIME is the persisted discovery time as LocalDateTime; findDate is a separate
     * non-persisted string for its display form.
     */
    public LocalDateTime getFindTime() {
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    /**
     * Marked exist = false and labelled 发现日期 for Excel; no code in this class formats findTime
     * into it, so a caller must set it before anything reads the label.
     */
    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    /**
     * PARTNER holds a Long id, with its name stored separately in PARTNER_NAME.
     */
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

    /**
     * CUSTOMER_ID is persisted, but customerName is exist = false, so after a plain load only the
     * id is present.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Not persisted; differs from transformationOpportunityId, which is stored in M_O_ID, so the
     * two can hold different values.
     */
    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    /**
     * Stage, amount and end time are all exist = false and typed String, including the amount, so
     * any arithmetic needs parsing by the caller.
     */
    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * exist = false and free text; it is not built from province, city, county or addressDetail by
     * this class.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * exist = false; holds a display name for highSeasId that callers look up and set.
     */
    public String getHighSeasName() {
        return highSeasName;
    }

    public void setHighSeasName(String highSeasName) {
        this.highSeasName = highSeasName;
    }

    /**
     * Not persisted and typed List of String, while leadsId is Long, so callers that match these
     * against leadsId must convert between the two.
     */
    public List<String> getLeadsIds() {
        return leadsIds;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * getLeadsIds.
     */
    public void setLeadsIds(List<String> leadsIds) {
        this.leadsIds = leadsIds;
    }

    /**
     * The attachment count is a String, while teamMemberAmount and taskAmount are Long; all three
     * are exist = false and stay null unless a caller counts and sets them.
     */
    public String getFileInfoAmount() {
        return fileInfoAmount;
    }

    public void setFileInfoAmount(String fileInfoAmount) {
        this.fileInfoAmount = fileInfoAmount;
    }

    public Long getTeamMemberAmount() {
        return teamMemberAmount;
    }

    public void setTeamMemberAmount(Long teamMemberAmount) {
        this.teamMemberAmount = teamMemberAmount;
    }

    public String getLeadsOriginLabel() {
        return leadsOriginLabel;
    }

    public void setLeadsOriginLabel(String leadsOriginLabel) {
        this.leadsOriginLabel = leadsOriginLabel;
    }

    public String getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(String teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    /**
     * Returns the exist = false field abel, which holds the state's display text; state itself is
     * never changed by setting it.
     */
    public String getAbel() {
        return abel;
    }

    public void setAbel(String abel) {
        this.abel = abel;
    }

    /**
     * Not persisted and carries no ExcelHeader annotation; holds whatever list reference the
     * setter last received, possibly null.
     */
    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * A boxed Boolean, so it has three states: null, TRUE and FALSE. When null, the NON_NULL rule
     * leaves it out of JSON entirely rather than writing false.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public Long getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(Long taskAmount) {
        this.taskAmount = taskAmount;
    }

    /**
     * recordType and recordContent are exist = false and are never loaded with the row; they stay
     * null unless a caller sets them.
     */
    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    /**
     * PK_CONTENT is persisted as free text with an empty ExcelHeader label.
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
     * OTHER_TRADE is a separate text column beside TRADE; nothing here clears one when the other
     * is set.
     */
    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    /**
     * exist = false; the name of the linked customer's owner, filled by callers and never stored
     * in CRM_LEADS.
     */
    public String getCustomerChargePersonName() {
        return customerChargePersonName;
    }

    public void setCustomerChargePersonName(String customerChargePersonName) {
        this.customerChargePersonName = customerChargePersonName;
    }

    /**
     * LABEL_ID is a single String column; labelName is a non-persisted companion with no
     * ExcelHeader annotation.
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
     * ORIGIN_LEADS holds a Long id, stored independently of leadsId.
     */
    public Long getOriginLeads() {
        return originLeads;
    }

    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    /**
     * CLAIM_TYPE is a String, so the codes in the field's description are compared as text, such
     * as "1" or "2", not as numbers.
     */
    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    /**
     * CLAIM_PERSON, CLAIM_PERSON_NAME and CLAIM_TIME are separate columns; setting one does not
     * set the others.
     */
    public Long getClaimPerson() {
        return claimPerson;
    }

    public void setClaimPerson(Long claimPerson) {
        this.claimPerson = claimPerson;
    }

    public String getClaimPersonName() {
        return claimPersonName;
    }

    public void setClaimPersonName(String claimPersonName) {
        this.claimPersonName = claimPersonName;
    }

    /**
     * CLAIM_TIME is a zone-less LocalDateTime that stays null until set.
     */
    public LocalDateTime getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(LocalDateTime claimTime) {
        this.claimTime = claimTime;
    }

    /**
     * CREATE_UNIT and CREATE_UNIT_NAME pair like ownUnit and ownUnitName and carry no ExcelHeader
     * annotation.
     */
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

    /**
     * 数据密级
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    @ExcelHeader("")
    private Integer securityLevel;

    /**
     * 数据密级翻译值
     */
    @ApiModelProperty(value = "数据密级翻译值")
    @TableField(exist = false)
    @ExcelHeader("")
    private String securityLevelLabel;

    /**
     * SECURITY_LEVEL is a boxed Integer, so null is distinct from any level; its display text
     * lives in the non-persisted securityLevelLabel.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * exist = false; never loaded from the row, so it stays null unless a caller translates
     * securityLevel and sets it here.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }


    /**
     * 表单来源
     */
    @TableField("FORM_RESOURCE")
    private String formResource;

    /**
     * FORM_RESOURCE is persisted, but the field has neither a Swagger nor an ExcelHeader
     * annotation, unlike most fields in this class.
     */
    public String getFormResource() {
        return formResource;
    }

    public void setFormResource(String formResource) {
        this.formResource = formResource;
    }
}
