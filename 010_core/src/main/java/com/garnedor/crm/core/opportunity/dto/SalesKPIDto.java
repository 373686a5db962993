/*
 * Carries the filter criteria for the drill-down queries: id lists for customers, products,
 * partners, owners, creators and creating departments, plus three lists of date ranges and a
 * search key. Paging (getCurrent, getSize), department ids (getDeptIds) and delFlag come from
 * SalesStatisticsDto. The service changes this object in place before querying. It fills start and
 * end dates into each QueryDateDto in the three time lists and replaces both department lists with
 * the organization service's result.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.core.api.opportunity.dto.QueryDateDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;

import java.util.List;

/**
 * Plain getters and setters, so a missing JSON property leaves its list null. The service treats
 * null and empty lists the same through ToolUtil.isNotEmpty.
 */
public class SalesKPIDto extends SalesStatisticsDto {
    /**
     * 客户id
     */
    private List<Long> customerList;

    /**
     * 产品id
     */
    private List<Long> productList;

    /**
     * 合作伙伴
     */
    private List<Long> agentList;

    /**
     * 负责人
     */
    private List<Long> chargePersonList;

    /**
     * 创建人
     */
    private List<Long> createPersonList;

    /**
     * 创建时间范围
     */
    private List<QueryDateDto> createTimeList;
    /**
     * Date ranges handled the same way as createTimeList: an entry with a timeRange gets its start
     * and end dates resolved by the service.
     */
    private List<QueryDateDto> endTimeList;
    /**
     * Date ranges resolved by the service in the same way as the other two time lists.
     */
    private List<QueryDateDto> successTimeList;
    /**
     * 创建部门id
     */
    private List<Long> createDepartmentList;
    /**
     * Declared here with overriding accessors below, so the search key is kept in this field and
     * not in SalesStatisticsDto's own storage.
     */
    private String searchKey;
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
     * Because this overrides the parent getter, code that reads the key through a
     * SalesStatisticsDto reference also gets this class's field.
     */
    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
