/*
 * Groups one wallchart's display and counting rules as a flat set of properties behind plain
 * getters and setters. A wallchartId field links the rules to a wallchart. Apart from the two Long
 * ids, every rule is a String, so allowed values and formats are not enforced here. Unlike the
 * other two classes in this package, it has no class-level ApiModel annotation.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 挂图规则dto
 * </p>
 *
 */
public class WallchartRuleDto {

    /**
     * 挂图规则id
     */
    @ApiModelProperty("挂图规则id")
    private Long wallchartRuleId;

    /**
     *挂图id
     */
    @ApiModelProperty("挂图id")
    private Long wallchartId;

    /**
     *挂图全貌分析展现形式
     */
    @ApiModelProperty("挂图全貌分析展现形式")
    private String wallchartShowType;

    /**
     *展示客户状态
     */
    @ApiModelProperty("展示客户状态")
    private String showCustomerStatus;

    /**
     *建联规则
     */
    @ApiModelProperty("建联规则")
    private String connectRule;

    /**
     *跟进规则
     */
    @ApiModelProperty("跟进规则")
    private String followRule;

    /**
     *商机阶段
     */
    @ApiModelProperty("商机阶段")
    private String opportunityStage;

    /**
     * 签约规则
     */
    @ApiModelProperty("签约规则")
    private String signRule;

    /**
     *是否将挂图周期前的历史数据统计在内
     */
    @ApiModelProperty("是否将挂图周期前的历史数据统计在内")
    private String statisticsBeforeStart;

    /**
     * 挂图客户与系统客户关联方式
     */
    @ApiModelProperty("挂图客户与系统客户关联方式")
    private String relationType;

    /**
     * 挂图客户权限
     */
    @ApiModelProperty("图客户权限")
    private String customerPermission;

    /**
     * Both ids are boxed Longs and null until set. A new rule object therefore carries neither id
     * until a caller assigns them.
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

    /**
     * connectRule, followRule and signRule are independent Strings. Setting one never changes
     * another.
     */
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

    /**
     * A single String, so more than one stage can be held only in whatever encoding the caller
     * chooses.
     */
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

    /**
     * Kept as a String rather than a boolean, so any value, including null, passes through
     * unchanged.
     */
    public String getStatisticsBeforeStart() {
        return statisticsBeforeStart;
    }

    public void setStatisticsBeforeStart(String statisticsBeforeStart) {
        this.statisticsBeforeStart = statisticsBeforeStart;
    }

    /**
     * Stored as given. No default is applied, so an unset relation type is null.
     */
    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getCustomerPermission() {
        return customerPermission;
    }

    public void setCustomerPermission(String customerPermission) {
        this.customerPermission = customerPermission;
    }
}
