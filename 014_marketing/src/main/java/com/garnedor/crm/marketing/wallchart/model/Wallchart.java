/*
 * Describes one wallchart row of table CRM_WALLCHART_COMBAT for MyBatis-Plus, with Swagger
 * annotations documenting each property. Fields marked @TableField(exist = false) are not columns:
 * they carry label names, a focus flag and connect and sign statistics that other code fills in,
 * so a plain service list() leaves them null. WallchartCustomerJob filters rows on delFlag and
 * wallchartStatus and uses wallchartId to link rules and customers. Every member is a plain field
 * with a getter and setter that do no validation.
 */
package com.garnedor.crm.marketing.wallchart.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 挂图基本信息
 * </p>
 *
 */

@ApiModel(value = "挂图基本信息")
@TableName("CRM_WALLCHART_COMBAT")
public class Wallchart  {
	/**
	 * IdType.ASSIGN_ID makes MyBatis-Plus generate a numeric id on insert when this field is null;
	 * an id set beforehand is kept.
	 */
	@ApiModelProperty(value = "挂图id")
    @TableId(value = "WALLCHART_ID", type = IdType.ASSIGN_ID)
    private Long wallchartId;
	/**
	 * The full name and the short name are separate columns, and nothing here derives one from the
	 * other.
	 */
	@ApiModelProperty(value = "挂图名称")
    @TableField("WALLCHART_NAME")
    private String wallchartName ;
	@ApiModelProperty(value = "挂图简称")
    @TableField("WALLCHART_SHORT_NAME")
    private String wallchartShortName ;
	/**
	 * Provinces, industries and products are each held as a single string column; no format inside
	 * those strings is parsed or checked here.
	 */
	@ApiModelProperty(value = "面向省区")
    @TableField("PROVINCE_CODES")
    private String provinceCodes;
	@ApiModelProperty(value = "面向行业")
    @TableField("INDUSTRY_CODES")
    private String industryCodes;
	@ApiModelProperty(value = "其他行业")
    @TableField("OTHER_TRADE")
    private String otherTrade;
	/**
	 * productIds and productNames are stored independently, so nothing in this class keeps the two
	 * strings aligned.
	 */
	@ApiModelProperty(value = "面向产品ID")
    @TableField("PRODUCT_IDS")
    private String productIds;
	@ApiModelProperty(value = "面向产品名称")
    @TableField("PRODUCT_NAMES")
    private String productNames;
	/**
	 * Start and end dates are LocalDate values without time of day; no check here keeps the start
	 * on or before the end.
	 */
	@ApiModelProperty(value = "挂图开始日期")
    @TableField("WALLCHART_START_DATE")
    private LocalDate wallchartStartDate;
	@ApiModelProperty(value = "挂图结束日期")
    @TableField("WALLCHART_END_DATE")
    private LocalDate wallchartEndDate;
	@ApiModelProperty(value = "挂图类型")
    @TableField("WALLCHART_TYPE")
    private String wallchartType;
	/**
	 * Stored as a string; the job's query excludes rows whose value equals
	 * WallchartCommonConstants.WALLCHART_STATUS_CLOSED.
	 */
	@ApiModelProperty(value = "挂图状态")
    @TableField("WALLCHART_STATUS")
    private String wallchartStatus;
	/**
	 * Person, department and unit are each kept as an id plus a name column, and this class does
	 * not derive either from the other.
	 */
	@ApiModelProperty(value = "负责人ID")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;
	@ApiModelProperty(value = "负责人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;
	@ApiModelProperty(value = "所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
	@ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
	@ApiModelProperty(value = "挂图目标")
    @TableField("WALLCHART_TARGET")
    private String wallchartTarget;
	/**
	 * labelId is persisted as a string, while the matching labelName further down is not a column
	 * and has to be filled separately.
	 */
	@ApiModelProperty(value = "标签ID")
    @TableField("LABEL_ID")
    private String labelId;
	/**
	 * Planned rates are BigDecimal with no scale or range enforced here, so compare them with
	 * compareTo rather than equals when scales may differ.
	 */
	@ApiModelProperty(value = "计划建联覆盖率")
    @TableField("PLAN_CONNECT_RATE")
    private BigDecimal planConnectRate;
	@ApiModelProperty(value = "计划签约覆盖率")
    @TableField("PLAN_SIGN_RATE")
    private BigDecimal planSignRate;
	@ApiModelProperty(value = "应用范围")
    @TableField("APPLIED_RANGE")
    private String appliedRange;
	/**
	 * Creator and last-editor fields are not set automatically by anything in this class; they
	 * hold whatever the caller assigns.
	 */
	@ApiModelProperty(value = "创建人ID")
    @TableField("CREATOR")
    private Long creator;
	@ApiModelProperty(value = "创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;
	@ApiModelProperty(value = "创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
	@ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
	@ApiModelProperty(value = "所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;
	@ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;
	/**
	 * LocalDateTime carries no zone, so the stored value is a local date and time with no offset
	 * attached.
	 */
	@ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
	@ApiModelProperty(value = "最后一次修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;
	@ApiModelProperty(value = "最后一次修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
    @ApiModelProperty(value = "最后一次修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
    /**
     * "0" marks a live row; the job compares this column against that string for wallcharts, rules
     * and customers alike.
     */
    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * From here through initSignRate, exist = false keeps each field out of generated SQL, so
     * inserts and updates never write them and selects never read them.
     */
    @ApiModelProperty(value = "标签名称")
    @TableField(exist = false)
    private String labelName;

    @ApiModelProperty(value = "ai标签名称")
    @TableField(exist = false)
    private String aiTagName;

    /**
     * The Boolean wrapper may be null as well as true or false; unboxing it directly throws
     * NullPointerException when it is unset.
     */
    @ApiModelProperty(value = "是否关注")
    @TableField(exist = false)
    private Boolean focus;
    /**
     * Counts are Integer wrappers that stay null until filled, so arithmetic on them needs a null
     * check first.
     */
    @ApiModelProperty(value = "客户数量")
    @TableField(exist = false)
    private Integer customerCount;
    @ApiModelProperty(value = "实时建联客户数量")
    @TableField(exist = false)
    private Integer realConnectCount;
    /**
     * Each real-time figure pairs a count with a rate; this class computes neither, and the two
     * can disagree if only one is set.
     */
    @ApiModelProperty(value = "实时建联率")
    @TableField(exist = false)
    private BigDecimal realConnectRate;
    @ApiModelProperty(value = "实时签约联客户数量")
    @TableField(exist = false)
    private Integer realSignCount;
    @ApiModelProperty(value = "实时签约率")
    @TableField(exist = false)
    private BigDecimal realSignRate;

    /**
     * The initial counts and rates mirror the real-time ones, with the same types and the same
     * null-until-set behaviour.
     */
    @ApiModelProperty(value = "初始建联客户数量")
    @TableField(exist = false)
    private Integer initConnectCount;
    @ApiModelProperty(value = "初始建联率")
    @TableField(exist = false)
    private BigDecimal initConnectRate;
    @ApiModelProperty(value = "初始签约联客户数量")
    @TableField(exist = false)
    private Integer initSignCount;
    @ApiModelProperty(value = "初始签约率")
    @TableField(exist = false)
    private BigDecimal initSignRate;
    /**
     * Unlike the fields just above it, securityLevel is a real column, written and read with the
     * row.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * Source codes are strings such as "1" or "2", so compare them as text; resourceId holds the
     * id of the source business record and may be null.
     */
    @ApiModelProperty(value = "挂图作战来源 1-手动创建，2-AI推荐营销活动")
    @TableField("WALL_RESOURCE")
    private String wallResource;

    @ApiModelProperty(value = "挂图作战来源业务id")
    @TableField("RESOURCE_ID")
    private Long resourceId;

    /**
     * The job reads this to build the IN list for the rule and customer queries and as the key of
     * both lookup maps.
     */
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

    /**
     * The job passes this as Wallchart::getWallchartStatus. MyBatis-Plus resolves the method
     * reference to field wallchartStatus and then to column WALLCHART_STATUS, so the getter and
     * field names must stay paired.
     */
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

    /**
     * Used as Wallchart::getDelFlag in the job's first query, which resolves to column DEL_FLAG in
     * the same way.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getAiTagName() {
        return aiTagName;
    }

    public void setAiTagName(String aiTagName) {
        this.aiTagName = aiTagName;
    }

    /**
     * Returns the wrapper rather than a primitive, so Boolean.TRUE.equals gives a null-tolerant
     * test.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Integer getRealConnectCount() {
        return realConnectCount;
    }

    public void setRealConnectCount(Integer realConnectCount) {
        this.realConnectCount = realConnectCount;
    }

    public BigDecimal getRealConnectRate() {
        return realConnectRate;
    }

    public void setRealConnectRate(BigDecimal realConnectRate) {
        this.realConnectRate = realConnectRate;
    }

    public Integer getRealSignCount() {
        return realSignCount;
    }

    public void setRealSignCount(Integer realSignCount) {
        this.realSignCount = realSignCount;
    }

    public BigDecimal getRealSignRate() {
        return realSignRate;
    }

    public void setRealSignRate(BigDecimal realSignRate) {
        this.realSignRate = realSignRate;
    }

    public Integer getInitConnectCount() {
        return initConnectCount;
    }

    public void setInitConnectCount(Integer initConnectCount) {
        this.initConnectCount = initConnectCount;
    }

    public BigDecimal getInitConnectRate() {
        return initConnectRate;
    }

    public void setInitConnectRate(BigDecimal initConnectRate) {
        this.initConnectRate = initConnectRate;
    }

    public Integer getInitSignCount() {
        return initSignCount;
    }

    public void setInitSignCount(Integer initSignCount) {
        this.initSignCount = initSignCount;
    }

    public BigDecimal getInitSignRate() {
        return initSignRate;
    }

    public void setInitSignRate(BigDecimal initSignRate) {
        this.initSignRate = initSignRate;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns the raw source code string exactly as stored, with no mapping to a meaning.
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

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}
