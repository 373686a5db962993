/*
 * Holds one wallchart as submitted for saving: descriptive fields, a date range, owner and
 * department, planned rates, and nested customer, rule and label objects, all behind plain
 * accessors. Province, industry and product ids are single Strings here, unlike the List filters
 * in WallchartDto. No accessor validates, copies or converts a value. Unlike WallchartDto, this
 * class has no class-level rule that drops null properties on serialization.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.garnedor.crm.common.api.label.dto.SaveLabelDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 挂图作战保存dto
 * </p>
 *
 */
@ApiModel("挂图作战保存dto")
public class WallchartEntityDto {

    /**
     * A boxed Long with no default, so it is null until a caller sets it.
     */
    @ApiModelProperty(value ="挂图id")
    private Long wallchartId;

    @ApiModelProperty(value ="挂图名称")
    private String wallchartName;

    @ApiModelProperty(value ="挂图简称")
    private String wallchartShortName;

    /**
     * A single String rather than a List. Its inner format is not fixed or checked by this class.
     */
    @ApiModelProperty(value ="面向省区")
    private String provinceCodes;

    @ApiModelProperty(value ="面向行业")
    private String industryCodes;

    /**
     * trade and otherTrade are independent Strings. Nothing here ties a value in otherTrade to a
     * particular trade.
     */
    @ApiModelProperty("客户行业")
    private String trade;

    @ApiModelProperty("其他行业")
    private String otherTrade;

    /**
     * productIds and productNames are stored as two separate Strings. Nothing here checks that
     * they describe the same products or the same number of them.
     */
    @ApiModelProperty(value ="面向产品ID")
    private String productIds;

    @ApiModelProperty(value ="面向产品名称")
    private String productNames;

    /**
     * Start and end dates are stored independently. No check here requires the start to come
     * before the end, and either may be null.
     */
    @ApiModelProperty(value ="挂图开始日期")
    private LocalDate wallchartStartDate;

    @ApiModelProperty(value ="挂图结束日期")
    private LocalDate wallchartEndDate;

    @ApiModelProperty(value ="挂图类型")
    private String wallchartType;

    @ApiModelProperty(value ="挂图状态")
    private String wallchartStatus;

    /**
     * The id is a Long and the name a separate String. Setting one does not update the other.
     */
    @ApiModelProperty(value ="负责人ID")
    private Long chargePersonId;

    @ApiModelProperty(value ="负责人姓名")
    private String chargePersonName;

    @ApiModelProperty(value ="所属部门ID")
    private Long ownDepartment;

    @ApiModelProperty(value ="所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value ="挂图目标")
    private String wallchartTarget;

    /**
     * A single String, kept apart from the SaveLabelDto object held in saveLabelDto. The two are
     * not reconciled by this class.
     */
    @ApiModelProperty(value ="标签ID")
    private String labelId;

    @ApiModelProperty(value ="ai标签")
    private String aiTags;

    /**
     * BigDecimal keeps the rate exactly as submitted, including its scale. No range or scale limit
     * is applied here, and null is accepted.
     */
    @ApiModelProperty(value ="计划建联覆盖率")
    private BigDecimal planConnectRate;

    @ApiModelProperty(value ="计划签约覆盖率")
    private BigDecimal planSignRate;

    /**
     * 挂图客户集合
     */
    @ApiModelProperty("挂图客户集合")
    private List<WallchartCustomerEntityDto> wallchartCustomerList;

    /**
     * 挂图规则
     */
    @ApiModelProperty("挂图规则")
    private WallchartRuleEntityDto wallchartRule;
    /**
     * 保存标识
     */
    @ApiModelProperty("保存标识")
    private String saveFlag;
    /**
     * 数据密级
     */
    @ApiModelProperty("数据密级")
    private Integer securityLevel;

    /**
     * 挂图作战来源 1-手动创建，2-AI推荐营销活动
     */
    @ApiModelProperty("挂图作战来源 1-手动创建，2-AI推荐营销活动")
    private String wallResource;

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    public String getWallchartName() {
        return wallchartName;
    }

    public void setWallchartName(String wallchartName) {
        this.wallchartName = wallchartName;
    }

    public String getWallchartShortName() {
        return wallchartShortName;
    }

    public void setWallchartShortName(String wallchartShortName) {
        this.wallchartShortName = wallchartShortName;
    }

    public String getProvinceCodes() {
        return provinceCodes;
    }

    public void setProvinceCodes(String provinceCodes) {
        this.provinceCodes = provinceCodes;
    }

    public String getIndustryCodes() {
        return industryCodes;
    }

    public void setIndustryCodes(String industryCodes) {
        this.industryCodes = industryCodes;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getProductNames() {
        return productNames;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public LocalDate getWallchartStartDate() {
        return wallchartStartDate;
    }

    public void setWallchartStartDate(LocalDate wallchartStartDate) {
        this.wallchartStartDate = wallchartStartDate;
    }

    public LocalDate getWallchartEndDate() {
        return wallchartEndDate;
    }

    public void setWallchartEndDate(LocalDate wallchartEndDate) {
        this.wallchartEndDate = wallchartEndDate;
    }

    public String getWallchartType() {
        return wallchartType;
    }

    public void setWallchartType(String wallchartType) {
        this.wallchartType = wallchartType;
    }

    public String getWallchartStatus() {
        return wallchartStatus;
    }

    public void setWallchartStatus(String wallchartStatus) {
        this.wallchartStatus = wallchartStatus;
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

    public String getWallchartTarget() {
        return wallchartTarget;
    }

    public void setWallchartTarget(String wallchartTarget) {
        this.wallchartTarget = wallchartTarget;
    }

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

    public BigDecimal getPlanConnectRate() {
        return planConnectRate;
    }

    public void setPlanConnectRate(BigDecimal planConnectRate) {
        this.planConnectRate = planConnectRate;
    }

    public BigDecimal getPlanSignRate() {
        return planSignRate;
    }

    public void setPlanSignRate(BigDecimal planSignRate) {
        this.planSignRate = planSignRate;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the returned list change this
     * object.
     */
    public List<WallchartCustomerEntityDto> getWallchartCustomerList() {
        return wallchartCustomerList;
    }

    /**
     * Stores the caller's list reference as given. Null and an empty list are kept as different
     * values.
     */
    public void setWallchartCustomerList(List<WallchartCustomerEntityDto> wallchartCustomerList) {
        this.wallchartCustomerList = wallchartCustomerList;
    }

    public WallchartRuleEntityDto getWallchartRule() {
        return wallchartRule;
    }

    public void setWallchartRule(WallchartRuleEntityDto wallchartRule) {
        this.wallchartRule = wallchartRule;
    }

    /**
     * Its field is declared below these accessors. Java allows field declarations anywhere in a
     * class body, so that order has no effect.
     */
    public SaveLabelDto getSaveLabelDto() {
        return saveLabelDto;
    }

    public void setSaveLabelDto(SaveLabelDto saveLabelDto) {
        this.saveLabelDto = saveLabelDto;
    }

    private SaveLabelDto saveLabelDto;

    public String getSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    /**
     * A boxed Integer, so an unset level stays null rather than 0.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getWallResource() {
        return wallResource;
    }

    public void setWallResource(String wallResource) {
        this.wallResource = wallResource;
    }
}
