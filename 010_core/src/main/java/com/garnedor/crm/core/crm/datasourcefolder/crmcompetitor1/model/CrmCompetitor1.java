/*
 * Maps one row of the CRM_COMPETITOR table for MyBatis-Plus: each field is bound to its column by
 * @TableId or @TableField and is reached through plain getters and setters that do no checking or
 * conversion. CrmCompetitor1ServiceImpl fills the region codes, region label and track time on
 * this object before saving it with saveOrUpdate, and its list queries filter rows on DEL_FLAG.
 * PROVINCE, CITY and COUNTY are the only columns marked updateStrategy IGNORED, so an update
 * writes them even when they are null. toString prints every field, with String values in single
 * quotes.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * MyBatis registers this string as a type alias, so mapper XML can name the class by it instead of
 * by its fully qualified name. It must stay unique among the aliases the session factory loads.
 */
@Alias("crm.datasourcefolder.crmcompetitor1.CrmCompetitor1")
@TableName("CRM_COMPETITOR")
public class CrmCompetitor1 implements BaseEntity {

    /**
     * Keeps the serialized form compatible across changes to the class that do not alter its
     * fields incompatibly, since BaseEntity instances may be serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 竞争对手主键ID
     */
    @TableId("COMPETITOR_ID")
    private Long competitorId;
    /**
     * 竞争对手名称
     */
    @TableField("COMPETITOR_NAME")
    private String competitorName;
    /**
     * 成立日期
     */
    @TableField("FOUND_DATE")
    private LocalDateTime foundDate;
    /**
     * 员工人数
     */
    @TableField("STAFF_NUMBER")
    private String staffNumber;
    /**
     * 地址
     */
    @TableField("ADDRESS")
    private String address;
    /**
     * 企业概况
     */
    @TableField("ENTERPRISE_OVERVIEW")
    private String enterpriseOverview;
    /**
     * 产品覆盖
     */
    @TableField("PRODUCT_COVERAGE")
    private String productCoverage;
    /**
     * 主营业务
     */
    @TableField("MAIN_BUSINESS")
    private String mainBusiness;
    /**
     * 电话
     */
    @TableField("TELEPHONE")
    private String telephone;
    /**
     * 网站
     */
    @TableField("WEBSITE")
    private String website;
    /**
     * 竞争优势
     */
    @TableField("COMPETITIVE_EDGE")
    private String competitiveEdge;
    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;
    /**
     * 创建人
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
     * 最后修改人
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;
    /**
     * 最后修改人名称
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
    /**
     * 最后修改时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;
    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    /**
     * 所属单位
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
     * 状态
     */
    @TableField("STATE")
    private String state;
    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * 最后跟进时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;
    /**
     * 竞争对手简称
     */
    @TableField("SHORT_NAME")
    private String shortName;
    /**
     * 省
     */
    @TableField(value = "PROVINCE",updateStrategy = FieldStrategy.IGNORED)
    private Integer province;
    /**
     * 市
     */
    @TableField(value = "CITY",updateStrategy = FieldStrategy.IGNORED)
    private Integer city;
    /**
     * 县/区
     */
    @TableField(value = "COUNTY",updateStrategy = FieldStrategy.IGNORED)
    private Integer county;
    /**
     * 产品ID
     */
    @TableField("PRODUCT_ID")
    private String productId;
    /**
     * 产品名称
     */
    @TableField("PRODUCT_NAME")
    private String productName;
    /**
     * 劣势分析
     */
    @TableField("WEAKNESS_ANALYSIS")
    private String weaknessAnalysis;
    /**
     * 竞争策略
     */
    @TableField("COMPETITIVE_STRATEGY")
    private String competitiveStrategy;
    /**
     * 负责人ID
     */
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;
    /**
     * 负责人姓名
     */
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;
    /**
     * 区域标签
     */
    @TableField("REGION_LABEL")
    private String regionLabel;
    /**
     * 密级
     */
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * This is the primary key. It is null on a new object until saveOrUpdate has run.
     * insertOrUpdate reads it afterwards to key the file and task security-level updates and to
     * build its response.
     */
    public Long getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    public LocalDateTime getFoundDate() {
        return foundDate;
    }

    public void setFoundDate(LocalDateTime foundDate) {
        this.foundDate = foundDate;
    }

    /**
     * The staff count is held as free text, so no numeric format is enforced here.
     */
    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnterpriseOverview() {
        return enterpriseOverview;
    }

    public void setEnterpriseOverview(String enterpriseOverview) {
        this.enterpriseOverview = enterpriseOverview;
    }

    public String getProductCoverage() {
        return productCoverage;
    }

    public void setProductCoverage(String productCoverage) {
        this.productCoverage = productCoverage;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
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

    public String getCompetitiveEdge() {
        return competitiveEdge;
    }

    public void setCompetitiveEdge(String competitiveEdge) {
        this.competitiveEdge = competitiveEdge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Each person, department or unit id in this class has a separate name field beside it.
     * Setting one never updates the other, so callers must keep each pair consistent themselves.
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
     * This is a boxed Integer, so null is allowed and means no ordering value has been set.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The service queries treat only "1" as deleted. Every other value, null included, stays
     * visible, and nothing in this class sets the flag.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * insertOrUpdate clears this to null before saving, so a value a caller sets here is not
     * written through that path.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * insertOrUpdate stores null here when ToolUtil reports the code empty. Otherwise it looks the
     * code up as a region id to build regionLabel.
     */
    public Integer getProvince() {
        return province;
    }

    /**
     * Because of updateStrategy IGNORED, an update with null here writes NULL to PROVINCE rather
     * than leaving the old value. This is how a cleared region reaches the database.
     */
    public void setProvince(Integer province) {
        this.province = province;
    }

    /**
     * This is handled like province. insertOrUpdate appends its region name after a "/", and a
     * null value is written as NULL on update.
     */
    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    /**
     * This is handled like province and city. It is the last part of regionLabel, and with IGNORED
     * a null value clears COUNTY on update.
     */
    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }

    /**
     * The product id is kept as a String next to productName. The two are separate columns, and
     * setting one leaves the other untouched.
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

    public String getWeaknessAnalysis() {
        return weaknessAnalysis;
    }

    public void setWeaknessAnalysis(String weaknessAnalysis) {
        this.weaknessAnalysis = weaknessAnalysis;
    }

    public String getCompetitiveStrategy() {
        return competitiveStrategy;
    }

    public void setCompetitiveStrategy(String competitiveStrategy) {
        this.competitiveStrategy = competitiveStrategy;
    }

    /**
     * This is the responsible person's id. chargePersonName is stored beside it and is not derived
     * from it.
     */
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

    /**
     * insertOrUpdate overwrites this on every save with the names of the stored region codes
     * joined by "/". For example, a province, city and county found as A, B and C give "A/B/C",
     * and a province with no region row plus a city B gives "/B".
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    /**
     * After saving, insertOrUpdate passes this value together with competitorId to the file and
     * task services. A null here is passed on as null.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Null fields print as null, but String fields are wrapped in quotes first. For example, a
     * null remark appears as remark='null' and a null province as province=null.
     */
    @Override
    public String toString() {
        return "CrmCompetitor1{" +
        "competitorId=" + competitorId +
        ", competitorName='" + competitorName + '\'' +
        ", foundDate=" + foundDate +
        ", staffNumber='" + staffNumber + '\'' +
        ", address='" + address + '\'' +
        ", enterpriseOverview='" + enterpriseOverview + '\'' +
        ", productCoverage='" + productCoverage + '\'' +
        ", mainBusiness='" + mainBusiness + '\'' +
        ", telephone='" + telephone + '\'' +
        ", website='" + website + '\'' +
        ", competitiveEdge='" + competitiveEdge + '\'' +
        ", remark='" + remark + '\'' +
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
        ", trackTime=" + trackTime +
        ", shortName='" + shortName + '\'' +
        ", province=" + province +
        ", city=" + city +
        ", county=" + county +
        ", productId='" + productId + '\'' +
        ", productName='" + productName + '\'' +
        ", weaknessAnalysis='" + weaknessAnalysis + '\'' +
        ", competitiveStrategy='" + competitiveStrategy + '\'' +
        ", chargePersonId=" + chargePersonId +
        ", chargePersonName='" + chargePersonName + '\'' +
        ", regionLabel='" + regionLabel + '\'' +
        ", securityLevel=" + securityLevel +
        "}";
    }
}
