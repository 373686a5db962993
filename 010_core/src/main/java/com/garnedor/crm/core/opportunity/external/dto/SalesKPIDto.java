/*
 * Query parameters for the sales KPI opportunity and product drill-down lists. The class extends
 * SalesStatisticsDto, which supplies paging, stage ids, department ids and the delete flag used by
 * the service. It adds id lists, date-range lists, sources and a search key.
 * OpportunitySalesKPIServiceImpl changes an instance in place before passing it to the mapper as
 * the dto parameter. The date lists are resolved to concrete dates, and department lists are
 * replaced by an organisation lookup.
 */
package com.garnedor.crm.core.opportunity.external.dto;

import com.garnedor.crm.core.api.opportunity.dto.QueryDateDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;

import java.util.List;

/**
 * 销售KPI 自定义查询参数
 *
 */
public class SalesKPIDto extends SalesStatisticsDto {
    /**
     * None of the id lists are copied: getters return the stored list itself.
     */
    private List<Long> customerList;
    private List<Long> productList;
    private List<Long> agentList;
    private List<Long> chargePersonList;
    private List<Long> createPersonList;
    /**
     * For each entry that has a timeRange, the service overwrites startTime and endTime with the
     * dates that IndexUtil.getCurrentTime resolves. Entries without a timeRange keep the dates the
     * caller sent.
     */
    private List<QueryDateDto> createTimeList;
    /**
     * Resolved from timeRange in the same way as createTimeList.
     */
    private List<QueryDateDto> endTimeList;
    /**
     * Resolved from timeRange in the same way as createTimeList.
     */
    private List<QueryDateDto> successTimeList;
    /**
     * When non-empty, the service replaces this list with the organisation list returned by
     * getOrganByParentIdContainsParent. The query therefore sees that list, not the ids as sent.
     */
    private List<Long> createDepartmentList;
    private String searchKey;
    private List<String> sourceList;
    private List<Long> marketingActivityList;

    public List<Long> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<Long> customerList) {
        this.customerList = customerList;
    }

    public List<Long> getProductList() {
        return productList;
    }

    public void setProductList(List<Long> productList) {
        this.productList = productList;
    }

    public List<Long> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<Long> agentList) {
        this.agentList = agentList;
    }

    public List<Long> getChargePersonList() {
        return chargePersonList;
    }

    public void setChargePersonList(List<Long> chargePersonList) {
        this.chargePersonList = chargePersonList;
    }

    public List<Long> getCreatePersonList() {
        return createPersonList;
    }

    public void setCreatePersonList(List<Long> createPersonList) {
        this.createPersonList = createPersonList;
    }

    public List<QueryDateDto> getCreateTimeList() {
        return createTimeList;
    }

    public void setCreateTimeList(List<QueryDateDto> createTimeList) {
        this.createTimeList = createTimeList;
    }

    public List<QueryDateDto> getEndTimeList() {
        return endTimeList;
    }

    public void setEndTimeList(List<QueryDateDto> endTimeList) {
        this.endTimeList = endTimeList;
    }

    public List<QueryDateDto> getSuccessTimeList() {
        return successTimeList;
    }

    public void setSuccessTimeList(List<QueryDateDto> successTimeList) {
        this.successTimeList = successTimeList;
    }

    public List<Long> getCreateDepartmentList() {
        return createDepartmentList;
    }

    public void setCreateDepartmentList(List<Long> createDepartmentList) {
        this.createDepartmentList = createDepartmentList;
    }

    /**
     * Both searchKey accessors are overridden to use this class's own field. Calls made through
     * the SalesStatisticsDto type therefore read and write this field.
     */
    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public List<String> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<String> sourceList) {
        this.sourceList = sourceList;
    }

    public List<Long> getMarketingActivityList() {
        return marketingActivityList;
    }

    public void setMarketingActivityList(List<Long> marketingActivityList) {
        this.marketingActivityList = marketingActivityList;
    }
}
