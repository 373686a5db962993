/*
 * Carries one wallchart rule's settings and its audit data as a mutable bean with a plain getter
 * and setter per private field. Every field has a Swagger @ApiModelProperty annotation whose
 * Chinese text is the description shown in generated API documentation. The rule settings are
 * free-form Strings, and the class neither validates them nor keeps the id fields in step with
 * their matching name fields.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class WallchartRuleVo {
    /**
     * The rule id and the wallchart id are separate boxed Longs, and both stay null on a freshly
     * constructed object until the setters are called.
     */
    @ApiModelProperty("挂图规则id")
    private Long wallchartRuleId;

    @ApiModelProperty("挂图id")
    private Long wallchartId;

    @ApiModelProperty("挂图全貌分析展现形式")
    private String wallchartShowType;

    @ApiModelProperty("展示客户状态")
    private String showCustomerStatus;

    @ApiModelProperty("建联规则")
    private String connectRule;

    @ApiModelProperty("跟进规则")
    private String followRule;

    @ApiModelProperty("商机阶段")
    private String opportunityStage;

    @ApiModelProperty("签约规则")
    private String signRule;

    /**
     * Although its description poses a whether-question, the value is a String rather than a
     * Boolean, so the accepted values depend on the code that writes it and none are checked here.
     */
    @ApiModelProperty("是否将挂图周期前的历史数据统计在内")
    private String statisticsBeforeStart;

    @ApiModelProperty("挂图客户与系统客户关联方式")
    private String relationType;

    /**
     * creator and creatorName are set independently, and changing one never updates the other. The
     * same holds for the department, unit and last-editor pairs, so code that changes an id must
     * also set the matching name.
     */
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
     * createTime and lastTime are LocalDateTime values with no zone or offset, so the moment they
     * denote depends on the zone the writing code assumed.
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
     * The class gives delFlag no meaning of its own, so any soft-delete filtering has to happen
     * where rules are read or written.
     */
    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * The range and its text content are separate fields, so the text does not follow a change of
     * the range unless both are set.
     */
    @ApiModelProperty("应用范围")
    private String appliedRange;

    @ApiModelProperty("应用范围文本内容")
    private String appliedRangeContent;

    /**
     * customerPermission is a plain String, so this type enforces no fixed set of permission
     * values.
     */
    @ApiModelProperty("图客户权限")
    private String customerPermission;

    /**
     * The Swagger annotations sit on the fields, not on these accessors, so a new field needs both
     * its annotation and its own getter and setter pair.
     */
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

    public String getAppliedRange() {
        return appliedRange;
    }

    public void setAppliedRange(String appliedRange) {
        this.appliedRange = appliedRange;
    }

    public String getAppliedRangeContent() {
        return appliedRangeContent;
    }

    public void setAppliedRangeContent(String appliedRangeContent) {
        this.appliedRangeContent = appliedRangeContent;
    }

    public String getCustomerPermission() {
        return customerPermission;
    }

    /**
     * Stores the value as given, including null or an empty String, with no trimming or checks.
     */
    public void setCustomerPermission(String customerPermission) {
        this.customerPermission = customerPermission;
    }
}
