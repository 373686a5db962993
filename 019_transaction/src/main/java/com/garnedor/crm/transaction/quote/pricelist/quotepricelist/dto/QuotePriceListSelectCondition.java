/*
 * Carries the search input for a price list listing as a mutable bean with plain getters and
 * setters and no other logic. It bundles simple filters (keyword, id lists, date bounds and state
 * flags) with paging and sort settings, advanced filter entries, a view type, a pagination switch
 * and a column field map. Most of its filter fields share names and types with
 * QuotePriceListQuotepricelistdataset3, but no copying between the two classes is done here. Every
 * field starts as null except current and size, which start at 0. Nothing is validated when a
 * value is set.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseEntity without overriding toString, and an interface cannot supply one, so
 * toString comes from Object and a logged instance shows no field values.
 */
public class QuotePriceListSelectCondition implements BaseEntity {
    /**
     * 场景页签Id
     */
    private String sceneTab;
    /**
     * 欲搜索字段
     */
    private String keyword;
    /**
     * 所属部门
     */
    private List<Long> ownDepartment;
    /**
     * 负责人
     */
    private List<Long> principal;
    /**
     * 团队成员
     */
    private List<Long> teamMember;
    /**
     * 创建人
     */
    private List<Long> creator;
    /**
     * 有效期开始时间（起）
     */
    private LocalDate validStartDateStart;
    /**
     * 有效期开始时间（止）
     */
    private LocalDate validStartDateEnd;
    /**
     * 有效期结束时间（起）
     */
    private LocalDate validEndDateStart;
    /**
     * 有效期结束时间（止）
     */
    private LocalDate validEndDateEnd;
    /**
     * 是否启用
     */
    private String enableState;
    /**
     * 是否锁定
     */
    private String isLock;
    /**
     * 是否标准价目表
     */
    private String isStandard;
    /**
     * 创建时间开始时间
     */
    private LocalDate createTimeStart;
    /**
     * 创建时间结束时间
     */
    private LocalDate createTimeEnd;

    //特殊字段后端操作
    private String validStartDateRangeData;
    /**
     * The three range strings exist alongside the LocalDate bounds for the same three dates; this
     * class does not derive either form from the other.
     */
    private String validEndDateRangeData;
    private String createTimeRangeData;
    /**
     * Not filled in automatically; it stays null until a caller sets it.
     */
    private Long currentUserId;
    /**
     * Same type as the enclosing class, so one condition can hold another complete condition; it
     * is null unless set.
     */
    private QuotePriceListSelectCondition sceneCondition;

    /**
     * 当前页码
     */
    private int current;

    /**
     * 每页的数量
     */
    private int size;

    /**
     * 排序规则
     */
    private List<OrderItem> orders;

    /**
     * Keys and values are untyped, so nothing here limits which entries the map holds; it is
     * stored and returned by reference.
     */
    private Map<String,Object> columnFields;
    /**
     * 高级筛选参数
     */
    private List<SuperQueryConditionDto> superQueryConditionDto;
    /**
     * 视图查询条件
     */
    private String viewType;

    /**
     * A Boolean wrapper rather than boolean, so it has three states: true, false, and null when
     * never set.
     */
    private Boolean pagination;

    public String getSceneTab() {
        return sceneTab;
    }

    public void setSceneTab(String sceneTab) {
        this.sceneTab = sceneTab;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns the stored id list itself; null and empty lists pass through unchanged for the query
     * code to interpret.
     */
    public List<Long> getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(List<Long> ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public List<Long> getPrincipal() {
        return principal;
    }

    public void setPrincipal(List<Long> principal) {
        this.principal = principal;
    }

    public List<Long> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<Long> teamMember) {
        this.teamMember = teamMember;
    }

    public List<Long> getCreator() {
        return creator;
    }

    public void setCreator(List<Long> creator) {
        this.creator = creator;
    }

    /**
     * Each LocalDate bound has no time of day, so it stands for a whole day; nothing here checks
     * that a Start bound is not after its End bound.
     */
    public LocalDate getValidStartDateStart() {
        return validStartDateStart;
    }

    public void setValidStartDateStart(LocalDate validStartDateStart) {
        this.validStartDateStart = validStartDateStart;
    }

    public LocalDate getValidStartDateEnd() {
        return validStartDateEnd;
    }

    public void setValidStartDateEnd(LocalDate validStartDateEnd) {
        this.validStartDateEnd = validStartDateEnd;
    }

    public LocalDate getValidEndDateStart() {
        return validEndDateStart;
    }

    public void setValidEndDateStart(LocalDate validEndDateStart) {
        this.validEndDateStart = validEndDateStart;
    }

    public LocalDate getValidEndDateEnd() {
        return validEndDateEnd;
    }

    public void setValidEndDateEnd(LocalDate validEndDateEnd) {
        this.validEndDateEnd = validEndDateEnd;
    }

    /**
     * The flags are Strings, not booleans, so each may be null; the values that mean enabled,
     * locked or standard are not defined in this class.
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

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public QuotePriceListSelectCondition getSceneCondition() {
        return sceneCondition;
    }

    public void setSceneCondition(QuotePriceListSelectCondition sceneCondition) {
        this.sceneCondition = sceneCondition;
    }

    /**
     * current and size are primitive ints that default to 0, so an unset page cannot be told apart
     * from an explicit 0.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list, not a copy; adding an OrderItem to it changes this condition's sort
     * directly.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * The advanced filter entries are held by reference, and both a null list and an empty list
     * can reach the caller.
     */
    public List<SuperQueryConditionDto> getSuperQueryConditionDto() {
        return superQueryConditionDto;
    }

    public void setSuperQueryConditionDto(List<SuperQueryConditionDto> superQueryConditionDto) {
        this.superQueryConditionDto = superQueryConditionDto;
    }

    public Map<String, Object> getColumnFields() {
        return columnFields;
    }

    public void setColumnFields(Map<String, Object> columnFields) {
        this.columnFields = columnFields;
    }

    /**
     * Stored as free text; the allowed view types are not defined in this class.
     */
    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the wrapper as it is stored; a caller that unboxes it, as in if (c.isPagination()),
     * gets a NullPointerException when the field was never set.
     */
    public Boolean isPagination() {
        return pagination;
    }

    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }
}
