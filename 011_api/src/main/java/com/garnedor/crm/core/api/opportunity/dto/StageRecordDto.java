/*
 * Holds the filter values for a stage-conversion query as plain mutable state with no logic. It
 * has four time filters, each a String flag with a LocalDate start and end, plus id and code lists
 * for owners, departments, products, sources, campaigns and types, four stage or opportunity id
 * lists, and one process id. Every field starts as null and changes only through its setter. No
 * setter validates, defaults or copies its argument, and no getter copies what it returns. It is
 * the argument type of the conversion-info and stage-record list queries, which read it back
 * through the getters.
 */
package com.garnedor.crm.core.api.opportunity.dto;

import java.time.LocalDate;
import java.util.List;

/**
 * 阶段转化 查询条件dto
 *
 */
public class StageRecordDto {

    /**
     * 创建时间标识：ALL-全部，CUSTOM-自定义 WEEK-本周，MONTH-本月，QUARTER-本季，YEAR-本年，NEAR_WEEK-近一周，NEAR_MONTH-近一月，NEAR_QUARTER-近一季，NEAR_YEAR-近一年
     */
    private String createTimeFlag;
    /**
     * Lower bound of the creation-time filter. The class neither requires createTimeFlag to be
     * CUSTOM when this is set nor compares it with createTimeEnd, so any such rule belongs to the
     * code that reads it.
     */
    private LocalDate createTimeStart;
    private LocalDate createTimeEnd;
    /**
     * 预计成交时间标识：ALL-全部，CUSTOM-自定义 WEEK-本周，MONTH-本月，QUARTER-本季，YEAR-本年
     */
    private String endTimeFlag;
    /**
     * Bounds for endTimeFlag, following the same start and end pattern. A LocalDate has no time of
     * day, so whether the end day is inclusive is left to the reader of these fields.
     */
    private LocalDate endTimeStart;
    private LocalDate endTimeEnd;
    /**
     * 成交时间标识：ALL-全部，CUSTOM-自定义 WEEK-本周，MONTH-本月，QUARTER-本季，YEAR-本年
     */
    private String successTimeFlag;
    /**
     * Bounds for successTimeFlag, again with no check between start and end.
     */
    private LocalDate successTimeStart;
    private LocalDate successTimeEnd;
    /**
     * 阶段完成时间标识：ALL-全部，CUSTOM-自定义 WEEK-本周，MONTH-本月，QUARTER-本季，YEAR-本年，NEAR_WEEK-近一周，NEAR_MONTH-近一月，NEAR_QUARTER-近一季，NEAR_YEAR-近一年
     */
    private String stageFinishTimeFlag;
    /**
     * Bounds for stageFinishTimeFlag. The four flag and range pairs are independent and may be set
     * in any combination.
     */
    private LocalDate stageFinishTimeStart;
    private LocalDate stageFinishTimeEnd;

    /**
     * 负责人id
     */
    private List<Long> userIds;

    /**
     * 部门id
     */
    private List<Long> deptIds;

    /**
     * 商机产品
     */
    private List<Long> productIds;

    /**
     * 商机来源
     */
    private List<String> opportunityFroms;

    /**
     * 活动来源id
     */
    private List<Long> campaignIds;

    /**
     * 商机类型
     */
    private List<String> opportunityTypes;

    /**
     * These stage id lists have no default and stay null until set. An empty list is stored as
     * given and stays distinct from null.
     */
    private List<Long> afterStageIdList;

    private List<Long> beforeStageIdList;

    private List<Long> currentStageIdList;

    /**
     * Opportunity ids that narrow the query, stored by reference like the other lists.
     */
    private List<Long> opportunityIdList;

    /**
     * Boxed, so it reads as null rather than 0 when never set.
     */
    private Long processId;

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public LocalDate getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(LocalDate createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public LocalDate getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(LocalDate createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getEndTimeFlag() {
        return endTimeFlag;
    }

    public void setEndTimeFlag(String endTimeFlag) {
        this.endTimeFlag = endTimeFlag;
    }

    public LocalDate getEndTimeStart() {
        return endTimeStart;
    }

    public void setEndTimeStart(LocalDate endTimeStart) {
        this.endTimeStart = endTimeStart;
    }

    public LocalDate getEndTimeEnd() {
        return endTimeEnd;
    }

    public void setEndTimeEnd(LocalDate endTimeEnd) {
        this.endTimeEnd = endTimeEnd;
    }

    public String getSuccessTimeFlag() {
        return successTimeFlag;
    }

    public void setSuccessTimeFlag(String successTimeFlag) {
        this.successTimeFlag = successTimeFlag;
    }

    public LocalDate getSuccessTimeStart() {
        return successTimeStart;
    }

    public void setSuccessTimeStart(LocalDate successTimeStart) {
        this.successTimeStart = successTimeStart;
    }

    public LocalDate getSuccessTimeEnd() {
        return successTimeEnd;
    }

    public void setSuccessTimeEnd(LocalDate successTimeEnd) {
        this.successTimeEnd = successTimeEnd;
    }

    public String getStageFinishTimeFlag() {
        return stageFinishTimeFlag;
    }

    public void setStageFinishTimeFlag(String stageFinishTimeFlag) {
        this.stageFinishTimeFlag = stageFinishTimeFlag;
    }

    public LocalDate getStageFinishTimeStart() {
        return stageFinishTimeStart;
    }

    public void setStageFinishTimeStart(LocalDate stageFinishTimeStart) {
        this.stageFinishTimeStart = stageFinishTimeStart;
    }

    public LocalDate getStageFinishTimeEnd() {
        return stageFinishTimeEnd;
    }

    public void setStageFinishTimeEnd(LocalDate stageFinishTimeEnd) {
        this.stageFinishTimeEnd = stageFinishTimeEnd;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getUserIds. Every other list setter works the same way.
     */
    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    public List<String> getOpportunityFroms() {
        return opportunityFroms;
    }

    public void setOpportunityFroms(List<String> opportunityFroms) {
        this.opportunityFroms = opportunityFroms;
    }

    public List<Long> getCampaignIds() {
        return campaignIds;
    }

    public void setCampaignIds(List<Long> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public List<String> getOpportunityTypes() {
        return opportunityTypes;
    }

    public void setOpportunityTypes(List<String> opportunityTypes) {
        this.opportunityTypes = opportunityTypes;
    }

    public List<Long> getAfterStageIdList() {
        return afterStageIdList;
    }

    public void setAfterStageIdList(List<Long> afterStageIdList) {
        this.afterStageIdList = afterStageIdList;
    }

    public List<Long> getBeforeStageIdList() {
        return beforeStageIdList;
    }

    public void setBeforeStageIdList(List<Long> beforeStageIdList) {
        this.beforeStageIdList = beforeStageIdList;
    }

    public List<Long> getCurrentStageIdList() {
        return currentStageIdList;
    }

    public void setCurrentStageIdList(List<Long> currentStageIdList) {
        this.currentStageIdList = currentStageIdList;
    }

    public List<Long> getOpportunityIdList() {
        return opportunityIdList;
    }

    public void setOpportunityIdList(List<Long> opportunityIdList) {
        this.opportunityIdList = opportunityIdList;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }
}
