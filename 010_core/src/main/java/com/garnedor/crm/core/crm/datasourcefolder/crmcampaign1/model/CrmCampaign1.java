/*
 * Maps one row of the CRM_CAMPAIGN table to a MyBatis-Plus entity. It has one mutable field per
 * column, plus several fields that hold values which are not stored. Columns are bound through
 * @TableId and @TableField, so MyBatis-Plus generated insert, update and select statements read
 * and write these fields directly. Fields marked exist = false are left out of that SQL and only
 * hold whatever a caller sets on the object. The class holds no logic beyond plain accessors and a
 * toString that prints every field, so its methods can be called in any order and instances share
 * no state.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * CRM_活动表
 * </p>
 *
 */
@Alias("crm.datasourcefolder.crmcampaign1.CrmCampaign1")
@TableName("CRM_CAMPAIGN")
public class CrmCampaign1 implements BaseEntity {

    /**
     * When instances are serialized, this fixed version is written with them. Changing it makes
     * objects serialized under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 活动ID
     */
    @TableId("CAMPAIGN_ID")
    private Long campaignId;
    /**
     * 活动名称
     */
    @TableField("CAMPAIGN_NAME")
    private String campaignName;
    /**
     * 活动状态
     */
    @TableField("STATE")
    private String state;
    /**
     * 活动类型
     */
    @TableField("CAMPAIGN_TYPE")
    private String campaignType;
    /**
     * 活动负责人ID
     */
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;
    /**
     * 活动负责人名称
     */
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;
    /**
     * 开始日期
     */
    @TableField("START_DATE")
    private LocalDateTime startDate;
    /**
     * 结束日期
     */
    @TableField("END_DATE")
    private LocalDateTime endDate;
    /**
     * 活动描述
     */
    @TableField("CAMPAIGN_DESCRIPTION")
    private String campaignDescription;
    /**
     * 省份
     */
    @TableField(value = "PROVINCE", updateStrategy = FieldStrategy.IGNORED)
    private Integer province;
    /**
     * 城市
     */
    @TableField(value = "CITY", updateStrategy = FieldStrategy.IGNORED)
    private Integer city;
    /**
     * 区县
     */
    @TableField(value = "COUNTY", updateStrategy = FieldStrategy.IGNORED)
    private Integer county;
    /**
     * 详细地址
     */
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;
    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;
    /**
     * 预算
     */
    @TableField("BUDGET")
    private Double budget;
    /**
     * 预期收入
     */
    @TableField("EXPECTED_INCOME")
    private Double expectedIncome;
    /**
     * 计划人数
     */
    @TableField("PLAN_NUMBER")
    private Integer planNumber;
    /**
     * 期望人数
     */
    @TableField("EXPECT_NUMBER")
    private Integer expectNumber;
    /**
     * 实际人数
     */
    @TableField("ACTUAL_NUMBER")
    private Integer actualNumber;
    /**
     * 实际费用
     */
    @TableField("ACTUAL_COST")
    private Double actualCost;
    /**
     * 创建人ID
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;
    /**
     * 创建人名称
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * 异动人ID
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;
    /**
     * 异动人名称
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
    /**
     * 异动时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;
    /**
     * 所属部门ID
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    /**
     * 所属单位ID
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;
    /**
     * 排序号
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;
    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * 跟踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;
    /**
     * 业务主键
     */
    @TableField("PK_RESOURCE")
    private String pkResource;
    /**
     * 区域标识
     */
    @TableField("REGION_LABEL")
    private String regionLabel;
    /**
     * 主办方
     */
    @TableField("SPONSOR")
    @ApiModelProperty("主办方")
    private String sponsor;
    /**
     * 参会形式
     */
    @TableField("PARTICIPATION_FORMAT")
    @ApiModelProperty("参会形式")
    private String participationFormat;
    /**
     * 参会形式转换
     */
    @TableField(exist = false)
    private List<Map<String, Object>> participationFormatTrans;
    /**
     * 展出产品
     */
    @TableField("PRODUCTS_ON_DISPLAY")
    @ApiModelProperty("展出产品")
    private String productsOnDisplay;
    /**
     * 展出产品转换
     */
    @TableField(exist = false)
    private List<Map<String, Object>> productsOnDisplayTrans;
    /**
     * 申请部门
     */
    @TableField("DEPT_APPLICATION")
    @ApiModelProperty("申请部门")
    private String deptApplication;
    /**
     * 申请部门转换
     */
    @TableField(exist = false)
    private List<Map<String, Object>> deptApplicationTrans;
    /**
     * 会务费用
     */
    @TableField("CONFERENCE_EXPENSES")
    @ApiModelProperty("会务费用")
    private Double conferenceExpenses;

    /**
     * Not a column: it is excluded from MyBatis-Plus generated SQL, so it only holds a value a
     * caller sets. As a primitive long it reads 0, not null, when never set, and that cannot be
     * told apart from a real count of zero.
     */
    @TableField(exist = false)
    private long customerNumber;
    /**
     * Same rules as customerNumber: no column behind it, and it defaults to 0 when unset.
     */
    @TableField(exist = false)
    private long opportunityNumber;
    /**
     * Not a column. Unlike the long counters beside it, this is a boxed Double, so it stays null
     * until set. Callers doing arithmetic on it must check for null first or unboxing throws a
     * NullPointerException.
     */
    @TableField(exist = false)
    private Double amount;
    /**
     * Not a column. It is primitive, so it reads 0 when unset, the same as a real zero.
     */
    @TableField(exist = false)
    private long winQuantity;
    /**
     * Not a column. Like amount it is boxed, so it is null until a caller sets it.
     */
    @TableField(exist = false)
    private Double winAmount;
    /**
     * Not a column. It is a primitive long that defaults to 0, like the other counters.
     */
    @TableField(exist = false)
    private long leadsNumber;

    /**
     * 数据密级
     */
    @TableField("SECURITY_LEVEL")
    @ApiModelProperty("数据密级")
    private Integer securityLevel;

    /**
     * Returns the CONFERENCE_EXPENSES value as a boxed Double. It is null when the column was null
     * or never set. Being binary floating point, sums of such amounts can carry small rounding
     * errors.
     */
    public Double getConferenceExpenses() {
        return conferenceExpenses;
    }

    /**
     * Only changes the in-memory value. A generated update writes it to CONFERENCE_EXPENSES
     * according to the default field strategy, since this column sets none of its own.
     */
    public void setConferenceExpenses(Double conferenceExpenses) {
        this.conferenceExpenses = conferenceExpenses;
    }

    /**
     * Returns the non-persistent companion list for participationFormat. Nothing in this class
     * fills it from the PARTICIPATION_FORMAT column, so it stays null until a caller sets it.
     */
    public List<Map<String, Object>> getParticipationFormatTrans() {
        return participationFormatTrans;
    }

    /**
     * Keeps the list reference as given, without copying, so later changes to the caller's list
     * show through this entity. Nothing here keeps the list in step with participationFormat.
     */
    public void setParticipationFormatTrans(List<Map<String, Object>> participationFormatTrans) {
        this.participationFormatTrans = participationFormatTrans;
    }

    /**
     * Non-persistent companion of productsOnDisplay; it is null until set.
     */
    public List<Map<String, Object>> getProductsOnDisplayTrans() {
        return productsOnDisplayTrans;
    }

    /**
     * Stores the reference itself, so the caller and this entity share one list. It is never
     * written to PRODUCTS_ON_DISPLAY.
     */
    public void setProductsOnDisplayTrans(List<Map<String, Object>> productsOnDisplayTrans) {
        this.productsOnDisplayTrans = productsOnDisplayTrans;
    }

    /**
     * Non-persistent companion of deptApplication; it is null until set.
     */
    public List<Map<String, Object>> getDeptApplicationTrans() {
        return deptApplicationTrans;
    }

    /**
     * Stores the reference itself and has no column, so saving the entity leaves it unstored.
     */
    public void setDeptApplicationTrans(List<Map<String, Object>> deptApplicationTrans) {
        this.deptApplicationTrans = deptApplicationTrans;
    }

    public String getSponsor() {
        return sponsor;
    }

    /**
     * Maps to the SPONSOR column, which the API documentation annotation also exposes on the
     * field.
     */
    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getParticipationFormat() {
        return participationFormat;
    }

    /**
     * Only the string is persisted to PARTICIPATION_FORMAT; the companion list set elsewhere is
     * not updated by this call.
     */
    public void setParticipationFormat(String participationFormat) {
        this.participationFormat = participationFormat;
    }

    public String getProductsOnDisplay() {
        return productsOnDisplay;
    }

    /**
     * Only the string is persisted to PRODUCTS_ON_DISPLAY; the companion list is left as it was.
     */
    public void setProductsOnDisplay(String productsOnDisplay) {
        this.productsOnDisplay = productsOnDisplay;
    }

    public String getDeptApplication() {
        return deptApplication;
    }

    /**
     * Only the string is persisted to DEPT_APPLICATION; the companion list is left as it was.
     */
    public void setDeptApplication(String deptApplication) {
        this.deptApplication = deptApplication;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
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

    public LocalDateTime getStartDate() {
        return startDate;
    }

    /**
     * Stores the value with no check against endDate, so any start and end pair is accepted as
     * given.
     */
    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    /**
     * Stores the value with no check against startDate.
     */
    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public Integer getProvince() {
        return province;
    }

    /**
     * PROVINCE uses FieldStrategy.IGNORED for updates, so a null passed here is written to the
     * column as NULL on a generated update. It does not leave the stored value untouched, which
     * lets a caller clear the province.
     */
    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    /**
     * CITY also uses FieldStrategy.IGNORED, so setting null and then updating clears the stored
     * city rather than skipping it.
     */
    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    /**
     * COUNTY also uses FieldStrategy.IGNORED. A null here overwrites the stored county on a
     * generated update, just as for province and city.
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getBudget() {
        return budget;
    }

    /**
     * Budget is a boxed Double, so null means no value and is distinct from 0.0.
     */
    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public Double getExpectedIncome() {
        return expectedIncome;
    }

    /**
     * Expected income is a boxed Double, so null is kept distinct from zero.
     */
    public void setExpectedIncome(Double expectedIncome) {
        this.expectedIncome = expectedIncome;
    }

    public Integer getPlanNumber() {
        return planNumber;
    }

    /**
     * Head counts use Integer, so each count may be null independently of the others.
     */
    public void setPlanNumber(Integer planNumber) {
        this.planNumber = planNumber;
    }

    public Integer getExpectNumber() {
        return expectNumber;
    }

    public void setExpectNumber(Integer expectNumber) {
        this.expectNumber = expectNumber;
    }

    public Integer getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Double getActualCost() {
        return actualCost;
    }

    /**
     * Actual cost is a boxed Double like budget. It is not derived from the other amounts here.
     */
    public void setActualCost(Double actualCost) {
        this.actualCost = actualCost;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    /**
     * Stores the creator's id only; the matching name is a separate column set through
     * setCreatePersonName.
     */
    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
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

    /**
     * Stores the id of the last changer; the name and time of the change are separate fields that
     * callers set themselves.
     */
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

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns DEL_FLAG as a plain string; this entity attaches no delete behaviour to it.
     */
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

    public String getPkResource() {
        return pkResource;
    }

    public void setPkResource(String pkResource) {
        this.pkResource = pkResource;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * Returns 0 rather than null when the count was never set, since the field is primitive.
     */
    public long getCustomerNumber() {
        return customerNumber;
    }

    /**
     * Only sets the in-memory value. The field has no column, so saving the entity does not store
     * it.
     */
    public void setCustomerNumber(long customerNumber) {
        this.customerNumber = customerNumber;
    }

    public long getOpportunityNumber() {
        return opportunityNumber;
    }

    public void setOpportunityNumber(long opportunityNumber) {
        this.opportunityNumber = opportunityNumber;
    }

    /**
     * May return null, unlike the long counters, because the field is a boxed Double with no
     * column.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Returns 0 when never set.
     */
    public long getWinQuantity() {
        return winQuantity;
    }

    public void setWinQuantity(long winQuantity) {
        this.winQuantity = winQuantity;
    }

    /**
     * May return null when never set, as with amount.
     */
    public Double getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

    /**
     * Returns 0 when never set.
     */
    public long getLeadsNumber() {
        return leadsNumber;
    }

    public void setLeadsNumber(long leadsNumber) {
        this.leadsNumber = leadsNumber;
    }


    /**
     * Returns the persisted SECURITY_LEVEL value, which is null when the column is empty.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Builds a one-line text form listing every field, including the non-persistent ones, in
     * declaration order.
     */
    @Override
    public String toString() {
        // Null values print as the word null. Text fields are wrapped in single quotes even then,
        // so a null campaignName shows as campaignName='null' while a null budget shows as
        // budget=null. Lists print through their own toString, so for the usual JDK types a
        // one-map list shows as [{k=v}].
        return "CrmCampaign1{" +
                "campaignId=" + campaignId +
                ", campaignName='" + campaignName + '\'' +
                ", state='" + state + '\'' +
                ", campaignType='" + campaignType + '\'' +
                ", chargePersonId=" + chargePersonId +
                ", chargePersonName='" + chargePersonName + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", campaignDescription='" + campaignDescription + '\'' +
                ", province=" + province +
                ", city=" + city +
                ", county=" + county +
                ", addressDetail='" + addressDetail + '\'' +
                ", remark='" + remark + '\'' +
                ", budget=" + budget +
                ", expectedIncome=" + expectedIncome +
                ", planNumber=" + planNumber +
                ", expectNumber=" + expectNumber +
                ", actualNumber=" + actualNumber +
                ", actualCost=" + actualCost +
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
                ", delFlag='" + delFlag + '\'' +
                ", trackTime=" + trackTime +
                ", pkResource='" + pkResource + '\'' +
                ", regionLabel='" + regionLabel + '\'' +
                ", sponsor='" + sponsor + '\'' +
                ", participationFormat='" + participationFormat + '\'' +
                ", participationFormatTrans=" + participationFormatTrans +
                ", productsOnDisplay='" + productsOnDisplay + '\'' +
                ", productsOnDisplayTrans=" + productsOnDisplayTrans +
                ", deptApplication='" + deptApplication + '\'' +
                ", deptApplicationTrans=" + deptApplicationTrans +
                ", conferenceExpenses=" + conferenceExpenses +
                ", customerNumber=" + customerNumber +
                ", opportunityNumber=" + opportunityNumber +
                ", amount=" + amount +
                ", winQuantity=" + winQuantity +
                ", winAmount=" + winAmount +
                ", leadsNumber=" + leadsNumber +
                ", securityLevel=" + securityLevel +
                '}';
    }
}
