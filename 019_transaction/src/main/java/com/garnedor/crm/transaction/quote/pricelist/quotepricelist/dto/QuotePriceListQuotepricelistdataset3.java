/*
 * Holds the filter, paging and permission inputs of a quote price list query as a mutable bean. It
 * has no logic beyond plain getters and setters and a toString. A caller fills the fields it needs
 * through setters, and the consumer reads them back through getters. Every field starts as null
 * except current and size, which start at 0. The object may carry a nested instance of itself in
 * sceneCondition as a second set of conditions. No field is checked or derived here, so any
 * validation must happen in the code that reads the fields.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

/**
 * Its only override is toString; every other method just stores or returns one field.
 */
public class QuotePriceListQuotepricelistdataset3 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * [nq] 排除的价目表id
     */
    private Long quotePriceListpriceListIdNotEqual;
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
     * A single String, unlike the List<Long> filters below; nothing in this class parses or splits
     * it.
     */
    private String inValues;

    private String sceneTab;
    private String keyword;
    /**
     * The four id filters are stored as given; a null list and an empty list both pass through
     * unchanged, so the code that builds the query decides what each means.
     */
    private List<Long> ownDepartment;
    private List<Long> principal;
    private List<Long> teamMember;
    private List<Long> creator;
    /**
     * Each date filter is a Start/End pair bounding one date, and LocalDate has no time of day, so
     * each bound covers a whole day; nothing here checks that a Start bound is not after its End
     * bound.
     */
    private LocalDate validStartDateStart;
    private LocalDate validStartDateEnd;
    private LocalDate validEndDateStart;
    private LocalDate validEndDateEnd;
    /**
     * The three state flags are Strings rather than booleans, so each can also be null; the values
     * they may hold are not defined in this class.
     */
    private String enableState;
    private String isLock;
    private String isStandard;
    private LocalDate createTimeStart;
    private LocalDate createTimeEnd;
    //特殊字段后端操作
    private String validStartDateRangeData;
    /**
     * These range strings sit beside the LocalDate pairs above for the same three dates, and this
     * class does not keep the two forms in step.
     */
    private String validEndDateRangeData;
    private String createTimeRangeData;
    /**
     * Not filled in automatically; it stays null until a caller sets it.
     */
    private Long currentUserId;
    /**
     * Same type as the enclosing class, so one instance can hold another full set of filters; it
     * is null unless set.
     */
    private QuotePriceListQuotepricelistdataset3 sceneCondition;

    /**
     * Kept by reference only; no method of this class reads it.
     */
    private PermissionDto permissionDto;

    /**
     * 价目表名称（全模糊匹配）
     */
    private String quotePriceListpriceListNameFullLike;

    public Long getQuotePriceListpriceListIdNotEqual() {
        return quotePriceListpriceListIdNotEqual;
    }

    public void setQuotePriceListpriceListIdNotEqual(Long quotePriceListpriceListIdNotEqual) {
        this.quotePriceListpriceListIdNotEqual = quotePriceListpriceListIdNotEqual;
    }

    /**
     * Returns 0 if never set, because current is a primitive int; the same holds for size.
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
     * Returns the stored list itself, not a copy, so adding an OrderItem through it changes this
     * object's sort rules.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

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

    public QuotePriceListQuotepricelistdataset3 getSceneCondition() {
        return sceneCondition;
    }

    public void setSceneCondition(QuotePriceListQuotepricelistdataset3 sceneCondition) {
        this.sceneCondition = sceneCondition;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    public String getQuotePriceListpriceListNameFullLike() {
        return quotePriceListpriceListNameFullLike;
    }

    public void setQuotePriceListpriceListNameFullLike(String quotePriceListpriceListNameFullLike) {
        this.quotePriceListpriceListNameFullLike = quotePriceListpriceListNameFullLike;
    }

    @Override
    public String toString() {
        // Prints only quotePriceListpriceListIdNotEqual, so a logged instance shows none of the
        // paging, date, keyword or permission values; the label uses the lowercase name
        // quotepricelistdataset3.
        return "quotepricelistdataset3{" +
        "quotePriceListpriceListIdNotEqual=" + quotePriceListpriceListIdNotEqual +
        "}";
    }


}
