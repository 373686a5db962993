/*
 * Advanced-search filter set for price lists. It holds a keyword, exact-match state flags, and
 * inclusive start and end bounds for create time and for valid start and end dates. It also has
 * range-selection strings and four lists of department and user ids. Every value is kept exactly
 * as given, with no parsing or checks, so any field may be null and date bounds stay strings in
 * whatever format the caller sent. PriceListAssociativeQueryDto uses this type for its
 * selected-conditions field.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

public class PriceListHighSearchDto implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Independent of the keyword on PriceListAssociativeQueryDto; no code here copies one into the
     * other.
     */
    private String keyword;

    /**
     * 启用状态
     */
    private String enableState;
    /**
     * 锁定状态
     */
    private String isLock;
    /**
     * 是否标准价格表
     */
    private String isStandard;
    /**
     * 创建时间 起始（区间查询）
     */
    private String createTimeStart;
    /**
     * 创建时间 结束（区间查询）
     */
    private String createTimeEnd;

    /***
     * 有效开始日期 大于等于
     */
    private String validStartDateStart;

    /**
     * 有效开始日期 小于等于
     */
    private String validStartDateEnd;
    /**
     * 有效结束日期 大于等于
     */
    private String validEndDateStart;
    /**
     * 有效结束日期 小于等于
     */
    private String validEndDateEnd;
    /**
     * 有效开始日期 区间值选择
     */
    private String validStartDateRangeData;
    /**
     * 有效结束日期 区间值选择
     */
    private String validEndDateRangeData;
    /**
     * 区间值选择
     */
    private String createTimeRangeData;
    /**
     * 部门ID数组
     */
    private List<String> ownDepartment;
    /**
     * 团队成员ID数组
     */
    private List<String> teamMember;
    /**
     * 创建人ID数组
     */
    private List<String> creator;

    /**
     * 负责人ID数组
     */
    private List<String> principal;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The three state flags are plain Strings rather than enums or booleans, so any value the
     * caller sends is stored unchecked.
     */
    public String getEnableState() {
        return enableState;
    }

    public void setEnableState(String enableState) {
        this.enableState = enableState;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    /**
     * Date and time bounds are raw Strings, so parsing and comparing them is left to whatever
     * builds the query. A start later than its end, for example createTimeStart after
     * createTimeEnd, is not rejected here.
     */
    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getValidStartDateStart() {
        return validStartDateStart;
    }

    public void setValidStartDateStart(String validStartDateStart) {
        this.validStartDateStart = validStartDateStart;
    }

    public String getValidStartDateEnd() {
        return validStartDateEnd;
    }

    public void setValidStartDateEnd(String validStartDateEnd) {
        this.validStartDateEnd = validStartDateEnd;
    }

    public String getValidEndDateStart() {
        return validEndDateStart;
    }

    public void setValidEndDateStart(String validEndDateStart) {
        this.validEndDateStart = validEndDateStart;
    }

    /**
     * The matching setter for this getter sits further down, after the range-data accessors, and
     * is the same plain assignment.
     */
    public String getValidEndDateEnd() {
        return validEndDateEnd;
    }

    /**
     * The three range-data strings are stored beside the explicit Start and End bounds. Nothing in
     * this class derives one from the other or keeps them consistent.
     */
    public String getValidStartDateRangeData() {
        return validStartDateRangeData;
    }

    public void setValidStartDateRangeData(String validStartDateRangeData) {
        this.validStartDateRangeData = validStartDateRangeData;
    }

    public String getValidEndDateRangeData() {
        return validEndDateRangeData;
    }

    public void setValidEndDateRangeData(String validEndDateRangeData) {
        this.validEndDateRangeData = validEndDateRangeData;
    }

    public String getCreateTimeRangeData() {
        return createTimeRangeData;
    }

    public void setCreateTimeRangeData(String createTimeRangeData) {
        this.createTimeRangeData = createTimeRangeData;
    }

    /**
     * Setter paired with getValidEndDateEnd above; only its position differs from the other pairs.
     */
    public void setValidEndDateEnd(String validEndDateEnd) {
        this.validEndDateEnd = validEndDateEnd;
    }

    /**
     * The id lists are stored and returned by reference, so a change the caller makes to a list
     * after setting it shows through here. Null and empty lists are kept as they come, without
     * being told apart.
     */
    public List<String> getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(List<String> ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public List<String> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<String> teamMember) {
        this.teamMember = teamMember;
    }

    public List<String> getCreator() {
        return creator;
    }

    public void setCreator(List<String> creator) {
        this.creator = creator;
    }

    public List<String> getPrincipal() {
        return principal;
    }

    public void setPrincipal(List<String> principal) {
        this.principal = principal;
    }
}
