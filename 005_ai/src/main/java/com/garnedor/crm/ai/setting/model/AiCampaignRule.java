/*
 * Maps one row of CRM_AI_CAMPAIGN_RULE through MyBatis-Plus and describes it for the API docs
 * through Swagger annotations. Each field has one plain getter and setter with no checks, so
 * stored values pass through exactly as given. On updates, every column except RULE_ID, RULE_NAME,
 * CREATOR_NAME and LAST_EDITOR_NAME uses FieldStrategy.IGNORED, so a null in the entity is written
 * as NULL. Those three named columns follow the configured default strategy, which in a stock
 * MyBatis-Plus setup leaves a column out of the update when its value is null.
 */
package com.garnedor.crm.ai.setting.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * AI推荐营销活动规则表
 * </p>
 */
@TableName("CRM_AI_CAMPAIGN_RULE")
@ApiModel("AI推荐营销活动规则表")
public class AiCampaignRule extends HussarBaseEntity {
  /**
   * Fixed serial version for the Serializable contract inherited through HussarBaseEntity;
   * changing it makes older serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 规则id
   */
  @TableId(value = "RULE_ID", type = IdType.ASSIGN_ID)
  @ApiModelProperty(value = "规则id")
  private Long ruleId;


  /**
   * 使用产品
   */
  @ApiModelProperty(value = "使用产品")
  @TableField(value = "PRODUCT_IDS",updateStrategy = FieldStrategy.IGNORED)
  private String productIds;

  /**
   * 规则名称
   */
  @TableField("RULE_NAME")
  @ApiModelProperty(value = "规则名称")
  private String ruleName;

  /**
   * 规则开关
   */
  @TableField(value = "ON_OFF_SWITCH", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "规则开关")
  private String onOffSwitch;


  /**
   * 挂图名称
   */
  @TableField(value = "WALLCHART_NAME", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "挂图名称")
  private String wallchartName;

  /**
   * 挂图简称
   */
  @TableField(value = "WALLCHART_SHORT_NAME", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "挂图简称")
  private String wallchartShortName;


  /**
   * 挂图周期（单位天）
   */
  @TableField(value = "WALLCHART_DAYS", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "挂图周期（单位天）")
  private String wallchartDays;


  /**
   * 挂图类型
   */
  @TableField(value = "WALLCHART_TYPE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "挂图类型")
  private String wallchartType;


  /**
   * 目标建联覆盖率
   */
  @TableField(value = "PLAN_CONNECT_RATE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "目标建联覆盖率")
  private Integer planConnectRate;


  /**
   * 目标签约覆盖率
   */
  @TableField(value = "PLAN_SIGN_RATE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "目标签约覆盖率")
  private Integer planSignRate;

  /**
   * 挂图目标（挂图描述）
   */
  @TableField(value = "WALLCHART_TARGET", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "挂图目标（挂图描述）")
  private String wallchartTarget;


  /**
   * 挂图状态
   */
  @TableField(value = "WALLCHART_STATUS", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "挂图状态")
  private String wallchartStatus;



  /**
   * 负责人ID
   */
  @TableField(value = "CHARGE_PERSON_ID", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "负责人ID")
  private Long chargePersonId;


  /**
   * 负责人姓名
   */
  @TableField(value = "CHARGE_PERSON_NAME", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "负责人姓名")
  private String chargePersonName;



  /**
   * 团队成员
   */
  @TableField(value = "TEAM_MEMBER", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "团队成员")
  private String teamMember;


  /**
   * 团队成员名称
   */
  @TableField(value = "TEAM_MEMBER_NAME", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "团队成员名称")
  private String teamMemberName;

  /**
   * 应用范围文本内容
   */
  @TableField(value = "APPLIED_RANGE_CONTENT", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "应用范围文本内容")
  private String appliedRangeContent;


  /**
   * 图客户权限
   */
  @TableField(value = "CUSTOMER_PERMISSION", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "图客户权限")
  private String customerPermission;

  /**
   * 需要展示的客户状态
   */
  @TableField(value = "SHOW_CUSTOMER_STATUS", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "需要展示的客户状态")
  private String showCustomerStatus;


  /**
   * 建联规则
   */
  @TableField(value = "CONNECT_RULE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "建联规则")
  private String connectRule;


  /**
   * 跟进规则
   */
  @TableField(value = "FOLLOW_RULE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "跟进规则")
  private String followRule;


  /**
   * 商机阶段
   */
  @TableField(value = "OPPORTUNITY_STAGE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "商机阶段")
  private String opportunityStage;


  /**
   * 签约规则
   */
  @TableField(value = "SIGN_RULE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "签约规则")
  private String signRule;


  /**
   * 是否将挂图周期前的历史数据统计在内
   */
  @TableField(value = "STATISTICS_BEFORE_START", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "是否将挂图周期前的历史数据统计在内")
  private String statisticsBeforeStart;



  /**
   * 同行业同产品已生成过挂图，再次成交标杆案例后，是否重新生成
   */
  @TableField(value = "REGENERATE_SWITCH", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "同行业同产品已生成过挂图，再次成交标杆案例后，是否重新生成")
  private String regenerateSwitch;


  /**
   * 再次生成规则：1-图客户按增量生成，2-图客户按全量生成
   */
  @TableField(value = "REGENERATE_RULE", updateStrategy = FieldStrategy.IGNORED)
  @ApiModelProperty(value = "再次生成规则：1-图客户按增量生成，2-图客户按全量生成 ")
  private String regenerateRule;

  /**
   * 创建人姓名
   */
  @TableField("CREATOR_NAME")
  @ApiModelProperty(value = "创建人姓名")
  private String creatorName;

  /**
   * 更新人姓名
   */
  @TableField("LAST_EDITOR_NAME")
  @ApiModelProperty(value = "更新人姓名")
  private String lastEditorName;


  /**
   * With IdType.ASSIGN_ID, MyBatis-Plus creates this id on insert when it is null, so a freshly
   * inserted rule has a non-null id even if the caller never set one.
   */
  public Long getRuleId() {
    return ruleId;
  }

  /**
   * An update by id uses this value to find the row, so a null or wrong id means the update
   * matches nothing or the wrong rule.
   */
  public void setRuleId(Long ruleId) {
    this.ruleId = ruleId;
  }

  public String getRuleName() {
    return ruleName;
  }

  /**
   * RULE_NAME has no IGNORED strategy, so under the stock default an update with ruleName null
   * leaves the stored name unchanged instead of clearing it.
   */
  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  public String getProductIds() {
    return productIds;
  }

  /**
   * PRODUCT_IDS is written even when null, so updating a rule loaded without this field clears the
   * stored products; for example, an entity with only ruleId and onOffSwitch set wipes
   * PRODUCT_IDS.
   */
  public void setProductIds(String productIds) {
    this.productIds = productIds;
  }

  public String getOnOffSwitch() {
    return onOffSwitch;
  }

  /**
   * The switch is stored as a String, and its value is not checked here; a null set before an
   * update clears the column because of the IGNORED strategy.
   */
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

  /**
   * The cycle in days is held as a String, so no numeric or range check happens here; any
   * arithmetic needs a parse by the caller, which fails on non-numeric text.
   */
  public void setWallchartDays(String wallchartDays) {
    this.wallchartDays = wallchartDays;
  }

  public String getWallchartType() {
    return wallchartType;
  }

  public void setWallchartType(String wallchartType) {
    this.wallchartType = wallchartType;
  }

  public Integer getPlanConnectRate() {
    return planConnectRate;
  }

  /**
   * Held as an Integer with no range check, so values outside 0 to 100 are stored as given, and
   * null clears the column on update.
   */
  public void setPlanConnectRate(Integer planConnectRate) {
    this.planConnectRate = planConnectRate;
  }

  public Integer getPlanSignRate() {
    return planSignRate;
  }

  /**
   * Same rules as planConnectRate: no range check, and null is written through on update.
   */
  public void setPlanSignRate(Integer planSignRate) {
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

  /**
   * The ID and the name are stored in separate columns and are not kept in step here, so a caller
   * that changes one should set the other too.
   */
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

  /**
   * TEAM_MEMBER and TEAM_MEMBER_NAME are two independent Strings; this class does not parse them
   * or check that they match.
   */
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

  /**
   * Stored as an opaque String; any structure it has is read elsewhere, and null clears it on
   * update.
   */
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

  /**
   * A yes/no choice stored as a String; its meaning comes from code that reads it, since this
   * class applies no interpretation.
   */
  public void setStatisticsBeforeStart(String statisticsBeforeStart) {
    this.statisticsBeforeStart = statisticsBeforeStart;
  }

  public String getRegenerateSwitch() {
    return regenerateSwitch;
  }

  /**
   * Controls whether a rule regenerates; regenerateRule only matters when this is on, but nothing
   * in this class enforces that link.
   */
  public void setRegenerateSwitch(String regenerateSwitch) {
    this.regenerateSwitch = regenerateSwitch;
  }

  public String getRegenerateRule() {
    return regenerateRule;
  }

  /**
   * Takes any String; the documented values "1" and "2" are not validated here, so another value
   * is stored unchanged.
   */
  public void setRegenerateRule(String regenerateRule) {
    this.regenerateRule = regenerateRule;
  }

  public String getShowCustomerStatus() {
    return showCustomerStatus;
  }

  public void setShowCustomerStatus(String showCustomerStatus) {
    this.showCustomerStatus = showCustomerStatus;
  }

  public String getCreatorName() {
    return creatorName;
  }

  /**
   * CREATOR_NAME uses the default strategy, so under the stock default a null here on update
   * leaves the stored creator name as it was.
   */
  public void setCreatorName(String creatorName) {
    this.creatorName = creatorName;
  }

  public String getLastEditorName() {
    return lastEditorName;
  }

  /**
   * Same as creatorName: under the stock default a null is left out of the update rather than
   * clearing LAST_EDITOR_NAME.
   */
  public void setLastEditorName(String lastEditorName) {
    this.lastEditorName = lastEditorName;
  }
}
