/*
 * Maps one row of CRM_WALLCHART_RULE, which holds the display and progression settings that belong
 * to a wallchart and is linked to it through WALLCHART_ID. Each rule setting is a String column,
 * so what a value means is decided by the code that reads it, not here. The remaining columns are
 * the same id-plus-name audit block used by the import tables. The class is otherwise plain data
 * with getters and setters, a MyBatis-Plus table mapping and Swagger descriptions.
 */
package com.garnedor.crm.marketing.wallchart.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 挂图规则表
 * </p>
 *
 */
@ApiModel(value = "挂图规则表")
@TableName("CRM_WALLCHART_RULE")
public class WallchartRule {

    /**
     * Primary key, generated by MyBatis-Plus under IdType.ASSIGN_ID when it is null at insert.
     */
    @ApiModelProperty(value = "挂图规则id")
    @TableId(value = "WALLCHART_RULE_ID", type = IdType.ASSIGN_ID)
    private Long wallchartRuleId;

    /**
     * Links the rule to its wallchart. Nothing in this class limits a wallchart to one rule row,
     * so any uniqueness has to come from the table or from the callers.
     */
    @ApiModelProperty(value = "挂图id")
    @TableField("WALLCHART_ID")
    private Long wallchartId;

    /**
     * Show type and customer status are coded Strings whose allowed values are not declared here.
     * A new value must therefore be handled by whatever reads these fields.
     */
    @ApiModelProperty(value = "挂图全貌分析展现形式")
    @TableField("WALLCHART_SHOW_TYPE")
    private String wallchartShowType;

    @ApiModelProperty(value = "展示客户状态")
    @TableField("SHOW_CUSTOMER_STATUS")
    private String showCustomerStatus;

    /**
     * The connect, follow and sign rules and the opportunity stage are stored as opaque text. This
     * class neither parses nor validates them, so whatever format they use is defined by their
     * readers.
     */
    @ApiModelProperty(value = "建联规则")
    @TableField("CONNECT_RULE")
    private String connectRule;

    @ApiModelProperty(value = "跟进规则")
    @TableField("FOLLOW_RULE")
    private String followRule;

    @ApiModelProperty(value = "商机阶段")
    @TableField("OPPORTUNITY_STAGE")
    private String opportunityStage;

    @ApiModelProperty(value = "签约规则")
    @TableField("SIGN_RULE")
    private String signRule;

    /**
     * A yes/no setting held as a String rather than a boolean, so any text fits. Readers decide
     * which values count as yes, and a null reaches them unchanged.
     */
    @ApiModelProperty(value = "是否将挂图周期前的历史数据统计在内")
    @TableField("STATISTICS_BEFORE_START")
    private String statisticsBeforeStart;

    /**
     * Sets how wallchart customers are tied to system customers. Imported rows such as
     * WallchartCustomerFail store the linked system customer's id and name in their own columns.
     */
    @ApiModelProperty(value = "挂图客户与系统客户关联方式")
    @TableField("RELATION_TYPE")
    private String relationType;

    /**
     * The applied range is kept as free text rather than as ids, so it cannot be joined on
     * directly.
     */
    @ApiModelProperty(value = "应用范围文本内容")
    @TableField("APPLIED_RANGE_CONTENT")
    private String appliedRangeContent;

    /**
     * Audit block: creator, department and unit each appear as an id plus a display name, and none
     * declares a fill strategy, so each holds what the caller set.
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

    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Declared after the audit block, unlike the other rule settings. Field order has no effect on
     * the mapping, because each field names its own column.
     */
    @ApiModelProperty(value = "图客户权限")
    @TableField("CUSTOMER_PERMISSION")
    private String customerPermission;

    public Long getWallchartRuleId() {
        return wallchartRuleId;
    }

    public void setWallchartRuleId(Long wallchartRuleId) {
        this.wallchartRuleId = wallchartRuleId;
    }

    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    public String getWallchartShowType() {
        return wallchartShowType;
    }

    public void setWallchartShowType(String wallchartShowType) {
        this.wallchartShowType = wallchartShowType;
    }

    public String getShowCustomerStatus() {
        return showCustomerStatus;
    }

    public void setShowCustomerStatus(String showCustomerStatus) {
        this.showCustomerStatus = showCustomerStatus;
    }

    public String getConnectRule() {
        return connectRule;
    }

    public void setConnectRule(String connectRule) {
        this.connectRule = connectRule;
    }

    public String getFollowRule() {
        return followRule;
    }

    public void setFollowRule(String followRule) {
        this.followRule = followRule;
    }

    public String getOpportunityStage() {
        return opportunityStage;
    }

    public void setOpportunityStage(String opportunityStage) {
        this.opportunityStage = opportunityStage;
    }

    public String getSignRule() {
        return signRule;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    public String getStatisticsBeforeStart() {
        return statisticsBeforeStart;
    }

    public void setStatisticsBeforeStart(String statisticsBeforeStart) {
        this.statisticsBeforeStart = statisticsBeforeStart;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getAppliedRangeContent() {
        return appliedRangeContent;
    }

    public void setAppliedRangeContent(String appliedRangeContent) {
        this.appliedRangeContent = appliedRangeContent;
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
     * Accessors for customerPermission come last, matching the field order. Like the rest, they
     * pass values through unchanged.
     */
    public String getCustomerPermission() {
        return customerPermission;
    }

    public void setCustomerPermission(String customerPermission) {
        this.customerPermission = customerPermission;
    }

    }
