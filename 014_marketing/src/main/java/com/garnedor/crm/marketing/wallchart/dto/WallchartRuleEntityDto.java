/*
 * Carries the saved rule settings of one wallchart as plain mutable properties, with every rule
 * setting held as a String and the two ids held as Long. WallchartAPIServiceImpl.saveWallchartAuto
 * builds one by copying a WallchartRuleAPIVo and attaches it to a WallchartEntityDto before
 * handing that to WallchartService. Nothing here validates or defaults a value, so any property
 * the source did not fill stays null.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @description 挂图规则保存dto
 */
@ApiModel("挂图规则保存dto")
public class WallchartRuleEntityDto {

    /**
     * The id fields are Long objects rather than primitives, so a rule or wallchart without an id
     * is represented as null, not zero.
     */
    @ApiModelProperty(("挂图规则id"))
    private Long wallchartRuleId;
    @ApiModelProperty(("挂图id"))
    private Long wallchartId;
    /**
     * The rule settings below are free-form Strings; their allowed codes are not checked here, so
     * whatever value the caller copies in is passed on unchanged.
     */
    @ApiModelProperty(("挂图全貌分析展现形式"))
    private String wallchartShowType;
    @ApiModelProperty(("展示客户状态"))
    private String showCustomerStatus;
    @ApiModelProperty(("建联规则"))
    private String connectRule;
    @ApiModelProperty(("跟进规则"))
    private String followRule;
    @ApiModelProperty(("商机阶段"))
    private String opportunityStage;
    @ApiModelProperty(("签约规则"))
    private String signRule;
    /**
     * statisticsBeforeStart is a String, not a boolean, so its yes/no encoding is decided by the
     * caller rather than by this type.
     */
    @ApiModelProperty(("是否将挂图周期前的历史数据统计在内"))
    private String statisticsBeforeStart;
    @ApiModelProperty(("挂图客户与系统客户关联方式"))
    private String relationType;
    @ApiModelProperty(("应用范围"))
    private String appliedRange;
    @ApiModelProperty(("应用范围文本内容"))
    private String appliedRangeContent;
    @ApiModelProperty(("图客户权限"))
    private String customerPermission;
    /**
     * 产品id
     */
    private String productIds;
    /**
     * 产品名称
     */
    private String productNames;

    /**
     * productIds and productNames are separate Strings with no Swagger description; nothing in
     * this class keeps the two in step, so code that changes one must update the other.
     */
    public String getProductNames() {
        return productNames;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    /**
     * Getters return the stored field directly and setters overwrite it with no checks, so passing
     * null to any setter clears that setting.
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

    public void setCustomerPermission(String customerPermission) {
        this.customerPermission = customerPermission;
    }
}
