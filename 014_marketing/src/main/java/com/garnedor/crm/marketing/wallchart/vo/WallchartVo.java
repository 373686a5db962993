/*
 * Holds one wallchart record, with its targeting, dates, owners, coverage rates, audit fields and
 * nested customers and rule, as a mutable bean for API payloads; the Swagger annotations supply
 * each field's description in the generated docs. There is no logic: every getter returns the
 * field as stored and every setter overwrites it with no checks, conversion or copying. Callers
 * fill it in whatever order they like, and any field left unset reads back as null.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one leaves every field null, because every
 * field is a reference type. Code that reads this object must therefore tell "unset" (null) apart
 * from zero, false or an empty string.
 */
public class WallchartVo {

    @ApiModelProperty("挂图id")
    private Long wallchartId;

    @ApiModelProperty("挂图名称")
    private String wallchartName;

    @ApiModelProperty("挂图简称")
    private String wallchartShortName;

    /**
     * The province, industry and product targets are each kept as one String rather than a
     * collection, and this class never splits or parses them. Any separator format is set and read
     * by the code that fills the object.
     */
    @ApiModelProperty("面向省区")
    private String provinceCodes;

    @ApiModelProperty("面向行业")
    private String industryCodes;

    @ApiModelProperty("其他行业")
    private String otherTrade;

    @ApiModelProperty("面向产品ID")
    private String productIds;

    /**
     * Product ids and product names sit in two independent strings. Nothing here keeps them the
     * same length or in the same order, so callers that pair them must keep them aligned.
     */
    @ApiModelProperty("面向产品名称")
    private String productNames;

    /**
     * Nothing here checks that the start date comes before the end date. Both are LocalDate values
     * with no time or zone, so day-range logic stays with the callers.
     */
    @ApiModelProperty("挂图开始日期")
    private LocalDate wallchartStartDate;

    @ApiModelProperty("挂图结束日期")
    private LocalDate wallchartEndDate;

    @ApiModelProperty("挂图类型")
    private String wallchartType;

    @ApiModelProperty("挂图状态")
    private String wallchartStatus;

    @ApiModelProperty("负责人ID")
    private Long chargePersonId;

    @ApiModelProperty("负责人姓名")
    private String chargePersonName;

    @ApiModelProperty("所属部门ID")
    private Long ownDepartment;

    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty("挂图目标")
    private String wallchartTarget;

    /**
     * The customer and opportunity counts are plain stored numbers. They are not derived from
     * wallchartCustomerList, and setting the list does not update them.
     */
    @ApiModelProperty("客户数量")
    private Integer customerCount;

    @ApiModelProperty("商机数量")
    private Integer opportunityCount;

    @ApiModelProperty("标签ID")
    private String labelId;

    /**
     * Each coverage rate is a BigDecimal kept with whatever scale the caller gave. The plan, real
     * and initial rates are separate fields that are never computed from one another here.
     */
    @ApiModelProperty("计划建联覆盖率")
    private BigDecimal planConnectRate;

    @ApiModelProperty("计划签约覆盖率")
    private BigDecimal planSignRate;

    @ApiModelProperty("应用范围")
    private String appliedRange;

    @ApiModelProperty("创建人ID")
    private Long creator;

    @ApiModelProperty("创建人姓名")
    private String creatorName;

    @ApiModelProperty("创建部门ID")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    @ApiModelProperty("所属单位ID")
    private Long ownUnit;

    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    /**
     * The create and last-edit times are LocalDateTime values with no zone or offset. Comparing
     * them is only meaningful if both were produced in the same zone.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后一次修改人ID")
    private Long lastEditor;

    @ApiModelProperty("最后一次修改人姓名")
    private String lastEditorName;

    @ApiModelProperty("最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * The deletion marker is a String, so checks against it are string comparisons and not boolean
     * tests.
     */
    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * Wrapper Boolean, so the value may be null. Unboxing it into a primitive boolean without a
     * null check throws NullPointerException.
     */
    @ApiModelProperty("是否关注")
    private Boolean focus;

    /**
     * The setter stores the list reference it is given and the getter hands back that same list.
     * Changes made through either reference are visible in this object.
     */
    @ApiModelProperty("挂图客户集合")
    private List<WallchartCustomerVo> wallchartCustomerList;

    /**
     * The nested rule object is also held by reference, so changing the returned object changes
     * this wallchart's rule too.
     */
    @ApiModelProperty("挂图规则")
    private WallchartRuleVo wallchartRule;

    @ApiModelProperty("实时建联率")
    private BigDecimal realConnectRate;

    @ApiModelProperty("实时签约率")
    private BigDecimal realSignRate;

    @ApiModelProperty("初始建联率")
    private BigDecimal initConnectRate;

    @ApiModelProperty("初始签约率")
    private BigDecimal initSignRate;

    /**
     * Team-member and task amounts are Long while the customer and opportunity counts are Integer.
     * Mapping code must use the matching wrapper type for each.
     */
    @ApiModelProperty("团队成员数量")
    private Long teamMemberAmount;

    @ApiModelProperty("任务数量")
    private Long characterAmount;

    /**
     * Per its annotation, the value "1" means manually created and "2" means an AI-recommended
     * marketing activity. Because the field is a String, compare it to "1" or "2" as text, not as
     * numbers.
     */
    @ApiModelProperty("挂图作战来源 1-手动创建，2-AI推荐营销活动")
    private String wallResource;

    /**
     * Business id of the record named by wallResource. It is only meaningful together with that
     * source value, and nothing here links the two.
     */
    @ApiModelProperty("挂图作战来源业务id")
    private Long resourceId;
    /**
     * productProcessed and productSinged have no Swagger annotation, so they appear in the payload
     * without a description. Their names are kept as they stand because the accessors and any
     * property mapping depend on them.
     */
    private String productProcessed;
    private String productSinged;


    /**
     * The numeric security level and its display label are stored separately. Nothing derives the
     * label from the level, so a caller that changes one must set the other to match.
     */
    private Integer securityLevel;
    private String securityLevelLabel;


    /**
     * The accessors are not in field order: those for opportunityCount and the two product fields
     * come first. Look up an accessor by its name, not by its position.
     */
    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getProductProcessed() {
        return productProcessed;
    }

    public void setProductProcessed(String productProcessed) {
        this.productProcessed = productProcessed;
    }

    public String getProductSinged() {
        return productSinged;
    }

    public void setProductSinged(String productSinged) {
        this.productSinged = productSinged;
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

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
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

    public String getAppliedRange() {
        return appliedRange;
    }

    public void setAppliedRange(String appliedRange) {
        this.appliedRange = appliedRange;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * For a wrapper Boolean the JavaBeans convention uses the get prefix, so getFocus and setFocus
     * expose a bean property named focus to serializers and mappers.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public List<WallchartCustomerVo> getWallchartCustomerList() {
        return wallchartCustomerList;
    }

    /**
     * The argument is assigned directly, so passing null clears the customer list and passing a
     * shared list makes this object share it.
     */
    public void setWallchartCustomerList(List<WallchartCustomerVo> wallchartCustomerList) {
        this.wallchartCustomerList = wallchartCustomerList;
    }

    public WallchartRuleVo getWallchartRule() {
        return wallchartRule;
    }

    public void setWallchartRule(WallchartRuleVo wallchartRule) {
        this.wallchartRule = wallchartRule;
    }

    public BigDecimal getRealConnectRate() {
        return realConnectRate;
    }

    public void setRealConnectRate(BigDecimal realConnectRate) {
        this.realConnectRate = realConnectRate;
    }

    public BigDecimal getRealSignRate() {
        return realSignRate;
    }

    public void setRealSignRate(BigDecimal realSignRate) {
        this.realSignRate = realSignRate;
    }

    public BigDecimal getInitConnectRate() {
        return initConnectRate;
    }

    public void setInitConnectRate(BigDecimal initConnectRate) {
        this.initConnectRate = initConnectRate;
    }

    public BigDecimal getInitSignRate() {
        return initSignRate;
    }

    public void setInitSignRate(BigDecimal initSignRate) {
        this.initSignRate = initSignRate;
    }

    public Long getTeamMemberAmount() {
        return teamMemberAmount;
    }

    public void setTeamMemberAmount(Long teamMemberAmount) {
        this.teamMemberAmount = teamMemberAmount;
    }

    public Long getCharacterAmount() {
        return characterAmount;
    }

    public void setCharacterAmount(Long characterAmount) {
        this.characterAmount = characterAmount;
    }

    /**
     * Returns the level as stored, possibly null. It is not checked against securityLevelLabel.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    /**
     * Returns the raw source code string, either "1" or "2" per the field annotation, or null if
     * it was never set.
     */
    public String getWallResource() {
        return wallResource;
    }

    public void setWallResource(String wallResource) {
        this.wallResource = wallResource;
    }

    public Long getResourceId() {
        return resourceId;
    }

    /**
     * The id is stored as given, even when no wallResource has been set.
     */
    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}
