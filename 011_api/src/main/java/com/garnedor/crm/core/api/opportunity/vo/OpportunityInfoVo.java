/*
 * Bundles the basic view of one opportunity: customer details, stage, follow-up count, win rate,
 * budget, importance and approval flags, competitors and presales users. Several attributes come
 * as value and label pairs, such as importanceValue with importanceLabel, so a raw value and its
 * display text travel together but are set independently. Lists are stored and returned as the
 * same references, so callers share them. The one Jackson annotation fixes the JSON key of the
 * presales owner field.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * <p>
 * 商机基本信息vo
 * </p>
 *
 */
public class OpportunityInfoVo {
    private Long  opportunityId;//商机Id
    private String opportunityName;//商机名称
    private Long customerId;//客户id
    private String customerName;//客户名称
    private String customerAttribute;//客户属性
    private String trade;//所属行业
    /**
     * labelId is one String while labelName is a List, so names arrive as separate entries; this
     * class does not check that they match the id.
     */
    private String labelId;//标签id
    private List<String> labelName;//标签名称
    private String stage;//商机阶段
    /**
     * Integer wrapper, so an unfilled count is null, not zero; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer recordCount;//跟进次数
    /**
     * Text rather than a number, so no range is enforced here.
     */
    private String winRate;//赢率
    /**
     * quotationAttribute holds the raw value and quotationAttributeLabel its display text; they
     * share the same trailing note and are set separately.
     */
    private String quotationAttribute;//报价属性
    private String quotationAttributeLabel;//报价属性
    private String customerLevel;//客户级别
    /**
     * Double wrapper: null when unset and subject to binary rounding.
     */
    private Double budget;//预算
    /**
     * importanceValue and importanceLabel form a value and label pair, as do
     * isProjectApprovalValue and isProjectApprovalLabel below.
     */
    private String importanceValue;//重要度
    private String importanceLabel;//重要度
    private String isProjectApprovalLabel;//是否立项
    private String isProjectApprovalValue;//是否立项
    private String afterTechnicalExchange;//是否已技术交流
    /**
     * Only a label is carried for the region; no raw value field sits alongside it.
     */
    private String regionLabel;//大区
    /**
     * Elements are OpportunityCompetitorVo objects; the list may be null or empty, and nothing
     * here tells those two cases apart.
     */
    private List<OpportunityCompetitorVo> competitorList;//商机竞争对手集合
    private List<Long> preSaleUserIds;//商机支持售前用户id集合
    /**
     * Pins the JSON key to exactly USER_id; without it Jackson would derive the key from the
     * getter name getUSER_id, which need not keep the capitals.
     */
    @JsonProperty("USER_id")
    private String USER_id;//售前负责人

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getAfterTechnicalExchange() {
        return afterTechnicalExchange;
    }

    public void setAfterTechnicalExchange(String afterTechnicalExchange) {
        this.afterTechnicalExchange = afterTechnicalExchange;
    }

    public String getImportanceLabel() {
        return importanceLabel;
    }

    public void setImportanceLabel(String importanceLabel) {
        this.importanceLabel = importanceLabel;
    }

    public String getImportanceValue() {
        return importanceValue;
    }

    public void setImportanceValue(String importanceValue) {
        this.importanceValue = importanceValue;
    }

    public String getIsProjectApprovalLabel() {
        return isProjectApprovalLabel;
    }

    public void setIsProjectApprovalLabel(String isProjectApprovalLabel) {
        this.isProjectApprovalLabel = isProjectApprovalLabel;
    }

    public String getIsProjectApprovalValue() {
        return isProjectApprovalValue;
    }

    public void setIsProjectApprovalValue(String isProjectApprovalValue) {
        this.isProjectApprovalValue = isProjectApprovalValue;
    }

    public String getQuotationAttributeLabel() {
        return quotationAttributeLabel;
    }

    public void setQuotationAttributeLabel(String quotationAttributeLabel) {
        this.quotationAttributeLabel = quotationAttributeLabel;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * The getter and setter keep the field's mixed-case name, which is why the explicit
     * JsonProperty key sits on the field.
     */
    public String getUSER_id() {
        return USER_id;
    }

    public void setUSER_id(String USER_id) {
        this.USER_id = USER_id;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerAttribute() {
        return customerAttribute;
    }

    public void setCustomerAttribute(String customerAttribute) {
        this.customerAttribute = customerAttribute;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Returns the stored list itself; a caller adding names through it changes this object.
     */
    public List<String> getLabelName() {
        return labelName;
    }

    public void setLabelName(List<String> labelName) {
        this.labelName = labelName;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getQuotationAttribute() {
        return quotationAttribute;
    }

    public void setQuotationAttribute(String quotationAttribute) {
        this.quotationAttribute = quotationAttribute;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public Double getBudget() {
        return budget;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible to every holder
     * of this object.
     */
    public List<OpportunityCompetitorVo> getCompetitorList() {
        return competitorList;
    }

    public void setCompetitorList(List<OpportunityCompetitorVo> competitorList) {
        this.competitorList = competitorList;
    }

    public List<Long> getPreSaleUserIds() {
        return preSaleUserIds;
    }

    /**
     * Stores the given list reference as is; later changes the caller makes to that list show
     * through the getter.
     */
    public void setPreSaleUserIds(List<Long> preSaleUserIds) {
        this.preSaleUserIds = preSaleUserIds;
    }
}
