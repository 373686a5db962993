/*
 * Maps one row of CRM_CUSTOMER_MERGE_INFO through MyBatis-Plus. A row holds a customer's profile
 * fields and, in the old* columns, ids of related records from before the merge, and it is tied to
 * one CustomerMergeRecord through mergeRecordId. The class has no logic: each getter returns its
 * field and each setter overwrites it without checks, so null and blank values are stored as
 * given. Every field except address is a persisted column, and audit fields are declared here
 * because the class extends no base entity.
 */
package com.garnedor.crm.core.customer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 合并客户信息表
 */

@ApiModel(value = "合并客户信息表")
@TableName("CRM_CUSTOMER_MERGE_INFO")
public class CustomerMergeInfo {

    /**
     * 合并客户信息主键
     */
    @ApiModelProperty(value = "合并客户信息主键")
    @TableId(value = "MERGE_INFO_ID", type = IdType.ASSIGN_ID)
    private Long mergeInfoId;

    /**
     * 合并记录id
     */
    @ApiModelProperty(value = "合并记录id")
    @TableField("MERGE_RECORD_ID")
    private Long mergeRecordId;

    /**
     * 客户ID
     */
    @ApiModelProperty(value = "客户id")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户姓名")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 负责人id
     */
    @ApiModelProperty(value = "负责人id")
    @TableField("CHARGE_PERSON_ID")
    private String chargePersonId;

    /**
     * 负责人
     */
    @ApiModelProperty(value = "负责人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 客户简称
     */
    @ApiModelProperty(value = "客户简称")
    @TableField("CUSTOMER_REFERRED_NAME")
    private String customerReferredName;

    /**
     * 客户等级
     */
    @ApiModelProperty(value = "客户等级")
    @TableField("CUST_LEVEL")
    private String custLevel;

    /**
     * 客户性质
     */
    @ApiModelProperty(value = "客户性质")
    @TableField("CUSTOMER_ATTRIBUTE")
    private String customerAttribute;

    /**
     * 行业
     */
    @ApiModelProperty(value = "行业")
    @TableField("TRADE")
    private String trade;

    /**
     * 客户类型
     */
    @ApiModelProperty(value = "客户类型")
    @TableField("CUSTOMER_TYPE")
    private String customerType;

    /**
     * 电话
     */
    @ApiModelProperty(value = "电话")
    @TableField("TELEPHONE")
    private String telephone;

    /**
     * 网址
     */
    @ApiModelProperty(value = "网址")
    @TableField("WEBSITE")
    private String website;

    /**
     * 员工数量
     */
    @ApiModelProperty(value = "员工数量")
    @TableField("STAFF_NUMBER")
    private String staffNumber;

    /**
     * 企业描述
     */
    @ApiModelProperty(value = "企业描述")
    @TableField("ENTERPRISE_DESCRIBE")
    private String enterpriseDescribe;

    /**
     * 市场活动id
     */
    @ApiModelProperty(value = "市场活动id")
    @TableField("CAMPAIGN_ID")
    private String campaignId;

    /**
     * 市场活动
     */
    @ApiModelProperty(value = "市场活动名称")
    @TableField("CAMPAIGN_NAME")
    private String campaignName;

    /**
     * 下次活动时间
     */
    @ApiModelProperty(value = "下次活动时间")
    @TableField("NEXT_TIME")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private String nextTime;

    /**
     * 上级客户id
     */
    @ApiModelProperty(value = "上级客户id")
    @TableField("SUPERIOR_CUSTOMER_ID")
    private String superiorCustomerId;

    /**
     * 上级客户
     */
    @ApiModelProperty(value = "上级客户名字")
    @TableField("SUPERIOR_CUSTOMER_NAME")
    private String superiorCustomerName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;

    /**
     * 客户来源
     */
    @ApiModelProperty(value = "客户来源")
    @TableField("CUSTOMER_ORIGIN")
    private String customerOrigin;

    /**
     * 企业地址
     */
    @ApiModelProperty(value = "企业地址")
    @TableField(exist = false)
    private String address;

    /**
     * 地址值
     */
    @ApiModelProperty(value = "地址值")
    @TableField("REGION_LABEL")
    private String regionLabel;

    /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门id")
    @TableField("OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private String ownDepartment;

    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "所属部门")
    private String ownDepartmentName;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty(value = "最新跟进时间")
    @TableField("TRACK_TIME")
    private String trackTime;

    /**
     * 上一年营收
     */
    @ApiModelProperty(value = "上一年营收")
    @TableField("LAST_REVENUE")
    private String lastRevenue;

    /**
     * 标签ids
     */
    @ApiModelProperty(value = "标签ids")
    @TableField("LABEL_ID")
    private String labelId;

    /**
     * 团队成员id
     */
    @ApiModelProperty(value = "团队成员id")
    @TableField("TEAM_MEMBER")
    private String teamMember;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private String createPerson;

    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPeronName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private String createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField("CHANGE_PERSON")
    private String changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 上次修改日期
     */
    @ApiModelProperty(value = "上次修改日期")
    @TableField("CHANGE_TIME")
    private String changeTime;

    /**
     * 合并前跟进记录列表
     */
    @ApiModelProperty(value = "合并前跟进记录列表")
    @TableField("OLD_RECORD_IDS")
    private String oldRecordIds;

    /**
     * 合并前联系人列表
     */
    @ApiModelProperty(value = "合并前联系人列表")
    @TableField("OLD_CONTACT_IDS")
    private String oldContactIds;

    /**
     * 合并前商机列表
     */
    @ApiModelProperty(value = "合并前商机列表")
    @TableField("OLD_OPPORTUNITY_IDS")
    private String oldOpportunityIds;

    /**
     * 合并前用车列表
     */
    @ApiModelProperty(value = "合并前用车列表")
    @TableField("OLD_VEHICLE_APPLICATION_IDS")
    private String oldVehicleApplicationIds;

    /**
     * 合并前附件列表
     */
    @ApiModelProperty(value = "合并前附件列表")
    @TableField("OLD_FILE_INFO_IDS")
    private String oldFileInfoIds;

    /**
     * 合并前操作日志列表
     */
    @ApiModelProperty(value = "合并前操作日志列表")
    @TableField("OLD_OPERATION_IDS")
    private String oldOperationIds;

    /**
     * 合并前任务列表
     */
    @ApiModelProperty(value = "合并前任务列表")
    @TableField("OLD_TASK_IDS")
    private String oldTaskIds;

    /**
     * The key uses IdType.ASSIGN_ID, so MyBatis-Plus generates it on insert when the field is
     * still null; it stays null on a new object until that insert runs.
     */
    public Long getMergeInfoId() {
        return mergeInfoId;
    }

    /**
     * Setting a non-null id before insert makes MyBatis-Plus keep that value instead of generating
     * one, so duplicates then surface as key violations from the database.
     */
    public void setMergeInfoId(Long mergeInfoId) {
        this.mergeInfoId = mergeInfoId;
    }

    /**
     * Holds the same column name as CustomerMergeRecord's primary key, which is how info rows find
     * their merge record; nothing in this class limits how many rows share one value.
     */
    public Long getMergeRecordId() {
        return mergeRecordId;
    }

    public void setMergeRecordId(Long mergeRecordId) {
        this.mergeRecordId = mergeRecordId;
    }

    /**
     * The customer id is a Long, while the other reference ids in this class (charge person,
     * campaign, superior customer) are Strings, so callers copying between them must convert.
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
     * The id and the name are stored in separate columns; this class does not keep them
     * consistent, so whoever writes one should write the other.
     */
    public String getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(String chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustomerAttribute() {
        return customerAttribute;
    }

    public void setCustomerAttribute(String customerAttribute) {
        this.customerAttribute = customerAttribute;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getEnterpriseDescribe() {
        return enterpriseDescribe;
    }

    public void setEnterpriseDescribe(String enterpriseDescribe) {
        this.enterpriseDescribe = enterpriseDescribe;
    }

    /**
     * Campaign id and name are a pair like the charge-person fields; both are plain text and
     * either may be null independently.
     */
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

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * Superior customer id is text, unlike customerId, so comparing it with a customer's Long id
     * needs a conversion first.
     */
    public String getSuperiorCustomerId() {
        return superiorCustomerId;
    }

    public void setSuperiorCustomerId(String superiorCustomerId) {
        this.superiorCustomerId = superiorCustomerId;
    }

    public String getSuperiorCustomerName() {
        return superiorCustomerName;
    }

    public void setSuperiorCustomerName(String superiorCustomerName) {
        this.superiorCustomerName = superiorCustomerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerOrigin() {
        return customerOrigin;
    }

    public void setCustomerOrigin(String customerOrigin) {
        this.customerOrigin = customerOrigin;
    }

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of generated SQL: it is never saved, and
     * after a select it stays null unless code sets it.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Region label and address detail are the persisted address columns, unlike address above.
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

    public String getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    /**
     * Although the column may hold several label ids, it is a single String here; this class
     * neither splits nor validates it.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Team members are likewise kept in one String column with no parsing here.
     */
    public String getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    /**
     * Each old* field keeps, as one String, the related record ids that belonged to the customer
     * before the merge; none of these accessors parse the text.
     */
    public String getOldRecordIds() {
        return oldRecordIds;
    }

    public void setOldRecordIds(String oldRecordIds) {
        this.oldRecordIds = oldRecordIds;
    }

    /**
     * Contacts held before the merge, in the same single-string form as oldRecordIds.
     */
    public String getOldContactIds() {
        return oldContactIds;
    }

    public void setOldContactIds(String oldContactIds) {
        this.oldContactIds = oldContactIds;
    }

    /**
     * Opportunities held before the merge, stored as one String.
     */
    public String getOldOpportunityIds() {
        return oldOpportunityIds;
    }

    public void setOldOpportunityIds(String oldOpportunityIds) {
        this.oldOpportunityIds = oldOpportunityIds;
    }

    /**
     * Vehicle applications held before the merge, stored as one String.
     */
    public String getOldVehicleApplicationIds() {
        return oldVehicleApplicationIds;
    }

    public void setOldVehicleApplicationIds(String oldVehicleApplicationIds) {
        this.oldVehicleApplicationIds = oldVehicleApplicationIds;
    }

    /**
     * Attachments held before the merge, stored as one String.
     */
    public String getOldFileInfoIds() {
        return oldFileInfoIds;
    }

    public void setOldFileInfoIds(String oldFileInfoIds) {
        this.oldFileInfoIds = oldFileInfoIds;
    }

    /**
     * Operation log entries held before the merge, stored as one String.
     */
    public String getOldOperationIds() {
        return oldOperationIds;
    }

    public void setOldOperationIds(String oldOperationIds) {
        this.oldOperationIds = oldOperationIds;
    }

    /**
     * Tasks held before the merge, stored as one String.
     */
    public String getOldTaskIds() {
        return oldTaskIds;
    }

    public void setOldTaskIds(String oldTaskIds) {
        this.oldTaskIds = oldTaskIds;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePeronName() {
        return createPeronName;
    }

    public void setCreatePeronName(String createPeronName) {
        this.createPeronName = createPeronName;
    }

    /**
     * Creation time is text, not a date type, so no conversion or formatting happens when it is
     * read or written.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Change-person id and name are separate columns, like the create-person pair.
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

    /**
     * Change time is also stored as text; the setter does not compare it with createTime.
     */
    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

}
