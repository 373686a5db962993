/*
 * Carries one lead's details for a duplicate-lead listing: its identity, phone numbers, status,
 * timestamps, linked customer and product, the responsible person with their department and unit,
 * and the public-pool (high seas) lead and pool it came from, along with that pool's claim limit
 * and range. It is a plain mutable bean. Every field is private and has a getter and a setter that
 * return and store the value unchanged, with no checks, so any field may be null until a caller
 * sets it. The Swagger annotations only describe each field in the generated API documentation;
 * they do not affect how values are stored.
 */
package com.garnedor.crm.core.leads.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 线索重复 vo实体类
 * </p>
 *
 */

@ApiModel("线索重复列表vo")
public class LeadsRepeatDetailVo{


    /**
     * Boxed Long, so an unset id reads as null rather than defaulting to 0 as a primitive long
     * would.
     */
    @ApiModelProperty(value = "线索id")
    private Long leadsId;

    @ApiModelProperty(value = "线索名称")
    private String leadsName;

    /**
     * Mobile and landline numbers are kept in two separate Strings; the bean applies no format or
     * length check to either.
     */
    @ApiModelProperty(value = "手机")
    private String mobilePhone;

    @ApiModelProperty(value = "电话")
    private String telephone;

    /**
     * Status is held as free text; this class defines no set of allowed values and does not
     * interpret it.
     */
    @ApiModelProperty(value = "状态")
    private String state;

    /**
     * Deletion marker kept as a String rather than a boolean; whatever value the caller stores is
     * returned as is.
     */
    @ApiModelProperty(value = "是否删除")
    private String delFlag;

    /**
     * The timestamp fields use LocalDateTime, which carries no zone or offset, so the code that
     * fills them decides what clock they mean.
     */
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "下次联系时间")
    private LocalDateTime nextTime;

    /**
     * Discovery time is a field separate from the creation time below; the bean does not keep the
     * two related.
     */
    @ApiModelProperty(value = "发现日期")
    private LocalDateTime findTime;


    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "结束日期")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    /**
     * Product id is a String, unlike the Long ids elsewhere in this class, so callers must not
     * assume it is numeric.
     */
    @ApiModelProperty(value = "产品id")
    private String productId;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * Separate from productName; the two names are set independently and nothing here keeps them
     * in step.
     */
    @ApiModelProperty(value = "线索关联产品名称")
    private String leadsProductName;

    /**
     * Each id/name pair (person, department, unit, pool) is filled separately; the bean never
     * checks that a name matches its id.
     */
    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;

    @ApiModelProperty(value = "所属部门")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "所属单位")
    private Long ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;

    /**
     * Id of the public-pool lead this record is linked to; its display name is held in
     * highSeasLeadsName.
     */
    @ApiModelProperty(value = "公海线索id")
    private Long originLeads;


    @ApiModelProperty(value = "公海线索名称")
    private String highSeasLeadsName;

    @ApiModelProperty(value = "关联公海id")
    private Long highSeasId;

    @ApiModelProperty(value = "关联公海名称")
    private String highSeasName;

    /**
     * Boxed Integer, so an unset limit (null) can be told apart from a limit of 0.
     */
    @ApiModelProperty(value = "最大认领限制(认领次数)")
    private Integer claimNum;

    /**
     * Claim range is stored as plain text with no parsing here.
     */
    @ApiModelProperty(value = "认领范围")
    private String claimRange;


    /**
     * Accessors from here on only read or replace the field. Because LocalDateTime is immutable,
     * the time getters do not expose any mutable state.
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public LocalDateTime getFindTime() {
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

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

    public String getLeadsProductName() {
        return leadsProductName;
    }

    public void setLeadsProductName(String leadsProductName) {
        this.leadsProductName = leadsProductName;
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

    public Long getOriginLeads() {
        return originLeads;
    }

    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    public String getHighSeasLeadsName() {
        return highSeasLeadsName;
    }

    public void setHighSeasLeadsName(String highSeasLeadsName) {
        this.highSeasLeadsName = highSeasLeadsName;
    }

    public Long getHighSeasId() {
        return highSeasId;
    }

    public void setHighSeasId(Long highSeasId) {
        this.highSeasId = highSeasId;
    }

    public String getHighSeasName() {
        return highSeasName;
    }

    public void setHighSeasName(String highSeasName) {
        this.highSeasName = highSeasName;
    }

    public Integer getClaimNum() {
        return claimNum;
    }

    public void setClaimNum(Integer claimNum) {
        this.claimNum = claimNum;
    }

    public String getClaimRange() {
        return claimRange;
    }

    /**
     * Like every setter here, it accepts null and any value without checking it.
     */
    public void setClaimRange(String claimRange) {
        this.claimRange = claimRange;
    }
}
