/*
 * Carries the filter criteria for marketing-activity analysis and the opportunity lists drilled
 * down from it, as a mutable bean with plain getters and setters and no validation or defaults. It
 * extends QueryDto parameterised with OpportunityEntity, so it also carries whatever that base
 * class holds. MyBatis reads bean properties through their getters when the object is bound as
 * "dto", so property names form part of the contract with the mapper's statements.
 */
package com.garnedor.crm.analysis.marketingactivity.dto;

import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDate;
import java.util.List;

/**
 * Every field starts as null, including the lists. Code that reads a filter must treat null as
 * "not set" rather than expect an empty list.
 */
public class MarketingActivityAnalysisDto extends QueryDto<OpportunityEntity> {
    /**
     * The String flags in this class (delFlag, createTimeFlag, opptyStateFlag and others) accept
     * any text; nothing here restricts them to particular codes.
     */
    private String delFlag;
    private String opportunityView;
    private String createTimeFlag;
    /**
     * finalTime is the only LocalDate in this first group; the neighbouring date fields startDate
     * and endDate are Strings.
     */
    private LocalDate finalTime;
    /**
     * A single campaign filter is held as a String, while campaignIds below holds Longs. Moving a
     * value between the two needs parsing, which can fail on non-numeric text.
     */
    private String campaignId;
    private String customerStageId;
    private String opportunityScreening;
    /**
     * startDate and endDate are unparsed Strings, separate from the LocalDate pair startTime and
     * endTime further down. Setting one pair does not fill in the other.
     */
    private String startDate;
    private String endDate;
    /**
     * customerStageIds holds Strings, unlike stageIds and overdueFollowStageIds, which hold Longs.
     */
    private List<String> customerStageIds;
    private String campaignName;
    private String statisticsDimension;

    private String opportunityFromValue;
    /**
     * This duplicates the separate currentUserId argument of the mapper's
     * selectCrmOpportunityList. The class does not tie the two together.
     */
    private Long currentUserId;

    /**
     * timeRange is stored next to startTime and endTime, but nothing here derives the dates from
     * it. Whoever sets the range must also set the dates if both are to agree.
     */
    private String timeRange;
    private LocalDate startTime;
    private LocalDate endTime;

    /**
     * The same arrangement applies to successTimeRange with successStartDate and successEndDate:
     * three independent fields with no link enforced here.
     */
    private String successTimeRange;
    private LocalDate successStartDate;
    private LocalDate successEndDate;
    private List<String> products;
    /**
     * campaignIds uses Long, while the mapper's trend queries take product and source filters as
     * List of String.
     */
    private List<Long> campaignIds;

    private List<String> opportunityFroms;
    /**
     * chargePersonIds and transChargePersonIds are kept as two separate lists of String ids.
     * Neither is computed from the other here.
     */
    private List<String> chargePersonIds;
    private List<String> transChargePersonIds;
    private List<String> states;
    /**
     * ownDepartments and transOwnDepartmentIds are likewise two independent String lists.
     */
    private List<String> ownDepartments;
    private List<String> transOwnDepartmentIds;
    private String abandonOpportunity;
    private String opptyStateFlag;
    private String overdueFollow;
    private List<String> labelIds;


    /**
     * successStageList, otherWinStageList, stageIds and overdueFollowStageIds are all Long lists.
     * They are distinct from the String-typed customerStageIds above.
     */
    private List<Long> successStageList;
    private List<Long> otherWinStageList;
    private String stageType;

    private List<Long> stageIds;
    private List<Long> overdueFollowStageIds;
    private List<Long> categoryIds;
    /**
     * searchKey is stored exactly as given; no trimming or case change happens here.
     */
    private String searchKey;

    /**
     * Like every list getter in this class, this returns the stored reference itself. Changes a
     * caller makes to the returned list show up in this DTO.
     */
    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    /**
     * The setter keeps the caller's list object rather than a copy, so later edits to that list by
     * the caller also change this filter. Passing null clears the filter back to "not set".
     */
    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getOpportunityView() {
        return opportunityView;
    }

    public void setOpportunityView(String opportunityView) {
        this.opportunityView = opportunityView;
    }

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public LocalDate getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(LocalDate finalTime) {
        this.finalTime = finalTime;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getOpportunityScreening() {
        return opportunityScreening;
    }

    public void setOpportunityScreening(String opportunityScreening) {
        this.opportunityScreening = opportunityScreening;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<String> getCustomerStageIds() {
        return customerStageIds;
    }

    public void setCustomerStageIds(List<String> customerStageIds) {
        this.customerStageIds = customerStageIds;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getStatisticsDimension() {
        return statisticsDimension;
    }

    public void setStatisticsDimension(String statisticsDimension) {
        this.statisticsDimension = statisticsDimension;
    }

    public String getOpportunityFromValue() {
        return opportunityFromValue;
    }

    public void setOpportunityFromValue(String opportunityFromValue) {
        this.opportunityFromValue = opportunityFromValue;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public LocalDate getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDate startTime) {
        this.startTime = startTime;
    }

    public LocalDate getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDate endTime) {
        this.endTime = endTime;
    }

    public String getSuccessTimeRange() {
        return successTimeRange;
    }

    public void setSuccessTimeRange(String successTimeRange) {
        this.successTimeRange = successTimeRange;
    }

    public LocalDate getSuccessStartDate() {
        return successStartDate;
    }

    public void setSuccessStartDate(LocalDate successStartDate) {
        this.successStartDate = successStartDate;
    }

    public LocalDate getSuccessEndDate() {
        return successEndDate;
    }

    public void setSuccessEndDate(LocalDate successEndDate) {
        this.successEndDate = successEndDate;
    }

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    /**
     * Returns the live Long list, or null when no campaigns were selected.
     */
    public List<Long> getCampaignIds() {
        return campaignIds;
    }

    public void setCampaignIds(List<Long> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public List<String> getOpportunityFroms() {
        return opportunityFroms;
    }

    public void setOpportunityFroms(List<String> opportunityFroms) {
        this.opportunityFroms = opportunityFroms;
    }

    public List<String> getChargePersonIds() {
        return chargePersonIds;
    }

    public void setChargePersonIds(List<String> chargePersonIds) {
        this.chargePersonIds = chargePersonIds;
    }

    public List<String> getTransChargePersonIds() {
        return transChargePersonIds;
    }

    public void setTransChargePersonIds(List<String> transChargePersonIds) {
        this.transChargePersonIds = transChargePersonIds;
    }

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    public List<String> getOwnDepartments() {
        return ownDepartments;
    }

    public void setOwnDepartments(List<String> ownDepartments) {
        this.ownDepartments = ownDepartments;
    }

    public List<String> getTransOwnDepartmentIds() {
        return transOwnDepartmentIds;
    }

    public void setTransOwnDepartmentIds(List<String> transOwnDepartmentIds) {
        this.transOwnDepartmentIds = transOwnDepartmentIds;
    }

    public String getAbandonOpportunity() {
        return abandonOpportunity;
    }

    public void setAbandonOpportunity(String abandonOpportunity) {
        this.abandonOpportunity = abandonOpportunity;
    }

    public String getOpptyStateFlag() {
        return opptyStateFlag;
    }

    public void setOpptyStateFlag(String opptyStateFlag) {
        this.opptyStateFlag = opptyStateFlag;
    }

    public String getOverdueFollow() {
        return overdueFollow;
    }

    public void setOverdueFollow(String overdueFollow) {
        this.overdueFollow = overdueFollow;
    }

    public List<String> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public List<Long> getSuccessStageList() {
        return successStageList;
    }

    public void setSuccessStageList(List<Long> successStageList) {
        this.successStageList = successStageList;
    }

    public List<Long> getOtherWinStageList() {
        return otherWinStageList;
    }

    public void setOtherWinStageList(List<Long> otherWinStageList) {
        this.otherWinStageList = otherWinStageList;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public List<Long> getStageIds() {
        return stageIds;
    }

    public void setStageIds(List<Long> stageIds) {
        this.stageIds = stageIds;
    }

    public List<Long> getOverdueFollowStageIds() {
        return overdueFollowStageIds;
    }

    public void setOverdueFollowStageIds(List<Long> overdueFollowStageIds) {
        this.overdueFollowStageIds = overdueFollowStageIds;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        // Assigns the key unchanged; null and the empty string are kept as distinct values.
        this.searchKey = searchKey;
    }
}
