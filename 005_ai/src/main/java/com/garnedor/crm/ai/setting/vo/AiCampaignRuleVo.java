/*
 * Carries one campaign "wallchart" rule setting as a plain bean. Each private field has a getter
 * and setter pair that stores or returns the value unchanged, with no validation, defaults or
 * derived values. The @ApiModelProperty texts describe each field in the Swagger-generated API
 * documentation and do not check anything at runtime. Most settings are Strings, including
 * switches, day counts and multi-valued fields such as product ids and team members, so any
 * parsing or format checking happens wherever the values are produced or read.
 */
package com.garnedor.crm.ai.setting.vo;

import io.swagger.annotations.ApiModelProperty;

public class AiCampaignRuleVo {

    /**
     * Boxed Long, so an instance whose id was never set reports null rather than 0.
     */
    @ApiModelProperty(value = "规则id")
    private Long ruleId;

    @ApiModelProperty(value = "规则名称")
    private String ruleName;

    /**
     * productIds and productNames are separate Strings that only their callers keep in step;
     * nothing here ties an id to its matching name.
     */
    @ApiModelProperty(value = "产品id")
    private String productIds;

    @ApiModelProperty(value = "产品名称")
    private String productNames;

    /**
     * The switch is a String rather than a boolean, so its on and off values are whatever text the
     * callers agree on; any value, including null, is accepted.
     */
    @ApiModelProperty(value = "规则开关")
    private String onOffSwitch;

    @ApiModelProperty(value = "挂图名称")
    private String wallchartName;

    @ApiModelProperty(value = "挂图简称")
    private String wallchartShortName;

    /**
     * The period in days is stored as text, so a caller needing arithmetic must parse it, and a
     * non-numeric or null value only fails at that point.
     */
    @ApiModelProperty(value = "挂图周期（单位天）")
    private String wallchartDays;

    @ApiModelProperty(value = "挂图类型")
    private String wallchartType;

    /**
     * Both target rates are primitive ints: a rule built without calling their setters reports 0
     * rather than null, so 0 cannot be told apart from a target that was never set. No range is
     * enforced, so values such as 150 or -1 pass through unchanged.
     */
    @ApiModelProperty(value = "目标建联覆盖率")
    private int planConnectRate;

    @ApiModelProperty(value = "目标签约覆盖率")
    private int planSignRate;

    @ApiModelProperty(value = "挂图目标（挂图描述）")
    private String wallchartTarget;

    @ApiModelProperty(value = "挂图状态")
    private String wallchartStatus;

    /**
     * chargePersonId and chargePersonName are set independently; the name is not looked up from
     * the id here, so the two can disagree if only one is updated.
     */
    @ApiModelProperty(value = "负责人ID")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;

    /**
     * teamMember and teamMemberName follow the same pattern as the person-in-charge pair, each a
     * single String holding several members in whatever form the caller writes them.
     */
    @ApiModelProperty(value = "团队成员")
    private String teamMember;

    @ApiModelProperty(value = "团队成员名称")
    private String teamMemberName;

    @ApiModelProperty(value = "应用范围文本内容")
    private String appliedRangeContent;

    @ApiModelProperty(value = "图客户权限")
    private String customerPermission;

    @ApiModelProperty(value = "需要展示的客户状态")
    private String showCustomerStatus;

    @ApiModelProperty(value = "建联规则")
    private String connectRule;

    @ApiModelProperty(value = "跟进规则")
    private String followRule;

    @ApiModelProperty(value = "商机阶段")
    private String opportunityStage;

    @ApiModelProperty(value = "签约规则")
    private String signRule;

    /**
     * Held as String text for whether history before the wallchart period start is counted; this
     * class does not interpret it.
     */
    @ApiModelProperty(value = "是否将挂图周期前的历史数据统计在内")
    private String statisticsBeforeStart;

    @ApiModelProperty(value = "同行业同产品已生成过挂图，再次成交标杆案例后，是否重新生成")
    private String regenerateSwitch;

    /**
     * Per its documented values, "1" means target customers are regenerated incrementally and "2"
     * means they are regenerated in full; any other string is stored as-is, alongside
     * regenerateSwitch.
     */
    @ApiModelProperty(value = "再次生成规则：1-图客户按增量生成，2-图客户按全量生成 ")
    private String regenerateRule;


    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getOnOffSwitch() {
        return onOffSwitch;
    }

    public void setOnOffSwitch(String onOffSwitch) {
        this.onOffSwitch = onOffSwitch;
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

    public String getWallchartDays() {
        return wallchartDays;
    }

    public void setWallchartDays(String wallchartDays) {
        this.wallchartDays = wallchartDays;
    }

    public String getWallchartType() {
        return wallchartType;
    }

    public void setWallchartType(String wallchartType) {
        this.wallchartType = wallchartType;
    }

    /**
     * Returns the primitive, so a target that was never set reads as 0.
     */
    public int getPlanConnectRate() {
        return planConnectRate;
    }

    public void setPlanConnectRate(int planConnectRate) {
        this.planConnectRate = planConnectRate;
    }

    public int getPlanSignRate() {
        return planSignRate;
    }

    public void setPlanSignRate(int planSignRate) {
        this.planSignRate = planSignRate;
    }

    public String getWallchartTarget() {
        return wallchartTarget;
    }

    public void setWallchartTarget(String wallchartTarget) {
        this.wallchartTarget = wallchartTarget;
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

    public String getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    public void setTeamMemberName(String teamMemberName) {
        this.teamMemberName = teamMemberName;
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

    public void setCustomerPermission(String customerPermission) {
        this.customerPermission = customerPermission;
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

    public String getRegenerateSwitch() {
        return regenerateSwitch;
    }

    public void setRegenerateSwitch(String regenerateSwitch) {
        this.regenerateSwitch = regenerateSwitch;
    }

    public String getRegenerateRule() {
        return regenerateRule;
    }

    public void setRegenerateRule(String regenerateRule) {
        this.regenerateRule = regenerateRule;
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

    public String getShowCustomerStatus() {
        return showCustomerStatus;
    }

    public void setShowCustomerStatus(String showCustomerStatus) {
        this.showCustomerStatus = showCustomerStatus;
    }
}
